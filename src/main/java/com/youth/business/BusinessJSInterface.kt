package com.youth.business

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import cn.callerio.news.basic.utils.YouthToastUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * Bridge of the business (partner shop) pages, added as "YouthBusiness": the page can close itself
 * and show a toast; the page is told of its own and the app's lifecycle through its
 * window.YouthBusinessEvent(name) function, when it defines one.
 */
class BusinessJSInterface(
    private val activity: Activity,
    private val webView: WebView?,
    private val compositeDisposable: CompositeDisposable
) {

    private fun dispatchPageEvent(event: String) {
        val view = webView ?: return
        view.post {
            view.evaluateJavascript(
                "javascript:(function(){if(window.YouthBusinessEvent){window.YouthBusinessEvent('$event');}})()",
                null
            )
        }
    }

    fun onPageResume() = dispatchPageEvent("pageResume")

    fun onPagePause() = dispatchPageEvent("pagePause")

    fun onPageDestroy() {
        compositeDisposable.clear()
    }

    fun onWebGoBack() = dispatchPageEvent("webGoBack")

    /** The page asked to be told instead of closing; it decides with closePage. */
    fun interceptActivityClose() = dispatchPageEvent("closeIntercepted")

    fun onAppForeground() = dispatchPageEvent("appForeground")

    fun onAppBackground() = dispatchPageEvent("appBackground")

    @JavascriptInterface
    fun closePage() {
        activity.runOnUiThread { if (!activity.isFinishing) activity.finish() }
    }

    @JavascriptInterface
    fun showToast(message: String?) {
        YouthToastUtils.showToast(message)
    }
}
