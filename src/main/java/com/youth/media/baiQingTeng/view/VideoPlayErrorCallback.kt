/*
 * Forwards a playback error event to the view's listener, if one is set.
 */
package com.youth.media.baiQingTeng.view

/**
 * 视频播放错误回调
 */
internal class VideoPlayErrorCallback(private val view: BQTVideoPlayView) : () -> Unit {

    override fun invoke() {
        view.mobMediaVideoPlayListener?.videoPlayError()
    }
}
