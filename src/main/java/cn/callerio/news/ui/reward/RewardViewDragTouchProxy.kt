/*
 * Lets a view inside a FrameLayout be dragged by changing its margins, then animates it to the
 * left or right inset of a safe area when the drag ends. delegate builds a proxy and routes the
 * view's touch events to onTouchEvent. onTouchEvent keeps the down and last raw positions, calls
 * moveTarget on each move, and calls animateTarget on up, on cancel, or when a move comes near
 * TaskCenterHelper.progressY. moveTarget and animateTarget both edit the same
 * FrameLayout.LayoutParams and branch on its gravity, so any gravity outside the three handled
 * ones throws a RuntimeException.
 */
package cn.callerio.news.ui.reward

import android.animation.TypeEvaluator
import android.animation.ValueAnimator
import android.graphics.Point
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.extensions.getDp2px
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper

/**
 * safeArea.left and safeArea.right are the margins the view snaps to; safeArea.bottom is the
 * lowest allowed vertical margin and safeArea.top is taken off the highest, so the default Rect()
 * snaps flush to the edges.
 */
class RewardViewDragTouchProxy(
        private val target: View,
        private val safeArea: Rect,
        private var touchEventChangeBlock: OnTouchEventChangeBlock? = null) {

    /**
     * The start position is kept for tap detection; the last position gives move deltas. Raw
     * screen coordinates are used so the view's own movement does not skew the deltas.
     */
    private var startX: Int = 0
    private var startY: Int = 0
    private var lastX: Int = 0
    private var lastY: Int = 0
    private val touchSlop = ViewConfiguration.get(target.context).scaledTouchSlop
    /**
     * Holds the running snap animation so a new one can cancel it.
     */
    private var animator: ValueAnimator? = null

    companion object {
        /**
         * The proxy lives only in the listener lambda. Because the handler returns true for every
         * event, the view's click is fired by hand on a tap.
         */
        fun delegate(
                view: View,
                safeArea: Rect = Rect(),
                touchEventChangeBlock: OnTouchEventChangeBlock? = null) {
            RewardViewDragTouchProxy(view, safeArea, touchEventChangeBlock).run {
                view.setOnTouchListener { v, event ->
                    onTouchEvent(v, event)
                }
            }
        }
    }

    private class PointEvaluator : TypeEvaluator<Point> {
        /**
         * Linear interpolation on each axis, truncated to Int: start (0,100), end (40,300) at
         * fraction 0.5 gives (20,200).
         */
        override fun evaluate(fraction: Float, startPoint: Point, endPoint: Point): Point {
            val x = startPoint.x + (endPoint.x - startPoint.x) * fraction
            val y = startPoint.y + fraction * (endPoint.y - startPoint.y)
            return Point(x.toInt(), y.toInt())
        }

    }

    /**
     * The parent's current size bounds the margins, so the target must already be attached and
     * laid out.
     */
    private fun getWidthRange(): Int = (target.parent as View).width

    private fun getHeightRange(): Int = (target.parent as View).height

    private fun onTouchEvent(v: View, event: MotionEvent): Boolean {
        // The callback sees every event first, including actions that fall to the logging branch.
        touchEventChangeBlock?.onTouchEvent(event)
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        //NOTE: 拖动期间不让父视图拦截触摸事件
        (target.parent as ViewGroup).requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = rawX
                startY = rawY
                lastX = rawX
                lastY = rawY
            }

            MotionEvent.ACTION_MOVE -> {
                // Example: lastX 300 and rawX 310 give offsetX 10, which moves the view 10 px to
                // the right.
                val offsetX = rawX - lastX
                val offsetY = rawY - lastY
                moveTarget(offsetX, offsetY)
                //NOTE: 注意左上角原点
                lastX = rawX
                lastY = rawY

                //计算当前边界值
                if (rawY < TaskCenterHelper.progressY) {
                    //在上面
                    if (TaskCenterHelper.progressY - rawY < 115.getDp2px()) {
                        YouthLogger.d("RewardViewV2", "在视图上，需要重置位置2222+++++")
                        // This band (115.getDp2px() above, 62.getDp2px() below, on raw screen Y)
                        // starts a snap while the finger is still down. Each further move in the
                        // band restarts the animation, because animateTarget cancels the previous
                        // one.
                        animateTarget()
                    }
                } else if (rawY > TaskCenterHelper.progressY) {
                    //在下面
                    if (rawY - TaskCenterHelper.progressY <= 62.getDp2px()) {
                        YouthLogger.d("RewardViewV2", "在视图下，需要重置位置2222------")
                        animateTarget()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // A tap is a release within touchSlop of the down point on both axes. For example,
                // with a slop of 8 and moves of 5 and 3, the click fires.
                if (Math.abs(rawX - startX) <= touchSlop &&
                        Math.abs(rawY - startY) <= touchSlop) {
                    //主动响应点击事件（因为之前消耗了点击事件，若不在这里激活点击会导致点击失效）
                    target.performClick()
                }
                YouthLogger.d("RewardViewV2", "MotionEvent.ACTION_UP-----animateTarget")
                // Runs after a tap as well, so a tapped view also snaps to a side.
                animateTarget()
            }

            MotionEvent.ACTION_CANCEL -> {
                animateTarget()
            }

            else -> {
                YouthLogger.d("RewardViewV2", "event.action :${event.action}")
            }

        }
        return true
    }

    /**
     * 因为左上角为原点。
     * 只要是 0 到 width 和 height 之间就肯定是安全的
     */
    private fun moveTarget(offsetX: Int, offsetY: Int) {
        // Throws ClassCastException unless the target sits in a FrameLayout.
        val lp = target.layoutParams as FrameLayout.LayoutParams
        when (lp.gravity) {
            FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY,
            Gravity.TOP or Gravity.START -> {
                // Example: parent 1080 wide, target 200, marginStart 900 plus 50 is clamped to
                // 880. If the parent is smaller than the target, the upper bound is negative and
                // coerceIn throws.
                lp.marginStart = (lp.marginStart + offsetX).coerceIn(0, getWidthRange() - target.width)
                lp.topMargin = (lp.topMargin + offsetY).coerceIn(0, getHeightRange() - target.height)
            }
            Gravity.BOTTOM or Gravity.START -> {
                lp.marginStart = (lp.marginStart + offsetX).coerceIn(0, getWidthRange() - target.width)
                // A bottom margin grows as the finger moves up, so offsetY is subtracted: 20 px
                // down lowers bottomMargin by 20.
                lp.bottomMargin = (lp.bottomMargin - offsetY).coerceIn(0, getHeightRange() - target.height)
            }
            Gravity.BOTTOM or Gravity.END -> {
                // marginEnd is measured from the right edge, so a move to the right shrinks it.
                lp.marginEnd = (lp.marginEnd - offsetX).coerceIn(0, getWidthRange() - target.width)
                lp.bottomMargin = (lp.bottomMargin - offsetY).coerceIn(0, getHeightRange() - target.height)
            }
            else -> {
                throw RuntimeException("没支持这个方向(${lp.gravity})")
            }
        }
        // Reassigning the params makes the view lay out again with the new margins.
        target.layoutParams = lp
    }

    private fun animateTarget() {
        //动画模式：在视图内自由移动，然后回弹到左右两边安全区域
        val lp = target.layoutParams as FrameLayout.LayoutParams
        val cx: Int
        val startMarginY: Int
        val cy: Int
        val endX: Int
        when (lp.gravity) {
            FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY, Gravity.TOP or Gravity.START -> {
                // cx is the horizontal margin from the anchored edge, not a center point.
                cx = lp.marginStart
                startMarginY = lp.topMargin
                // Example: parent 2000 tall, target 200, safeArea top 100 and bottom 50 give a
                // margin range of 50..1700.
                cy = startMarginY.coerceIn(
                        safeArea.bottom..(getHeightRange() - target.height - safeArea.top))
                // Example: width 1080, target 200, margin 300 gives 300+100 = 400 < 540, so the
                // view snaps to safeArea.left. Under the END gravity the margin is measured from
                // the right, so the view stays on the side it is nearer.
                endX = if (cx + target.width / 2 < getWidthRange() / 2) {
                    safeArea.left
                } else {
                    getWidthRange() - target.width - safeArea.right
                }
            }
            Gravity.BOTTOM or Gravity.START -> {
                cx = lp.marginStart
                startMarginY = lp.bottomMargin
                cy = startMarginY.coerceIn(
                        safeArea.bottom..(getHeightRange() - target.height - safeArea.top))
                endX = if (cx + target.width / 2 < getWidthRange() / 2) {
                    safeArea.left
                } else {
                    getWidthRange() - target.width - safeArea.right
                }
            }
            Gravity.BOTTOM or Gravity.END -> {
                cx = lp.marginEnd
                startMarginY = lp.bottomMargin
                cy = startMarginY.coerceIn(
                        safeArea.bottom..(getHeightRange() - target.height - safeArea.top))
                endX = if (cx + target.width / 2 < getWidthRange() / 2) {
                    safeArea.left
                } else {
                    getWidthRange() - target.width - safeArea.right
                }
            }
            else -> {
                throw RuntimeException("没支持这个方向(${lp.gravity})")
            }
        }

        YouthLogger.d("RewardViewV2", "ACTION_UP current Y is : $cy progress Y:${TaskCenterHelper.progressY} ")
        // progressY is measured from the top, while a bottom anchor's margin is the distance from
        // the bottom, so the band check runs on the view's top and turns back into a margin after.
        val bottomAnchored = (lp.gravity and Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
        // Example: parent 2000, target 200, bottom margin 300 gives topY 1500.
        val topY = if (bottomAnchored) getHeightRange() - target.height - cy else cy
        // If topY equals progressY, neither branch runs and Y is left unchanged.
        var endY = topY
        val progressY = TaskCenterHelper.progressY
        // If the top lies less than 115.getDp2px() above progressY, it is pushed to exactly that
        // distance above. If it lies within 42.getDp2px() below, it is pushed to 42.getDp2px()
        // below.
        if (topY < TaskCenterHelper.progressY) {
            YouthLogger.d("RewardViewV2", "在视图上 ++++")
            //在上面
            if (progressY - topY < 115.getDp2px()) {
                YouthLogger.d("RewardViewV2", "在视图上，需要重置位置+++++")
                endY = TaskCenterHelper.progressY - 115.getDp2px()
            }
        } else if (topY > progressY) {
            YouthLogger.d("RewardViewV2", "在视图下 -----")
            //在下面

            if (topY - progressY <= 42.getDp2px()) {
                YouthLogger.d("RewardViewV2", "在视图下，需要重置位置------")
                endY = TaskCenterHelper.progressY + 42.getDp2px()
            }
        }
        // Turns the top position back into a bottom margin for bottom anchors.
        if (bottomAnchored) endY = getHeightRange() - target.height - endY

        // The animation starts from the unclamped margin, so the clamp to the safe range and the
        // band push happen while it plays.
        val startPoint = Point(cx, startMarginY)
        val endPoint = Point(endX, endY)
        // Only the latest animation runs, so moves near the line never stack animations.
        animator?.cancel()
        animator = ValueAnimator.ofObject(PointEvaluator(), startPoint, endPoint).apply {
            interpolator = DecelerateInterpolator()
            duration = 200
            addUpdateListener {
                val p = it.animatedValue as Point
                // Writes into the same lp captured above, using the same gravity branches as
                // moveTarget.
                when (lp.gravity) {
                    FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY, Gravity.TOP or Gravity.START -> {
                        lp.marginStart = p.x
                        lp.topMargin = p.y
                    }
                    Gravity.BOTTOM or Gravity.START -> {
                        lp.marginStart = p.x
                        lp.bottomMargin = p.y
                    }
                    Gravity.BOTTOM or Gravity.END -> {
                        lp.marginEnd = p.x
                        lp.bottomMargin = p.y
                    }
                    else -> {
                        throw RuntimeException("没支持这个方向(${lp.gravity})")
                    }
                }
                target.layoutParams = lp
                // Redraws with the margins of the latest frame.
                target.postInvalidate()
            }
            start()
        }


    }

}
