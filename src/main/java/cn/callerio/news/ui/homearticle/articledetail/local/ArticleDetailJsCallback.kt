package cn.callerio.news.ui.homearticle.articledetail.local

/**
 * The calls the article page's script makes to the app (added as "kdwebview"). The page that
 * shows the article implements them (each one a @JavascriptInterface method).
 */
abstract class ArticleDetailJsCallback {
    /** The page can now receive script calls. */
    abstract fun reportRender()

    /** The page started a video (other audio stops). */
    abstract fun startVideo()

    /** The article finished rendering. */
    abstract fun successRender()

    /** The author line was clicked. */
    abstract fun accountDetails()

    /** The follow button was clicked. */
    abstract fun accountFollow()

    abstract fun startPlayAudio()

    abstract fun pausePlayAudio()

    abstract fun stopPlayAudio()
}
