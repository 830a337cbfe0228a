package cn.callerio.news.ui.homearticle.articledetail.local

import cn.callerio.news.model.Article
import cn.callerio.news.musci.CustomMusicManager
import cn.callerio.news.ui.music.view.SongPlayStateViewManager
import cn.callerio.news.view.webview.game.IWebView

/**
 * Plays the article's audio when its page asks (start/pause/stop from the page script), shows
 * the floating player, and tells the page the play state ("native_audio_state": playing,
 * paused, stopped).
 */
class ArticleDetailSongJsHelper(
    private val webView: IWebView?,
    private val audioUrl: String?,
    private val article: Article?
) {
    private var playing = false

    fun startPlayAudio() {
        val url = audioUrl?.takeIf { it.isNotEmpty() } ?: return
        val manager = CustomMusicManager.instance()
        manager.stop()
        manager.prepare(url, mapOf(), false, 1.0f, true, null)
        playing = true
        SongPlayStateViewManager.changeToReadArticle(manager, article?.thumb) { false }
        notifyPage("playing")
    }

    fun pausePlayAudio() {
        if (!playing) return
        CustomMusicManager.instance().pause()
        playing = false
        notifyPage("paused")
    }

    fun stopPlayAudio() {
        CustomMusicManager.instance().stop()
        playing = false
        SongPlayStateViewManager.changeToEmpty()
        notifyPage("stopped")
    }

    private fun notifyPage(state: String) {
        webView?.callHandler("native_audio_state", state, null)
    }
}
