/*
 * As the show animation starts, makes the surprise red packet visible and records a Sensors show
 * event for it on the little video page. Cancel, end and repeat events are ignored.
 */
package cn.callerio.news.ui.littlevideo

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.view.View
import cn.callerio.news.service.point.sensors.SensorsUtils

internal class RedPacketShowListener(private val fragment: LittleVideoTabFragment) : AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        SensorsUtils.trackElementShowEvent(
            "little_video_page",
            "little_video_surprise_red_banner",
            "小视频惊喜红包"
        )
        // Visibility is set at the start rather than the end, so the view is on screen while it
        // animates.
        fragment.binding.surpriseRedPacket.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
