package com.youth.business

import android.app.Activity
import android.webkit.JavascriptInterface
import android.webkit.WebView
import cn.callerio.news.basic.utils.YouthToastUtils
import io.reactivex.disposables.CompositeDisposable

/**
 * Bridge of the partner pages, added as "android": a page can ask that the back key leads to a
 * page of its choice instead of the previous one (pending back), close itself and show a toast.
 */
class PartnerJsInterface(
    private val activity: Activity,
    private val webView: WebView?,
    private val compositeDisposable: CompositeDisposable
) {

    @Volatile
    private var pendingBack = false

    @Volatile
    private var pendingBackUrl: String? = null

    fun hasPendingBack(): Boolean = pendingBack

    fun getBackUrl(): String? = pendingBackUrl

    fun setPendingBack(pendingBack: Boolean) {
        this.pendingBack = pendingBack
    }

    fun setBackUrl(backUrl: String?) {
        pendingBackUrl = backUrl
    }

    /** The next back key opens [url]; an empty url cancels it. */
    @JavascriptInterface
    fun interceptBack(url: String?) {
        pendingBack = !url.isNullOrEmpty()
        pendingBackUrl = url
    }

    @JavascriptInterface
    fun closePage() {
        compositeDisposable.clear()
        activity.runOnUiThread { if (!activity.isFinishing) activity.finish() }
    }

    @JavascriptInterface
    fun showToast(message: String?) {
        YouthToastUtils.showToast(message)
    }
}
