/*
 * Forwards player events for the current little video to one globally set
 * LittleVideoPlayerListener, as start, resume, pause and completion calls. The shared fields must
 * be set by callers; while currentArticleGlobal is null, every event is ignored. lastArticleGlobal
 * holds the most recently started video: one event code sets it, and completion and error paths
 * clear it, so a later start of the same video is reported as a resume. Progress events only ever
 * raise the article's percent. One error code clears the play URL and reruns the stored runnable
 * instead of reporting completion.
 */
package cn.callerio.news.ui.littlevideo

import android.text.TextUtils

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.LittleVideoBean

import com.bytedance.playerkit.player.event.InfoProgressUpdate
import com.bytedance.playerkit.player.event.StateError
import com.bytedance.playerkit.utils.event.Dispatcher
import com.bytedance.playerkit.utils.event.Event

object LittleVideoEventListener: Dispatcher.EventListener {
    private const val TAG = "LittleVideoEventListener"
    var currentArticleGlobal: LittleVideoBean? = null
    var littleVideoPlayerListenerGlobal: LittleVideoPlayerListener? = null
    var currentArticlePlayRunnableGlobal: Runnable? = null
    var lastArticleGlobal: LittleVideoBean?= null
    override fun onEvent(event: Event) {
        val currentArticle = currentArticleGlobal ?: return
        val playerListener = littleVideoPlayerListenerGlobal
        when (event.code()) {
            2008,
            2006 -> {
                playerListener?.onComplete(currentArticle, false)
                lastArticleGlobal = null
            }
            // Code 2003 completes the previously started article, with the flag true, rather than
            // the current one.
            2003 -> {
                val lastArticle = lastArticleGlobal
                if (lastArticle != null) {
                    playerListener?.onComplete(lastArticle, true)
                }
                lastArticleGlobal = null
            }
            2004 -> {
                val player = TTPlayerUtil.getPlaybackController().player()
                // The duration comes from the shared playback controller, and is 0 when no player
                // exists.
                currentArticle.videoDuration = player?.duration ?: 0L
                // The ids are compared, so starting again the video that last started counts as a
                // resume.
                if (lastArticleGlobal?.id == currentArticle.id) {
                    //continue play
                    playerListener?.onResume(currentArticle)
                } else {
                    playerListener?.onStart(currentArticle)
                }
                lastArticleGlobal = currentArticle
            }
            2005 -> {
                playerListener?.onPause(currentArticle)
            }
            // playback progress
            InfoProgressUpdate.CODE -> {
                val update = event.cast(InfoProgressUpdate::class.java)
                // The duration is missing or zero means an early return. Integer division
                // truncates, so position 4500 of 9000 gives 450000 / 9000 = 50.
                val percent = (update?.currentPosition?.times(100) ?: 0L) / (update?.duration?.takeIf { it > 0L } ?: return)
                // Seeking backwards therefore never lowers the recorded percent.
                if (percent >= currentArticle.percent) {
                    currentArticle.percent = percent
                }
            }
            // playback error
            StateError.CODE -> {
                YouthLogger.d(LittleVideoEventListener.TAG,"State.ERROR try replay ${currentArticle.title.toString()}")
                if (event is StateError && !TextUtils.isEmpty(currentArticle.video_play_url)) {
                    YouthLogger.d(LittleVideoEventListener.TAG,"State.ERROR try replay event.e.code ${event.e.code}")
                    // Clearing the URL makes a repeat of this error skip this branch and fall
                    // through to completion, so the retry runs once per URL.
                    if (event.e.code == -499897) {
                        currentArticle.video_play_url=""
                        currentArticlePlayRunnableGlobal?.run()
                        return
                    }
                }
                lastArticleGlobal = null
                playerListener?.onComplete(currentArticle, false)
            }
        }
    }
}
