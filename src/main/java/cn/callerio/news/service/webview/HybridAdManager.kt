package cn.callerio.news.service.webview

import android.graphics.Bitmap
import android.os.SystemClock
import android.webkit.WebView
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.service.point.sensors.SensorsUtils

/**
 * The page side of a web page: times each load (reported as "web_page_load") and tells the page
 * when the app's bridge is ready.
 */
class HybridAdManager {
    private var loadStart = 0L

    fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        loadStart = SystemClock.elapsedRealtime()
    }

    /** Fires the "YouthBridgeReady" event in the page and reports the load time. */
    fun injectJavaScriptBridge(view: WebView) {
        view.evaluateJavascript(
            "(function(){try{document.dispatchEvent(new Event('YouthBridgeReady'));}catch(e){}})()",
            null
        )
        if (loadStart > 0) {
            SensorsUtils.reportTime("web_page_load", SystemClock.elapsedRealtime() - loadStart)
            loadStart = 0
        }
    }

    fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        loadStart = 0
        YouthLogger.e(TAG, "page error $errorCode $description: $failingUrl")
    }

    private companion object {
        const val TAG = "HybridAdManager"
    }
}
