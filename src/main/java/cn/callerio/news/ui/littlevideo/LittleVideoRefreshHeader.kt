package cn.callerio.news.ui.littlevideo

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.LinearLayout

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * The refresh header of the little video list, a child of its SmartRefreshLayout. While the
 * layout refreshes it shows "refreshing" at the top, in place of the page's normal head (the
 * tabs above the videos), which it hides; when the refresh ends the normal head comes back.
 */
class LittleVideoRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var normalHead: View? = null
    private var refreshing = false

    // The stand-in layout has no header callbacks, so its state is read before each frame.
    private val stateWatcher = ViewTreeObserver.OnPreDrawListener {
        syncState()
        true
    }

    init {
        val density = resources.displayMetrics.density
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            val pad = (12 * density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(ProgressBar(context).apply {
                isIndeterminate = true
            }, LinearLayout.LayoutParams((18 * density).toInt(), (18 * density).toInt()))
            addView(TextView(context).apply {
                text = "正在刷新..."
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding((6 * density).toInt(), 0, 0, 0)
            })
        }
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP))
        visibility = View.GONE
    }

    /** The page's own head, hidden while a refresh runs; null leaves nothing to hide. */
    fun setNormalHead(head: View?) {
        if (refreshing) normalHead?.visibility = View.VISIBLE
        normalHead = head
        refreshing = false
        syncState()
    }

    private fun syncState() {
        val nowRefreshing = (parent as? SmartRefreshLayout)?.state == RefreshState.Refreshing
        if (nowRefreshing == refreshing) return
        refreshing = nowRefreshing
        if (nowRefreshing) {
            visibility = View.VISIBLE
            // Drawn above the list, which comes after it in the refresh layout.
            bringToFront()
            normalHead?.visibility = View.INVISIBLE
        } else {
            visibility = View.GONE
            normalHead?.visibility = View.VISIBLE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(stateWatcher)
        syncState()
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(stateWatcher)
        if (refreshing) {
            refreshing = false
            normalHead?.visibility = View.VISIBLE
        }
        super.onDetachedFromWindow()
    }
}
