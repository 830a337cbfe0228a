package cn.callerio.news.ui.shortvideo2

import android.view.View
import cn.callerio.news.model.Article
import cn.callerio.news.service.point.sensors.bean.base.SensorLittleVideoApiShow
import cn.callerio.news.service.point.sensors.bean.base.SensorLottieVideoApiClick
import cn.callerio.news.service.point.sensors.bean.base.SensorLottieVideoApiExit

/**
 * Play statistics of the Douyin feed, where a video is known only by its id: a show event on
 * start, a click event once a video has stayed current for a second, and an exit event with the
 * time played when it completes or stops. Times are kept per id until [clearPlayContinuously].
 */
class ShortVideoSensorHelper(private val rootView: View) {

    /** Distinct ids played since the last clear; its size is the "played in a row" count. */
    private val playContinuously = mutableSetOf<String>()
    private val playDuration = mutableMapOf<String, Long>()
    private var currentId: String? = null
    private var segmentStart = 0L
    private var clickRunnable: Runnable? = null

    fun clearPlayContinuously() {
        playContinuously.clear()
        playDuration.clear()
    }

    fun onVideoPlayStart(id: String) {
        playContinuously.add(id)
        currentId = id
        SensorLittleVideoApiShow(article(id), "0", playContinuously.size).track()
        rootView.removeCallbacks(clickRunnable)
        val runnable = Runnable {
            clickRunnable = null
            SensorLottieVideoApiClick(article(id), "0", playContinuously.size).track()
        }
        clickRunnable = runnable
        rootView.postDelayed(runnable, 1000L)
        segmentStart = System.currentTimeMillis()
    }

    fun onVideoPlayResume(id: String) {
        currentId = id
        segmentStart = System.currentTimeMillis()
    }

    /** Closes the open play segment; a second pause adds nothing. */
    fun onVideoPlayPaused(id: String) {
        if (segmentStart != 0L && id.isNotEmpty()) {
            playDuration[id] = (playDuration[id] ?: 0L) + (System.currentTimeMillis() - segmentStart)
            segmentStart = 0L
        }
    }

    fun onVideoPlayCompleted(id: String) {
        onVideoPlayPaused(id)
        val played = playDuration.remove(id) ?: 0L
        SensorLottieVideoApiExit(article(id), "0", played.toString(), null).track()
        if (currentId == id) {
            currentId = null
            rootView.removeCallbacks(clickRunnable)
            clickRunnable = null
        }
    }

    private fun article(id: String): Article = Article().apply {
        this.id = id
        ctype = 8
    }
}
