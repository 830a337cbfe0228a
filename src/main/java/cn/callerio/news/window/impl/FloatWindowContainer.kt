package cn.callerio.news.window.impl

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.callerio.news.window.isNotYouthActivity
import kotlin.math.abs

/**
 * The layer over a page that holds its floating views.
 *
 * A child is placed by its [LayoutParams.relocation] the first time it is laid out, can be dragged
 * (on release it settles at the nearer side edge), and keeps clear of the obstacle views (views
 * of the page it must not cover). Touches that miss every child pass through to the page.
 */
class FloatWindowContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Where a child starts, from its size and the area it may use. */
    fun interface RelocationRunnable {
        fun relocation(width: Int, height: Int, safeArea: Rect): Point
    }

    class LayoutParams @JvmOverloads constructor(
        width: Int,
        height: Int,
        val relocation: RelocationRunnable? = null,
    ) : FrameLayout.LayoutParams(width, height, Gravity.TOP or Gravity.START) {

        /** Set once the child has a place (its margins). */
        internal var positioned = false
    }

    private val obstacles = LinkedHashSet<View>()
    private val touchOutsideListeners = LinkedHashSet<Runnable>()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var dragChild: View? = null
    private var downX = 0f
    private var downY = 0f
    private var startLeft = 0
    private var startTop = 0
    private var dragging = false

    /** The area the children may use: the container less its padding. */
    fun safeArea(): Rect = Rect(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)

    fun addObstaclesView(view: View) {
        obstacles.add(view)
    }

    fun removeObstaclesView(view: View) {
        obstacles.remove(view)
    }

    fun addOnTouchOutsideListener(listener: Runnable) {
        touchOutsideListeners.add(listener)
    }

    fun removeOnTouchOutsideListener(listener: Runnable) {
        touchOutsideListeners.remove(listener)
    }

    /** The obstacles moved or changed: moves the children that now cover one. */
    fun notifyLayoutChange() {
        for (i in 0 until childCount) {
            measureTargetPositionAnimator(getChildAt(i))?.start()
        }
    }

    /**
     * An animator that moves [child] to where it is inside the safe area and clear of the
     * obstacles; null when it is there already.
     */
    fun measureTargetPositionAnimator(child: View): Animator? {
        val lp = child.layoutParams as? FrameLayout.LayoutParams ?: return null
        if (width == 0 || child.width == 0 || child.visibility == View.GONE) {
            return null
        }
        val target = targetPosition(child, lp.leftMargin, lp.topMargin)
        if (target.x == lp.leftMargin && target.y == lp.topMargin) {
            return null
        }
        return moveAnimator(child, target)
    }

    private fun targetPosition(child: View, left: Int, top: Int): Point {
        val area = safeArea()
        val w = child.width
        val h = child.height
        var x = left.coerceIn(area.left, maxOf(area.left, area.right - w))
        var y = top.coerceIn(area.top, maxOf(area.top, area.bottom - h))
        val rect = Rect(x, y, x + w, y + h)
        obstacleRects().forEach { obstacle ->
            if (Rect.intersects(rect, obstacle)) {
                // Above the obstacle if there is room, otherwise below it.
                y = if (obstacle.top - h >= area.top) obstacle.top - h else minOf(obstacle.bottom, maxOf(area.top, area.bottom - h))
                rect.offsetTo(x, y)
            }
        }
        return Point(x, y)
    }

    /** The obstacles' visible bounds in this container's coordinates. */
    private fun obstacleRects(): List<Rect> {
        val own = IntArray(2)
        getLocationOnScreen(own)
        return obstacles.mapNotNull { view ->
            if (!view.isShown) return@mapNotNull null
            val rect = Rect()
            if (!view.getGlobalVisibleRect(rect)) return@mapNotNull null
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            Rect(location[0] - own[0], location[1] - own[1], location[0] - own[0] + view.width, location[1] - own[1] + view.height)
        }
    }

    private fun moveAnimator(child: View, target: Point): Animator {
        val lp = child.layoutParams as FrameLayout.LayoutParams
        val fromX = lp.leftMargin
        val fromY = lp.topMargin
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 250L
            addUpdateListener {
                val f = it.animatedValue as Float
                lp.leftMargin = (fromX + (target.x - fromX) * f).toInt()
                lp.topMargin = (fromY + (target.y - fromY) * f).toInt()
                child.requestLayout()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val area = Rect(paddingLeft, paddingTop, right - left - paddingRight, bottom - top - paddingBottom)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as? LayoutParams ?: continue
            if (!lp.positioned && area.width() > 0) {
                val point = lp.relocation?.relocation(child.measuredWidth, child.measuredHeight, area)
                    ?: Point(area.right - child.measuredWidth, area.bottom - child.measuredHeight)
                lp.leftMargin = point.x
                lp.topMargin = point.y
                lp.positioned = true
            }
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && childUnder(ev.x, ev.y) == null) {
            touchOutsideListeners.toList().forEach { it.run() }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragChild = childUnder(ev.x, ev.y)
                dragging = false
                downX = ev.x
                downY = ev.y
                (dragChild?.layoutParams as? FrameLayout.LayoutParams)?.let {
                    startLeft = it.leftMargin
                    startTop = it.topMargin
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragChild != null && (abs(ev.x - downX) > touchSlop || abs(ev.y - downY) > touchSlop)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragChild = null
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val child = dragChild ?: return false
        val lp = child.layoutParams as? FrameLayout.LayoutParams ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                lp.leftMargin = startLeft + (event.x - downX).toInt()
                lp.topMargin = startTop + (event.y - downY).toInt()
                child.requestLayout()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Settles at the nearer side edge, inside the area and clear of the obstacles.
                val area = safeArea()
                val edgeX = if (lp.leftMargin + child.width / 2 < area.centerX()) area.left else area.right - child.width
                moveAnimator(child, targetPosition(child, edgeX, lp.topMargin)).start()
                dragChild = null
                dragging = false
            }
        }
        return true
    }

    private fun childUnder(x: Float, y: Float): View? {
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child.visibility == View.VISIBLE &&
                x >= child.left + child.translationX && x < child.right + child.translationX &&
                y >= child.top + child.translationY && y < child.bottom + child.translationY
            ) {
                return child
            }
        }
        return null
    }

    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        lp as? LayoutParams ?: LayoutParams(lp.width, lp.height)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean = p is LayoutParams

    companion object {
        /** Tag of the container a page gets when the floating views first come to it. */
        internal const val ACTIVITY_CONTAINER_TAG = "youth_float_window_container"
    }
}

/**
 * The float window container of this activity, made over its content on first use; null for
 * screens that are not the app's own or have no content yet.
 */
internal fun Activity.floatWindowContainer(): FloatWindowContainer? {
    val content = findViewById<ViewGroup>(android.R.id.content) ?: return null
    (content.findViewWithTag<View>(FloatWindowContainer.ACTIVITY_CONTAINER_TAG) as? FloatWindowContainer)?.let {
        return it
    }
    if (isNotYouthActivity() || isFinishing) {
        return null
    }
    val container = FloatWindowContainer(this)
    container.tag = FloatWindowContainer.ACTIVITY_CONTAINER_TAG
    content.addView(container, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    return container
}
