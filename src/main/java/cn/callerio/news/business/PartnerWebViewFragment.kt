/*
 * Shows a partner web page in a WebView inside a fragment, taking the address, title and optional
 * user agent from the fragment arguments. onCreateView inflates the binding. onViewCreated shows
 * the loading or no-network state and wires the back and close buttons. onActivityCreated then
 * configures the WebView in a fixed order: settings and downloads, chrome client, view client,
 * user agent, page load, URL-driven header options and the JS bridge. The two clients drive the
 * progress bar, the title text and the bridge's pending-back state, and handleBackAction checks
 * that state before it falls back to WebView history.
 */
package cn.callerio.news.business

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat

import cn.callerio.news.base.MoreActivity
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.config.AppCons
import cn.callerio.news.databinding.FragmentPartnerWebViewBinding
import cn.callerio.news.listener.OperatListener
import cn.callerio.news.utils.AndroidBug5497Workaround
import cn.callerio.news.utils.WebViewUtils

import com.component.common.base.BaseFragment
import com.component.common.utils.YouthStatusBarUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.youth.business.PartnerJsInterface

/**
 * Open so subclasses can override assistEnable; as an OperatListener it lets a host forward back
 * requests through onOperate.
 */
open class PartnerWebViewFragment : BaseFragment(), OperatListener {
    /**
     * Filled from the "url" argument; an empty or blank value closes the screen before any WebView
     * setup.
     */
    private var url = ""
    private var title = ""
    /**
     * When true, the next onPageFinished clears WebView history and resets the flag, so the clear
     * happens once per setting.
     */
    private var clearHistory = false
    private var binding: FragmentPartnerWebViewBinding? = null
    /**
     * Created in initialJSInterface, the last setup step; it stays null if that step throws, and
     * every use goes through safe calls, so back handling then relies on WebView history alone.
     */
    private var partnerJSInterface: PartnerJsInterface? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Missing arguments and an empty or blank url both end in finish(); the early return keeps
        // the WebView from being configured.
        if (arguments != null) {
            url = arguments?.getString("url") ?: ""
            title = arguments?.getString(AppCons.WEBVIEW_TITLE) ?: ""
            if (url.isEmpty() || url.isBlank()) {
                finish()
                return
            }
            // The argument title is shown as given until onReceivedTitle replaces it with the
            // page's own title.
            if (title.isNotEmpty()) {
                binding?.tvPartnerWebViewTitle?.text = title
            }
            binding?.wbPartnerWebViewContent?.let {
                WebViewUtils.initWebViewSettings(it)
                WebViewUtils.setDownloadListener(
                    requireActivity(), it, compositeDisposable
                )
                // Both clients are installed before requestActualUrl so the first page's start,
                // progress and title callbacks reach them; initialUserAgent also runs before the
                // load so cleared cookies and the new agent apply to the first request.
                initialWebChromeClient()
                initialWebViewClient()
                initialUserAgent()
                requestActualUrl()
                initialSpecialParams()
                initialJSInterface()
            }
        } else {
            finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPartnerWebViewBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before onActivityCreated reads the arguments; with a network it shows the
        // loading state, which onProgressChanged later swaps for the content.
        checkNetworkState()
        //返回
        binding?.ivPartnerWebViewBack?.setOnClickListener {
            handleBackAction()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //关闭
        binding?.tvPartnerWebViewClose?.setOnClickListener {
            activity?.finish()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //悬浮的返回按钮
        binding?.ivPartnerWebViewFloatBack?.setOnClickListener {
            handleBackAction()

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Option id 5 is handled as a back request; every other id is ignored.
     */
    override fun onOperate(optionId: Int, bundle: Bundle?) {
        if (optionId == 5) {
            handleBackAction()
        }
    }

    /**
     * Releases the WebView through WebViewUtils when the fragment's view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.wbPartnerWebViewContent?.let {
            WebViewUtils.destroyWebView(it)
        }
    }

    /**
     * 初始化WebChromeClient
     */
    private fun initialWebChromeClient() {
        val chromeClient: WebChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,  url: String?, message: String?,  result: JsResult?): Boolean {
                // The custom dialog is used when result is present and message is null or
                // non-empty; an empty message falls through to the default handling. Returning
                // true tells the WebView the alert is handled, and since the dialog cannot be
                // cancelled, pressing OK and its confirm call is the only way the page's script
                // continues.
                return if ((message == null || message.isNotEmpty()) && result != null) {
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle("提示")
                    builder.setMessage(message)
                    builder.setPositiveButton(android.R.string.ok) { dialog, which ->
                        result.confirm()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                    builder.setCancelable(false)
                    builder.create().show()
                    true
                } else {
                    super.onJsAlert(view, url, message, result)
                }
            }

            override fun onJsConfirm(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                // Same guard as the alert; OK confirms, while Cancel and a back-press dismissal
                // through the cancel listener both cancel, so the page's confirm() gets an answer
                // either way.
                return if ((message == null || message.isNotEmpty()) && result != null) {
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle("提示")
                    builder.setMessage(message)
                    builder.setPositiveButton(android.R.string.ok) { dialog, which ->
                        result.confirm()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                    builder.setNegativeButton(android.R.string.cancel) { dialog, which ->
                        result.cancel()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                    builder.setOnCancelListener { result.cancel() }
                    builder.create().show()
                    true
                } else {
                    super.onJsConfirm(view, url, message, result)
                }
            }

            // A title longer than 10 characters keeps its first 10 and gains an ellipsis, e.g. a
            // 14-character title shows 10 characters plus "..."; null or empty titles leave the
            // current text unchanged.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                title?.apply {
                    if (isNotEmpty()) {
                        if (length > 10) {
                            binding?.tvPartnerWebViewTitle?.text = "${substring(0, 10)}..."
                        } else {
                            binding?.tvPartnerWebViewTitle?.text = this
                        }
                    }
                }
            }

            // From 80 percent on, the bar fades to alpha 0 over 300 ms and the loading view
            // switches to content, so the page shows before loading completes; this branch can run
            // for several progress values at or above 80.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding?.pbPartnerWebViewProgress?.progress = newProgress
                if (newProgress >= 80) {
                    binding?.pbPartnerWebViewProgress?.let {
                        ViewCompat.animate(
                            it
                        ).alpha(0f).duration = 300
                    }
                    binding?.svPartnerWebViewLoading?.showContent()
                }
            }
        }
        binding?.wbPartnerWebViewContent?.webChromeClient = chromeClient
    }

    /**
     * 初始化WebViewClient
     */
    private fun initialWebViewClient() {
        binding?.wbPartnerWebViewContent?.webViewClient = object : WebViewClient() {

            // Each page start puts the bar back at 0 and fully opaque, undoing the fade left from
            // the previous load.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding?.pbPartnerWebViewProgress?.progress = 0
                binding?.pbPartnerWebViewProgress?.alpha = 1f

                //每次网页加载的时候，重置pendingBack
                partnerJSInterface?.setPendingBack(false)
                partnerJSInterface?.setBackUrl(null)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                //清空浏览记录
                if (clearHistory) {
                    binding?.wbPartnerWebViewContent?.clearHistory()
                    clearHistory = false
                }
            }

            // Non-empty URLs not starting with "http" go to the system as an ACTION_VIEW intent,
            // e.g. a custom-scheme link opens a matching app, and true keeps the WebView from
            // loading it. If startActivity throws, for instance when no app handles it, the
            // default handling decides; null, empty and http(s) URLs go to the default too.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                //不是http或者https，拦截
                return if (url != null && url.isNotEmpty() && !(url.startsWith("http") || url.startsWith(
                        "https"
                    ))
                ) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            // Any SSL error cancels the request, so a page with a certificate problem does not
            // load.
            override fun onReceivedSslError(
                view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                handler?.cancel()
            }
            
        }
    }

    /**
     * Only the no-network state gets a click listener, which retries by reloading the WebView.
     */
    private fun checkNetworkState() {
        if (!YouthNetworkUtils.isAvailable()) {
            binding?.svPartnerWebViewLoading?.showNoNetwork()
            binding?.svPartnerWebViewLoading?.setOnNoNetworkClickListener(View.OnClickListener {
                binding?.wbPartnerWebViewContent?.reload()

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            })
        } else {
            binding?.svPartnerWebViewLoading?.showLoading()
        }
    }

    /**
     * 设置user-agent
     */
    private fun initialUserAgent() {
        // Cookies are cleared only when a user agent argument is supplied, and before the new
        // agent is set; without one the WebView keeps its default agent and cookies.
        val ua = arguments?.getString(AppCons.USER_AGENT) ?: ""
        if (ua.isNotEmpty()) {
            clearCookies()
            val settings = binding?.wbPartnerWebViewContent?.settings
            settings?.userAgentString = ua
        }
    }

    /**
     * 清除cookie
     */
    private fun clearCookies() {
        // API 22 and above remove cookies through CookieManager and flush them to storage; older
        // versions wrap the removal in CookieSyncManager and sync afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else {
            val cookieSyncManager = CookieSyncManager.createInstance(requireContext())
            cookieSyncManager.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncManager.stopSync()
            cookieSyncManager.sync()
        }
    }

