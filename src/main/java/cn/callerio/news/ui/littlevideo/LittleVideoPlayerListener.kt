/*
 * Callbacks for playback and ad-show events, each receiving the LittleVideoBean concerned.
 */
package cn.callerio.news.ui.littlevideo

import cn.callerio.news.model.LittleVideoBean

interface LittleVideoPlayerListener {
    fun onStart(article: LittleVideoBean)
    fun onComplete(article: LittleVideoBean, forceComplete: Boolean)
    fun onPause(article: LittleVideoBean)
    fun onResume(article: LittleVideoBean)
    fun onAdShow(article: LittleVideoBean)
}
