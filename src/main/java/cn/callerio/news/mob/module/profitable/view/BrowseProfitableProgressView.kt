package cn.callerio.news.mob.module.profitable.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The progress of a browse task (activity_browse_profitable): a horizontal bar, 0 to its max,
 * handed to the task's browse-method helper, which moves it as the reader stays, clicks and slides.
 */
class BrowseProfitableProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr)
