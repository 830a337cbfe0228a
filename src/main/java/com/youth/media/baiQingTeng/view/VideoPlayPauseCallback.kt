/*
 * Forwards a play-paused event to the view's listener, if one is set.
 */
package com.youth.media.baiQingTeng.view

/**
 * 视频播放暂停回调
 */
internal class VideoPlayPauseCallback(private val view: BQTVideoPlayView) : () -> Unit {

    override fun invoke() {
        view.mobMediaVideoPlayListener?.videoPlayPause()
    }
}
