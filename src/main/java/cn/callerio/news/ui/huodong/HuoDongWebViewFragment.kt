/*
 * Hosts one WebView made in code with JavaScript and DOM storage on, and loads the special-page
 * URL from the home style config once the view exists. A plain WebViewClient keeps links inside
 * the view, and tryBackPressed walks its history.
 */
package cn.callerio.news.ui.huodong

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.callerio.news.ui.homearticle.HomeBaseFragment
import cn.callerio.news.ui.splash.helper.AppConfigHelper

/**
 * The activity ("活动") tab: the configured activity page in a web view; links stay inside.
 */
class HuoDongWebViewFragment : HomeBaseFragment() {

    private var webView: WebView? = null

    override fun isHomeFragment(): Boolean = true

    /**
     * Takes the tab title from the config, falling back to "活动" when it has none.
     */
    override fun getFragmentName(): String = AppConfigHelper.getHomeStyleConfig().special.title ?: "活动"

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val web = WebView(inflater.context)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        web.webViewClient = WebViewClient()
        webView = web
        return web
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPage()
    }

    private fun loadPage() {
        val url = AppConfigHelper.getHomeStyleConfig().special.url
        if (!url.isNullOrEmpty()) webView?.loadUrl(url)
    }

    override fun notifyNetChange() {
        // url stays null until a load has started, so a page already shown is not reloaded on a
        // network change.
        if (webView?.url == null) loadPage()
    }

    override fun onTabClick(lastPos: Int, curPos: Int) {
        // Only a tap on the tab that is already selected reloads the page.
        if (lastPos == curPos) webView?.reload()
    }

    /** Goes back inside the page; false when there is nothing to go back to. */
    fun tryBackPressed(): Boolean {
        val web = webView ?: return false
        if (web.canGoBack()) {
            web.goBack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        // Destroyed before super and the field cleared, so later calls such as tryBackPressed see
        // null and return false.
        webView?.destroy()
        webView = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): HuoDongWebViewFragment = HuoDongWebViewFragment()
    }
}
