package cn.callerio.news.ui.shortvideo

import android.app.Activity
import io.reactivex.disposables.Disposable

/**
 * Playback state of the video lists: which video plays, its progress, whether it is full screen
 * or opened in its detail page, and the pending play-url request (a new one cancels the old).
 */
class ShortVideoListKit private constructor() {

    private var playing = false
    private var fullScreenActivity: Activity? = null
    private var toDetail = false
    private var lastPlayProgress = 0L
    private var totalProgress = 0L
    private var videoUrlSubscribe: Disposable? = null

    fun isPlaying(): Boolean = playing

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    /** Progress of the current video, in ms. */
    fun updateProgress(position: Long, duration: Long) {
        lastPlayProgress = position
        totalProgress = duration
    }

    fun enterFullVideo(activity: Activity) {
        fullScreenActivity = activity
    }

    fun setToDetail(toDetail: Boolean) {
        this.toDetail = toDetail
    }

    fun release() {
        playing = false
        lastPlayProgress = 0
        totalProgress = 0
        videoUrlSubscribe?.dispose()
        videoUrlSubscribe = null
    }

    companion object {
        private val INSTANCE by lazy { ShortVideoListKit() }

        fun instance(): ShortVideoListKit = INSTANCE

        fun isOnFullVideo(): Boolean = INSTANCE.fullScreenActivity?.isFinishing == false

        /** Leaves full screen (the full-screen page closes). */
        fun exitFullVideo() {
            INSTANCE.fullScreenActivity?.finish()
            INSTANCE.fullScreenActivity = null
        }

        fun isToDetail(): Boolean = INSTANCE.toDetail

        fun getLastPlayProgress(): Long = INSTANCE.lastPlayProgress

        fun getTotalProgress(): Long = INSTANCE.totalProgress

        /** Keeps the play-url request of the current video, cancelling the previous one. */
        fun setVideoUrlSubscribe(disposable: Disposable?) {
            INSTANCE.videoUrlSubscribe?.takeIf { it !== disposable }?.dispose()
            INSTANCE.videoUrlSubscribe = disposable
        }
    }
}
