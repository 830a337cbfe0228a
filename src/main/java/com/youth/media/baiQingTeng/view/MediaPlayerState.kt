package com.youth.media.baiQingTeng.view

import android.view.View
import com.youth.mob.basic.widget.MobMediaTextureView
import com.youth.mob.basic.widget.bean.MobMediaVideoPlayInfo

/**
 * Turns the player's state changes into the play view's cover / start / loading / completed
 * states and the listener callbacks.
 */
internal class MediaPlayerState(
    private val videoPlayInfo: MobMediaVideoPlayInfo,
    private val view: BQTVideoPlayView
) : MobMediaTextureView.MediaPlayStateCallback {

    override fun mediaPlayLoading() {
        if (videoPlayInfo.autoPlay) {
            view.startView?.visibility = View.GONE
            view.loadingView?.visibility = View.VISIBLE
        }
        view.mobMediaVideoPlayListener?.videoPlayLoading()
    }

    override fun mediaPlayStart() {
        view.coverView?.visibility = View.GONE
        view.startView?.visibility = View.GONE
        view.loadingView?.visibility = View.GONE
        VideoPlayStartCallback(view).invoke()
    }

    override fun mediaPlayPause() {
        if (!videoPlayInfo.autoPlay) view.startView?.visibility = View.VISIBLE
        VideoPlayPauseCallback(view).invoke()
    }

    override fun mediaPlayResume() {
        view.startView?.visibility = View.GONE
        view.loadingView?.visibility = View.GONE
        view.mobMediaVideoPlayListener?.videoPlayResume()
    }

    override fun mediaPlayCompleted() {
        view.showMediaPlayerCompletedView()
        VideoPlayCompletedCallback(view).invoke()
    }

    override fun mediaPlayError() {
        view.loadingView?.visibility = View.GONE
        view.startView?.visibility = View.VISIBLE
        view.coverView?.visibility = View.VISIBLE
        VideoPlayErrorCallback(view).invoke()
    }
}
