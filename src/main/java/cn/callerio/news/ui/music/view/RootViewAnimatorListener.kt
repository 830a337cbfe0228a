/*
 * Listens to the player's open/close animator. At start it adds the option area as a float window
 * once, aligned with the player and hooked to close on an outside touch. When the animator ends
 * back at fraction 0 (closed), it unhooks that listener and removes the window.
 */
package cn.callerio.news.ui.music.view

import android.animation.Animator
import android.animation.ValueAnimator
import cn.callerio.news.window.YouthWindowManager
import cn.callerio.news.window.impl.FloatWindowContainer

/**
 * Opening/closing of the player's option area: it is added to the float window when it starts
 * opening (and a touch outside closes it), and removed once fully closed.
 */
class RootViewAnimatorListener(
    private val stateView: SongPlayStateView,
    private val animator: ValueAnimator
) : Animator.AnimatorListener {

    private val closeOnOutside = Runnable { stateView.closeOptionAreaView() }

    override fun onAnimationStart(animation: Animator) {
        val option = stateView.getOptionAreaView()
        val activity = YouthWindowManager.getInstance().getTargetActivity(stateView) ?: return
        // The view is added only when it is not already a float window, so a later start reuses
        // the one already shown.
        if (!YouthWindowManager.getInstance().contains(option)) {
            val location = IntArray(2)
            stateView.getLocationOnScreen(location)
            // x is the player's left plus its width minus the area's width, so both right edges
            // line up. For example, 800 + 150 − 700 = 250, never less than safeArea.left. y stays
            // at the player's top.
            option.layoutParams = FloatWindowContainer.LayoutParams(maxWidth, minWidth) { width, _, safeArea ->
                android.graphics.Point((location[0] + stateView.width - width).coerceAtLeast(safeArea.left), location[1])
            }
            YouthWindowManager.getInstance().addFloatWindowView(activity, option, true)
            (option.parent as? FloatWindowContainer)?.addOnTouchOutsideListener(closeOnOutside)
        }
        stateView.delayedCloseFloatWindow()
    }

    override fun onAnimationEnd(animation: Animator) {
        // animatedFraction is 0 only when the animator finished at its start value, so an end
        // after opening leaves the area in place.
        if (animator.animatedFraction == 0f) {
            val option = stateView.getOptionAreaView()
            (option.parent as? FloatWindowContainer)?.removeOnTouchOutsideListener(closeOnOutside)
            YouthWindowManager.getInstance().removeFloatWindowView(option)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
