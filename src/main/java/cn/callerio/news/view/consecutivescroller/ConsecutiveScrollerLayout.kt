/*
 * Lays children out in one vertical column and lets the whole column scroll as a single page.
 * onMeasure measures each child at its full unbounded height and totals contentHeight, onLayout
 * stacks the children, and every scroll is clamped to 0..maxScroll. A drag is taken from the
 * children once it passes the touch slop. On release, the drag's velocity starts an OverScroller
 * fling, which computeScroll advances frame by frame.
 */
package cn.callerio.news.view.consecutivescroller

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.OverScroller

/**
 * A vertical column whose children scroll as one page: each child gets its full height and the
 * column scrolls (drag and fling) through them.
 */
class ConsecutiveScrollerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val scroller = OverScroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val maxFling = ViewConfiguration.get(context).scaledMaximumFlingVelocity
    private var velocityTracker: VelocityTracker? = null
    private var lastY = 0f
    private var dragging = false
    private var contentHeight = 0

    init {
        orientation = VERTICAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measuring with an UNSPECIFIED height lets each child take its whole height instead of
        // being squeezed into the column's own height.
        val unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        var total = paddingTop + paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as LayoutParams
            val childWidth = getChildMeasureSpec(widthMeasureSpec, paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin, lp.width)
            child.measure(childWidth, unbounded)
            total += child.measuredHeight + lp.topMargin + lp.bottomMargin
        }
        contentHeight = total
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = paddingTop
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as LayoutParams
            top += lp.topMargin
            val left = paddingLeft + lp.leftMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            top += child.measuredHeight + lp.bottomMargin
        }
        // Re-clamps the current offset, so a scroll left past the end after the content shrank
        // moves back into range.
        scrollTo(0, scrollY)
    }

    /**
     * For example, a contentHeight of 3000 and a height of 1200 allow scrolling to 1800. Content
     * shorter than the view gives 0, so the column cannot scroll.
     */
    private val maxScroll: Int
        get() = (contentHeight - height).coerceAtLeast(0)

    override fun scrollTo(x: Int, y: Int) {
        // Every scroll passes through here, including scrollBy and fling steps, so x stays 0 and y
        // stays within 0..maxScroll.
        super.scrollTo(0, y.coerceIn(0, maxScroll))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = ev.y
                // A touch that lands during a fling stops the fling and is taken as a drag at
                // once.
                dragging = !scroller.isFinished
                scroller.abortAnimation()
            }
            MotionEvent.ACTION_MOVE -> if (Math.abs(ev.y - lastY) > touchSlop) {
                dragging = true
                // Resetting lastY here keeps the slop distance from being scrolled as a jump on
                // the first move.
                lastY = ev.y
            }
        }
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = ev.y
            MotionEvent.ACTION_MOVE -> {
                // A finger moving up by 30 px gives +30, which scrolls the content up.
                scrollBy(0, (lastY - ev.y).toInt())
                lastY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000, maxFling.toFloat())
                // The velocity is in pixels per second and capped at maxFling. It is negated
                // because a finger moving down must scroll toward the top.
                scroller.fling(0, scrollY, 0, -tracker.yVelocity.toInt(), 0, 0, 0, maxScroll)
                postInvalidateOnAnimation()
                tracker.recycle()
                velocityTracker = null
                dragging = false
            }
        }
        return true
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.currY)
            postInvalidateOnAnimation()
        }
    }
}
