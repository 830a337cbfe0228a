/*
 * Handles the swipe-back gesture before the screen's own views do. A press within 24 dp of the
 * left screen edge starts tracking, and rightward moves shift the content by translationX and are
 * kept from the children. On release the content either slides out and the screen finishes, or it
 * animates back.
 */
package cn.callerio.news.view.swipeback.app

import android.view.MotionEvent
import android.view.View
import com.component.common.base.BaseActivity

/**
 * A screen the reader can close by swiping right from its left edge: the content follows the
 * finger and the screen finishes when released past a third of its width.
 */
open class SwipeBackActivity : BaseActivity() {
    private var tracking = false
    private var swipeBackEnable = true
    private var downX = 0f
    private var downY = 0f

    private val content: View?
        get() = findViewById(android.R.id.content)

    /** Turns the swipe-to-close gesture on or off. */
    fun setSwipeBackEnable(enable: Boolean) {
        swipeBackEnable = enable
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = content ?: return super.dispatchTouchEvent(ev)
        val edge = EDGE_DP * resources.displayMetrics.density
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                // Tracking is decided only on the press, using raw screen coordinates.
                tracking = swipeBackEnable && ev.rawX <= edge
            }
            MotionEvent.ACTION_MOVE -> if (tracking) {
                val dx = ev.rawX - downX
                // The move must go right and be more sideways than vertical: dx 30, dy 10 moves
                // the content, while dx 10, dy 30 goes on to the children.
                if (dx > 0 && dx > Math.abs(ev.rawY - downY)) {
                    view.translationX = dx
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (tracking) {
                tracking = false
                val dx = ev.rawX - downX
                // Zero translation means no move was taken, so a tap at the edge passes through.
                if (view.translationX > 0f) {
                    // Cancel always springs back; on content 1080 px wide, a release must be past
                    // 360 px to finish.
                    if (ev.actionMasked == MotionEvent.ACTION_UP && dx > view.width / 3f) {
                        view.translationX = view.width.toFloat()
                        finish()
                        overridePendingTransition(0, 0)
                    } else {
                        view.animate().translationX(0f).setDuration(150).start()
                    }
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private companion object {
        const val EDGE_DP = 24
    }
}
