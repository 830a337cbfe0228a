/*
 * Forwards a play-completed event to the view's listener, if one is set.
 */
package com.youth.media.baiQingTeng.view

/**
 * 视频播放完成回调
 */
internal class VideoPlayCompletedCallback(private val view: BQTVideoPlayView) : () -> Unit {

    override fun invoke() {
        view.mobMediaVideoPlayListener?.videoPlayCompleted()
    }
}
