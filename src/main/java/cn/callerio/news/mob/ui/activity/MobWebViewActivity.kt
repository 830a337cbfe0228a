package cn.callerio.news.mob.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.youth.mob.basic.R

/**
 * Web page of an ad: its landing page, privacy policy or permission list. The url comes in the
 * "Youth_Url" extra; links that are not http(s) are handed to the system (app deep links, markets).
 */
open class MobWebViewActivity : Activity() {

    companion object {
        const val EXTRA_URL = "Youth_Url"
        const val EXTRA_TITLE = "Youth_Title"
    }

    private var webView: WebView? = null
    private var progressView: ProgressBar? = null
    private var loadingView: View? = null
    private var titleView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mob_media_activity_web_view)
        progressView = requireViewById(R.id.pb_web_progress)
        loadingView = requireViewById(R.id.rl_web_loading)
        titleView = requireViewById(R.id.tv_web_title)
        requireViewById<View>(R.id.iv_web_back).setOnClickListener { onBackPressed() }

        val url = loadPageUrl()
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        titleView?.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        webView = createWebView().also {
            requireViewById<FrameLayout>(R.id.web_container).addView(
                it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            it.loadUrl(url)
        }
    }

    /** The page to open. */
    protected open fun loadPageUrl(): String? = intent.getStringExtra(EXTRA_URL)

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(): WebView = WebView(this).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                if (uri.scheme == "http" || uri.scheme == "https") return false
                openExternal(uri)
                return true
            }

            override fun onPageFinished(view: WebView, url: String?) {
                loadingView?.visibility = View.GONE
                if (titleView?.text.isNullOrEmpty()) titleView?.text = view.title.orEmpty()
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressView?.progress = newProgress
                progressView?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                if (intent.getStringExtra(EXTRA_TITLE).isNullOrEmpty()) titleView?.text = title.orEmpty()
            }
        }
    }

    private fun openExternal(uri: Uri) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            // no app handles the link: the page stays
        }
    }

    override fun onBackPressed() {
        val view = webView
        if (view != null && view.canGoBack()) view.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }
}
