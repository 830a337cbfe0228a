package cn.callerio.news.ui.debug

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.callerio.news.basic.base.BaseActivity

/**
 * Debug tool: opens a page in a plain WebView running in its own process (":debug_web"), to tell
 * problems of the web page from those of the app's WebView setup.
 */
class DebugWebViewActivity : BaseActivity() {

    companion object {
        private const val EXTRA_URL = "url"

        /** Starts the screen on [url]. */
        fun newIntent(context: Context, url: String) {
            val intent = Intent(context, DebugWebViewActivity::class.java).putExtra(EXTRA_URL, url)
            context.startActivity(intent)
        }
    }

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // links open inside this screen
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