    /**
     * The page loads through loadUrlWithCookie; when the value it returns contains "disclose",
     * swipe-back is turned off on a MoreActivity host. assistEnable decides whether
     * AndroidBug5497Workaround is attached to the activity. Any exception is printed and
     * swallowed, leaving the loading view as it was.
     */
    private fun requestActualUrl() {
        if (url.isEmpty()) {
            return
        }
        try {
            val actualUrl = binding?.wbPartnerWebViewContent?.loadUrlWithCookie(url)
            if (actualUrl != null && actualUrl.contains("disclose")) {
                if (activity != null && activity is MoreActivity) {
                    (activity as MoreActivity).setSwipeBackEnable(false)
                }
            }
            if (assistEnable()) {
                AndroidBug5497Workaround.assistActivity(activity)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * 初始化特殊参数
     */
    private fun initialSpecialParams() {
        // Reads three query parameters from url: full_screen equal to "1" hides the header,
        // back_flag equal to "1" shows the floating back button, and a non-empty bar_color gets a
        // "#" prefix and becomes the status bar colour, e.g. bar_color=ff0000 gives "#ff0000".
        // Exceptions from these steps are printed and ignored.
        try {
            if (url.isNotEmpty()) {
                val uri = Uri.parse(url)

                //是否可以回退
                val backFlag = uri.getQueryParameter("back_flag")

                //是否全屏
                val fullScreen = uri.getQueryParameter("full_screen")

                //状态栏颜色
                val barColor = uri.getQueryParameter("bar_color")
                if (!fullScreen.isNullOrEmpty() && "1" == fullScreen) {
                    //全屏的页面不显示标题栏
                    binding?.clPartnerWebViewHeader?.visibility = View.GONE
                }
                if (!backFlag.isNullOrEmpty() && "1" == backFlag) {
                    //如果可以回退的
                    binding?.ivPartnerWebViewFloatBack?.visibility = View.VISIBLE
                }
                if (!barColor.isNullOrEmpty()) {
                    //设置状态栏颜色
                    YouthStatusBarUtils.setStatusBar(this, "#$barColor")
                }
            }
        } catch (ignored: java.lang.Exception) {
            ignored.printStackTrace()
        }
    }


    /**
     * 初始化js通信
     */
    private fun initialJSInterface() {
        try {
            // Page scripts reach the bridge under the name "android"; it shares the fragment's
            // compositeDisposable.
            partnerJSInterface = PartnerJsInterface(requireActivity(), binding?.wbPartnerWebViewContent, compositeDisposable)
            binding?.wbPartnerWebViewContent?.addJavascriptInterface(partnerJSInterface, "android")
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * A pending back from the bridge with a non-empty back URL takes precedence: that URL is
     * loaded, passed to JSHookAop, and the pending state cleared so the next press uses history.
     * Otherwise the WebView goes back one page and shows the close button, or the screen finishes
     * when there is no history. Nothing happens once the binding's WebView is gone.
     */
    private fun handleBackAction() {
        binding?.wbPartnerWebViewContent?.let {
            val hasPendingBack = partnerJSInterface?.hasPendingBack() == true
            if (hasPendingBack) {
                val backUrl = partnerJSInterface?.getBackUrl()
                if (!backUrl.isNullOrEmpty()) {
                    it.loadUrl(partnerJSInterface?.getBackUrl())

                    JSHookAop.loadUrl(it, partnerJSInterface?.getBackUrl())
                    partnerJSInterface?.setPendingBack(false)
                    partnerJSInterface?.setBackUrl(null)

                    return
                }
            }

            val canGoBack = it.canGoBack()
            if (canGoBack) {
                it.goBack()
                binding?.tvPartnerWebViewClose?.visibility = View.VISIBLE
            } else {
                finish()
            }
        }
    }

    /**
     * Subclasses return false to keep requestActualUrl from attaching AndroidBug5497Workaround.
     */
    protected open fun assistEnable(): Boolean {
        return true
    }
}
