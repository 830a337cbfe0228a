/*
 * Runs one endless bounce on the flag, moving it up 12 px and back every 800 ms. The bounce is
 * held in an AnimatorSet so clearTabFlagAnim can cancel it and reset the flag.
 */
package cn.callerio.news.ui.homearticle.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

/**
 * Makes the little flag over the video tab bounce, until the tab is opened.
 */
class HomeVideoTabAnimator(private val flag: View?) {

    private var animator: AnimatorSet? = null

    fun startTabFlagAnim() {
        val view = flag ?: return
        // A bounce that is already running is not restarted, so repeated calls keep a single
        // animation.
        if (animator?.isRunning == true) return
        val bounce = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -12f, 0f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 800
        }
        animator = AnimatorSet().apply {
            play(bounce)
            start()
        }
    }

    fun clearTabFlagAnim() {
        animator?.cancel()
        animator = null
        flag?.translationY = 0f
    }
}
