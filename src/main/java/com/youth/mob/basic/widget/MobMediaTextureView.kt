/*
 * Plays one video url on a TextureView through a MediaPlayer that the view owns. setVideoUrl
 * builds a new player and prepares it asynchronously. Playback starts only when three things hold:
 * the player is prepared, a Surface exists, and the owner has asked for play through continuePlay.
 * Whichever of these comes last triggers the start. The owner's wish is kept in playWanted, so a
 * surface that is lost and regained resumes playback. State changes are posted through the view to
 * the callback, and destroy releases the player and the surface.
 */
package com.youth.mob.basic.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import com.youth.mob.basic.helper.logger.MobMediaLogger

/**
 * The SDK's own video player for networks that hand over a video url instead of a view: a
 * TextureView driving a MediaPlayer. Playback starts once the url is prepared and the surface
 * exists, unless paused by the owner.
 */
class MobMediaTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /**
     * Player state changes, on the main thread.
     */
    interface MediaPlayStateCallback {
        /**
         * Loading is posted when a new player starts preparing. Start fires on the first start of
         * each prepared player, and resume fires on later starts.
         */
        fun mediaPlayLoading()
        fun mediaPlayStart()
        fun mediaPlayPause()
        fun mediaPlayResume()
        fun mediaPlayCompleted()
        fun mediaPlayError()
    }

    private val classTarget = MobMediaTextureView::class.java.simpleName

    private var mediaPlayer: MediaPlayer? = null
    private var surface: Surface? = null
    private var videoUrl: String? = null
    private var mute = true
    /**
     * These flags describe the current player and are reset by preparePlayer. prepared also guards
     * the playback calls, since MediaPlayer throws IllegalStateException when it is used before
     * preparation.
     */
    private var prepared = false
    private var started = false
    private var completed = false
    /** the owner wants the video to play (continuePlay) rather than stay paused */
    private var playWanted = false
    private var mediaPlayStateCallback: MediaPlayStateCallback? = null

    /**
     * The view listens to its own surface events so it can attach and detach the player.
     */
    init {
        surfaceTextureListener = this
    }

    fun setMediaPlayStateCallback(callback: MediaPlayStateCallback?) {
        mediaPlayStateCallback = callback
    }

    /**
     * Applies to the current player at once, and through applyVolume to any player made later.
     */
    fun setMute(mute: Boolean) {
        this.mute = mute
        mediaPlayer?.let { applyVolume(it) }
    }

    /**
     * A null or empty url, or the same url again, is ignored, so the same ad doesn't restart its
     * video. A new url drops the old player before a new one is prepared.
     */
    fun setVideoUrl(url: String?) {
        if (url.isNullOrEmpty() || url == videoUrl) return
        videoUrl = url
        releasePlayer()
        preparePlayer()
    }

    /** Plays, or resumes a paused video; before the video is prepared it plays once ready. */
    fun continuePlay() {
        // Recorded first, so a call made before preparation or before the surface exists still
        // plays once both are ready.
        playWanted = true
        val player = mediaPlayer ?: return
        if (!prepared || surface == null || player.isPlaying) return
        // A video that has played to the end restarts from the beginning.
        if (completed) {
            completed = false
            player.seekTo(0)
        }
        player.start()
        // started separates a first start from a resume after a pause, and decides which callback
        // is posted.
        if (started) {
            post { mediaPlayStateCallback?.mediaPlayResume() }
        } else {
            started = true
            post { mediaPlayStateCallback?.mediaPlayStart() }
        }
    }

    fun pausePlay() {
        // Clearing the wish keeps onPrepared and a new surface from starting playback later.
        playWanted = false
        val player = mediaPlayer ?: return
        if (prepared && player.isPlaying) {
            player.pause()
            post { mediaPlayStateCallback?.mediaPlayPause() }
        }
    }

    /**
     * isPlaying can throw IllegalStateException when the player is in an error state; that case
     * reads as not playing.
     */
    fun loadMediaPlayingState(): Boolean = try {
        prepared && mediaPlayer?.isPlaying == true
    } catch (e: IllegalStateException) {
        false
    }

    /** Percent played (0..100), or -1 when unknown. */
    fun loadMediaPlayerProgress(): Int {
        val player = mediaPlayer ?: return -1
        return try {
            val duration = if (prepared) player.duration else 0
            // The position is multiplied as a Long so that long videos can't overflow: 15,000 ms
            // of a 60,000 ms video gives 1,500,000 / 60,000 = 25.
            if (!prepared || duration <= 0) -1 else (player.currentPosition * 100L / duration).toInt()
        } catch (e: IllegalStateException) {
            -1
        }
    }

    fun destroy() {
        playWanted = false
        // The callback is cleared first, so state changes that were already posted find it null
        // and do nothing.
        mediaPlayStateCallback = null
        releasePlayer()
        surface?.release()
        surface = null
    }

    private fun preparePlayer() {
        val url = videoUrl ?: return
        prepared = false
        started = false
        completed = false
        post { mediaPlayStateCallback?.mediaPlayLoading() }
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build()
            )
            applyVolume(player)
            // With no surface yet, the player gets one later in onSurfaceTextureAvailable.
            surface?.let { player.setSurface(it) }
            player.setOnPreparedListener {
                prepared = true
                // Starts here only if the owner asked for play, and continuePlay still waits for a
                // surface.
                if (playWanted) continuePlay()
            }
            player.setOnCompletionListener {
                completed = true
                post { mediaPlayStateCallback?.mediaPlayCompleted() }
            }
            player.setOnErrorListener { _, what, extra ->
                MobMediaLogger.e(classTarget, "视频播放异常: What=$what, Extra=$extra")
                // Clearing prepared keeps continuePlay and pausePlay away from the failed player.
                // Returning true marks the error as handled, so the completion listener isn't
                // called.
                prepared = false
                post { mediaPlayStateCallback?.mediaPlayError() }
                true
            }
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            // setDataSource or one of the setters can fail at once. The player then stays assigned
            // but is never prepared.
            MobMediaLogger.e(classTarget, "视频播放器初始化异常: ${e.message}")
            post { mediaPlayStateCallback?.mediaPlayError() }
        }
    }

    private fun applyVolume(player: MediaPlayer) {
        val volume = if (mute) 0F else 1F
        try {
            player.setVolume(volume, volume)
        } catch (e: IllegalStateException) {
            MobMediaLogger.e(classTarget, "设置音量异常: ${e.message}")
        }
    }

    private fun releasePlayer() {
        prepared = false
        // An error from release is logged and ignored, so the reference is always cleared.
        mediaPlayer?.let {
            try {
                it.release()
            } catch (e: Exception) {
                MobMediaLogger.e(classTarget, "释放播放器异常: ${e.message}")
            }
        }
        mediaPlayer = null
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = Surface(surfaceTexture)
        mediaPlayer?.setSurface(surface)
        if (playWanted) continuePlay()
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // pausePlay clears playWanted, so its value is saved and restored; playback then resumes
        // when a new surface arrives.
        val wanted = playWanted
        pausePlay()
        playWanted = wanted
        mediaPlayer?.setSurface(null)
        surface?.release()
        surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}
}
