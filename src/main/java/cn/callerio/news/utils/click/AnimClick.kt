package cn.callerio.news.utils.click

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import cn.callerio.news.utils.NClick

/**
 * A click with a press bounce: the view shrinks a little and springs back while the action runs.
 */
class AnimClick(private val duration: Long = 150L) {

    /** Its own tap clock: the app-wide one (NClick) is left to the action, which may check it too. */
    private var lastClickTime = 0L

    fun setClick(view: View, action: () -> Unit) {
        view.setOnClickListener { v ->
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < NClick.FAST_CLICK_INTERVAL) {
                return@setOnClickListener
            }
            lastClickTime = now
            val scaleX = ObjectAnimator.ofFloat(v, View.SCALE_X, 1f, 0.9f, 1f)
            val scaleY = ObjectAnimator.ofFloat(v, View.SCALE_Y, 1f, 0.9f, 1f)
            AnimatorSet().apply {
                this.duration = this@AnimClick.duration
                playTogether(scaleX, scaleY)
                start()
            }
            action()
        }
    }
}
