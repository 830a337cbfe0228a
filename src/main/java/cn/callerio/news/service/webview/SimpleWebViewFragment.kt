package cn.callerio.news.service.webview

import cn.callerio.news.view.webview.game.IWebView
import cn.callerio.news.view.webview.game.WebViewFactory

/**
 * The simple web page (title and page) on the system kernel. The page itself is X5WebViewFragment.
 */
class SimpleWebViewFragment : X5WebViewFragment() {
    override fun createWebView(): IWebView? {
        val factory = WebViewFactory(requireContext())
        return factory.systemWebView ?: factory.x5WebView
    }
}
