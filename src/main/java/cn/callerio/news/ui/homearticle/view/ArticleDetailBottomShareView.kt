/*
 * Builds a white horizontal bar in code: a stretching comment box followed by comment, collect and
 * share labels, each click forwarded to the listener given to setListener. setData fills the
 * labels from an ArticleDetailConfigInfo. It runs once with null at construction, so the bar shows
 * defaults before any data arrives. startShareAnim and callOnShareClick let other code highlight
 * or trigger sharing without a real tap.
 */
package cn.callerio.news.ui.homearticle.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo

/**
 * Bottom bar of the article page: "write a comment" box, comment count, collect and share.
 */
class ArticleDetailBottomShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: OnArticleBottomShareListener? = null
    private val commentBox = TextView(context)
    private val comment = TextView(context)
    private val collect = TextView(context)
    private val share = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
        // This is 12dp in pixels; horizontal padding uses it and vertical padding half of it.
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        commentBox.text = "写评论..."
        commentBox.setTextColor(Color.parseColor("#999999"))
        commentBox.setBackgroundColor(Color.parseColor("#F4F5F6"))
        commentBox.setPadding(pad, pad / 2, pad, pad / 2)
        // Width 0 with weight 1 lets the box take all the width the three labels leave.
        addView(commentBox, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        listOf(comment, collect, share).forEach {
            it.gravity = Gravity.CENTER
            it.setTextColor(Color.parseColor("#222222"))
            it.setPadding(pad, 0, 0, 0)
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        share.text = "分享"
        // Each click reads listener when it happens, so a listener set or replaced later still
        // receives it; with none set, clicks do nothing.
        commentBox.setOnClickListener { listener?.onCommentDialogClick() }
        comment.setOnClickListener { listener?.onCommentClick() }
        collect.setOnClickListener { listener?.onCollectClick() }
        share.setOnClickListener { listener?.onShareClick() }
        // With null info the labels show "评论" and "收藏" in dark text, and the comment box is open.
        setData(null)
    }

    fun setListener(listener: OnArticleBottomShareListener?) {
        this.listener = listener
    }

    /** Shows the comment count, the collect state and whether comments are open. */
    fun setData(info: ArticleDetailConfigInfo?) {
        val count = info?.comment_num ?: 0
        comment.text = if (count > 0) "评论 $count" else "评论"
        // Only is_collect 1 counts as collected, giving a red "已收藏"; any other value or null info
        // shows "收藏".
        collect.text = if (info?.is_collect == 1) "已收藏" else "收藏"
        collect.setTextColor(if (info?.is_collect == 1) Color.parseColor("#F5402B") else Color.parseColor("#222222"))
        // Comments are off only for the exact string "1". The box then turns INVISIBLE, keeping
        // its space so the labels do not shift, while the count label goes GONE.
        val commentsOff = info?.ban_comment == "1"
        commentBox.visibility = if (commentsOff) View.INVISIBLE else View.VISIBLE
        comment.visibility = if (commentsOff) View.GONE else View.VISIBLE
    }

    /** Draws attention to the share button. */
    fun startShareAnim() {
        // Two animators run side by side, scaling the share label to 1.3x and back over 600 ms.
        ObjectAnimator.ofFloat(share, View.SCALE_X, 1f, 1.3f, 1f).setDuration(600).start()
        ObjectAnimator.ofFloat(share, View.SCALE_Y, 1f, 1.3f, 1f).setDuration(600).start()
    }

    /** Acts as if the share button was clicked. */
    fun callOnShareClick() {
        listener?.onShareClick()
    }
}
