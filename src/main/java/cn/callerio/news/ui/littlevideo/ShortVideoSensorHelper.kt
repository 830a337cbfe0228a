/*
 * Records play analytics for short videos in a feed. Starting a video sends a show event at once
 * and queues a click event one second later on the root view, cancelling any click still queued
 * for the previous video. Start and resume stamp a time that pause turns into milliseconds added
 * to that video's total, so the calls must pair. Completion or a tab click passes the total on and
 * drops it, and clearPlayContinuously resets every counter.
 */
package cn.callerio.news.ui.littlevideo

import android.view.View

import cn.callerio.news.model.ArticleFromPosition
import cn.callerio.news.model.LittleVideoBean
import cn.callerio.news.service.point.sensors.bean.base.SensorLittleVideoApiShow
import cn.callerio.news.service.point.sensors.bean.base.SensorLottieVideoApiClick
import cn.callerio.news.service.point.sensors.bean.base.SensorLottieVideoApiExit
import cn.callerio.news.ui.shortvideo.ArticleByteDanceReportManager

class ShortVideoSensorHelper(private val rootView: View) {
  /**
   * A set, so replays of one id don't grow its size; the size passed to events counts distinct ids
   * since the last clear.
   */
  private val playContinuously = mutableSetOf<String>()
  private val playDuration = mutableMapOf<String, Long>()
  private val playCount = mutableMapOf<String, Int>()
  private var currentPlayItem: LittleVideoBean? = null
  /**
   * Zero means not playing; pause relies on it so one span is never counted twice.
   */
  private var currentPlayTimeStamp: Long = 0
  private var runnable: Runnable? = null

  fun clearPlayContinuously() {
    playContinuously.clear()
    playDuration.clear()
    playCount.clear()
  }

  fun onVideoPlayStart(article: LittleVideoBean) {
    val articleId = article.id ?: ""
    playContinuously.add(articleId)
    currentPlayItem = article
    SensorLittleVideoApiShow(article, article.ad_item?.id ?: "0", playContinuously.size).track()
    // Without this, scrolling quickly past a video would still report its click.
    rootView.removeCallbacks(runnable)
    // Reports the click event once the video has been playing for a second
    val clickRunnable = Runnable {
      SensorLottieVideoApiClick(article, article.ad_item?.id ?: "0", playContinuously.size).track()
    }
    runnable = clickRunnable
    rootView.postDelayed(clickRunnable, 1000L)
    currentPlayTimeStamp = System.currentTimeMillis()
    playCount[articleId] = (playCount[articleId] ?: 0) + 1
  }

  fun onVideoPlayResume(article: LittleVideoBean) {
    currentPlayTimeStamp = System.currentTimeMillis()
  }

  fun onVideoPlayPaused(article: LittleVideoBean) {
    val articleId = article.id
    // Example: start at 1000 ms, pause at 4000 ms adds 3000; resume at 6000 ms, pause at 7500 ms
    // brings the total to 4500.
    if (currentPlayTimeStamp != 0L && !articleId.isNullOrEmpty()) {
      val playTime = playDuration[articleId] ?: 0L
      playDuration[articleId] = playTime + (System.currentTimeMillis() - currentPlayTimeStamp)
      currentPlayTimeStamp = 0
    }
  }

  fun onVideoPlayCompleted(article: LittleVideoBean, forceComplete: Boolean) {
    onVideoPlayPaused(article)
    // Null when no time was recorded for this id.
    val currentPlayDuration = playDuration[article.id]
    SensorLottieVideoApiExit(article, article.ad_item?.id ?: "0",
        currentPlayDuration.toString(), (article.videoDuration.toString())).track()
    val playbackController = TTPlayerUtil.getPlaybackController()
    // Only a forced completion with a live player reports the finish and forgets the total;
    // otherwise the total stays and keeps growing.
    if (forceComplete && playbackController.player() != null) {
      if (playbackController.player()?.duration != null) {
        ArticleByteDanceReportManager.littleReportVideoFinishPlay(article, ArticleFromPosition.LIST, currentPlayDuration)
        playDuration.remove(article.id)
      }
    }
  }

  fun onTabLevelClick() {
    LittleVideoTabFragment.isReportStop = true
    currentPlayItem?.let { videoBean ->
      currentPlayItem = null
      onVideoPlayPaused(videoBean)
      val currentPlayDuration = playDuration[videoBean.id]
      ArticleByteDanceReportManager.littleReportVideoFinishPlay(videoBean, ArticleFromPosition.LIST, currentPlayDuration)
      playDuration.remove(videoBean.id)
    }
  }

}
