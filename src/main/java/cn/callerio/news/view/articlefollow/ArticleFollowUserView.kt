package cn.callerio.news.view.articlefollow

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The row of followed authors at the top of the follow feed. Its children come from the layout.
 */
class ArticleFollowUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
