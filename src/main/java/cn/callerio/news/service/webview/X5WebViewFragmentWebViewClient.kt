/*
 * Web view callbacks for X5WebViewFragment that read and update the fragment's shared state. Page
 * start, finish and error events go to the fragment's hybridAdManager only when the wrapped view
 * is a SystemWebView. Each navigation is recorded and starts the search reward. Links that are not
 * http(s) are launched as external intents. Every request is blocked while a Wi-Fi proxy is
 * detected and the config limits proxies.
 */
package cn.callerio.news.service.webview

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build

import cn.callerio.news.helper.WiFiHelper
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.view.webview.game.IWebView
import cn.callerio.news.view.webview.game.IWebViewClient
import cn.callerio.news.view.webview.game.SystemWebView
import cn.callerio.news.view.webview.game.WebResourceResponseProxy

class X5WebViewFragmentWebViewClient(private val webview: IWebView, private val fragment: X5WebViewFragment): IWebViewClient {

    override fun onPageStarted(view: IWebView?, url: String?, favicon: Bitmap?) {
        try {
            // Only a SystemWebView exposes the internal web view that the ad manager needs.
            // Exceptions are swallowed so the progress reset below still runs.
            if (webview is SystemWebView) {
                fragment.hybridAdManager?.onPageStarted(webview.getInternalWebView(), url, favicon);
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Resets the progress bar for the new page: it restarts at 0 and is fully opaque.
        fragment.binding?.redpackProgress?.progress = 0
        fragment.binding?.redpackProgress?.alpha = 1F
    }

    override fun onPageFinished(view: IWebView?, url: String?) {
        // The flag is consumed once. History is cleared only after the requested page has
        // finished, so that page stays in the back stack.
        if (fragment.clearHistory) {
            fragment.mWebView.clearHistory()
            fragment.clearHistory = false
        }
        try {
            if (webview is SystemWebView) {
                fragment.hybridAdManager?.injectJavaScriptBridge(webview.getInternalWebView())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun shouldOverrideUrlLoading(view: IWebView?, url: String?): Boolean {
        // Runs for every navigation attempt, including http(s) ones that the web view then loads
        // itself.
        fragment.recordTaskHelper.currentOverrideUrl = url
        fragment.searchRewardHelper.startReward()
        // Non-http(s) links are handed to external apps
        return url?.takeIf { !it.startsWith("http:") && !it.startsWith("https:") }?.let {
            runCatching {
                // The android-app scheme is parsed only on API 22 and above. Every other
                // non-http(s) URL is parsed as an intent: URI.
                val intent: Intent = if (it.startsWith("android-app://") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    Intent.parseUri(it, Intent.URI_ANDROID_APP_SCHEME)
                } else {
                    Intent.parseUri(it, Intent.URI_INTENT_SCHEME)
                }
                // Restricts the page-supplied intent. It must accept the browsable category, it
                // loses any explicit component or selector, and the URI permission grant flags are
                // stripped from it.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null
                intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                // A null result means no installed activity can handle the intent, so the user
                // gets the failure toast instead of a crash.
                val info = fragment.requireActivity().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                if (info != null) {
                    fragment.startActivity(intent)
                } else {
                    ToastUtils.showToast("打开外部应用失败，请检查应用是否安装！")
                }
            }.onFailure {
                it.printStackTrace()
                ToastUtils.showToast("打开外部应用失败，请检查应用是否安装！")
            }
            // Returns true for any non-http(s) URL, even when launching failed, so the web view
            // never loads it. http(s) and null URLs return false and load normally.
            true
        } ?: false
    }

    override fun onReceivedError(view: IWebView?, errorCode: Int, description: String?, failingUrl: String?) {
        try {
            if (webview is SystemWebView) {
                fragment.hybridAdManager?.onReceivedError(webview.getInternalWebView(), errorCode, description, failingUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun shouldInterceptRequest(view: IWebView?, url: String?): WebResourceResponseProxy? {
        // While both conditions hold, the error view is shown and every request gets the same
        // fixed text body instead of the real response.
        return if(AppConfigHelper.limitWebViewProxy() && WiFiHelper.checkWiFiProxyState()) {
            fragment.showWebViewErrorView()
            WebResourceResponseProxy("application/x-javascript", "utf-8", "禁止抓包访问".byteInputStream())
        } else null
    }
}
