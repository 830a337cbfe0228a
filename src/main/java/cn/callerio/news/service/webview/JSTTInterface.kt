/*
 * Exposes a bridge that lets page JavaScript open a short-video detail screen. The page passes a
 * JSON string, which is parsed into a TTVideoModel. On the UI thread the page's named callback
 * runs first, then LittleVideoTTActivity opens with the model's data.
 */
package cn.callerio.news.service.webview

import android.app.Activity
import android.webkit.JavascriptInterface

import cn.callerio.news.basic.utils.YouthJsonUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.ui.littlevideo.LittleVideoTTActivity
import cn.callerio.news.view.webview.game.IWebView

class JSTTInterface(private val activity: Activity, private val webView: IWebView) {

    @JavascriptInterface
    fun jumpDetailPage(data: String?) {
        YouthLogger.d(TAG, "jumpDetailPage:  $data")
        // When parsing gives null, the call returns without a callback.
        val model = YouthJsonUtils.fromJson(data, TTVideoModel::class.java) ?: return
        // JavascriptInterface methods run off the main thread, so WebView and activity calls are
        // posted to the UI thread.
        YouthThreadUtils.runOnUiThread(Runnable {
            //先回调前端，表示动作已响应
            webView.evaluateJavascript("javascript:${model.callbackApi}()", null)
            val article = model.data
            LittleVideoTTActivity.toActivity(activity, article)
        })
    }

    companion object {

        private const val TAG = "JSTTInterface"
    }
}
