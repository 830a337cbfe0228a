package cn.callerio.news.service.webview

import cn.callerio.news.view.webview.game.IWebView
import cn.callerio.news.view.webview.game.WebViewFactory

/**
 * The web page on the system kernel (pages opened as ad/task pages). The page itself is X5WebViewFragment.
 */
class WebViewAdFragment : X5WebViewFragment() {
    override fun createWebView(): IWebView? {
        val factory = WebViewFactory(requireContext())
        return factory.systemWebView ?: factory.x5WebView
    }
}
