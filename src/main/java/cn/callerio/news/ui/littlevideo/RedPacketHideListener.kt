/*
 * When the surprise red packet's hide animation ends, this listener moves the view 210 dp to the
 * left and sets it to GONE so it takes no layout space. The other animator events do nothing.
 */
package cn.callerio.news.ui.littlevideo

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.view.View
import cn.callerio.news.basic.utils.getDp2px

internal class RedPacketHideListener(private val fragment: LittleVideoTabFragment) : AnimatorListener {
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        fragment.binding.surpriseRedPacket.apply {
            translationX = -210f.getDp2px().toFloat()
            visibility = View.GONE
        }
    }

    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
}
