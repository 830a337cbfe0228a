package cn.callerio.news.service.webview

import cn.callerio.news.view.webview.game.IWebView
import cn.callerio.news.view.webview.game.WebViewFactory

/**
 * The web page forced on the X5 kernel (ctype 3 and 5 pages). The page itself is X5WebViewFragment.
 */
class WebViewX5AdFragment : X5WebViewFragment() {
    override fun createWebView(): IWebView? {
        val factory = WebViewFactory(requireContext())
        return factory.x5WebView ?: factory.systemWebView
    }
}
