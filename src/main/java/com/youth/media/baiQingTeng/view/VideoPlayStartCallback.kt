/*
 * Forwards a play-started event to the view's listener, if one is set.
 */
package com.youth.media.baiQingTeng.view

/**
 * 视频播放开始回调
 */
internal class VideoPlayStartCallback(private val view: BQTVideoPlayView) : () -> Unit {

    override fun invoke() {
        view.mobMediaVideoPlayListener?.videoPlayStart()
    }
}
