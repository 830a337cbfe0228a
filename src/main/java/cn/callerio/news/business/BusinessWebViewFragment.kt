/*
 * Shows a web page whose address comes in the fragment arguments inside a WebView, with a title
 * bar, a progress bar and a loading-state view, and connects it to a `BusinessJSInterface` bridge.
 * `onCreateView` inflates the binding; `onActivityCreated` then reads the arguments, finishes on a
 * missing or blank URL, and sets up the WebView in a fixed order: chrome client, view client, user
 * agent, loading the page, header options taken from query parameters, and finally the bridge. The
 * header back button, the floating back button and `onOperate` id 5 all go through
 * `handleBackAction`, which steps back through WebView history or leaves the page. Lifecycle
 * callbacks and app foreground/background events are passed on to the bridge.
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
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.config.AppCons
import cn.callerio.news.databinding.FragmentBusinessWebViewBinding
import cn.callerio.news.listener.OperatListener
import cn.callerio.news.model.event.AppBackgroundEvent
import cn.callerio.news.model.event.AppForegroundEvent
import cn.callerio.news.utils.AndroidBug5497Workaround
import cn.callerio.news.utils.WebViewUtils

import com.component.common.base.BaseFragment
import com.component.common.utils.YouthStatusBarUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.business.BusinessJSInterface

/**
 * 业务层 WebViewFragment
 */
open class BusinessWebViewFragment : BaseFragment(), OperatListener {

    /**
     * Set in `onCreateView` and null before that. Every access uses safe calls, so anything run
     * before inflation does nothing instead of throwing.
     */
    private var binding: FragmentBusinessWebViewBinding? = null
    /**
     * H5
     */
    private var url: String = ""
    /**
     * Used as the header text only when it is non-empty. `onReceivedTitle` later replaces it with
     * the page's own title.
     */
    private var title: String = ""

    /**
     * 是否拦截 Activity Close
     */
    private var interceptActivityClose = false

    /**
     * When true, the next `onPageFinished` clears the WebView back history and then resets this
     * flag, so only one page load is affected.
     */
    private var clearHistory = false

    /**
     * Created in `initialView`. It stays null if construction throws, which is why every forward
     * to it uses a safe call.
     */
    private var businessJSInterface: BusinessJSInterface? = null

    /**
     * Runs after `onViewCreated`, so the loading or no-network state is already on screen before
     * any page is requested.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (null == arguments) {
            finish()
            return
        }
        url = arguments?.getString("url") ?: ""
        title = arguments?.getString(AppCons.WEBVIEW_TITLE) ?: ""
        // `isBlank` also rejects a URL made only of whitespace, so such a URL closes the page
        // instead of loading.
        if (url.isBlank()) {
            finish()
            return
        }
        if (title.isNotEmpty()) {
            binding?.tvBusinessWebViewTitle?.text = title
        }

        // The clients and the user agent are set before `finalLoadUrl`, so the first request and
        // its callbacks already use them. The bridge in `initialView` is only registered after the
        // load has been issued.
        binding?.wbBusinessWebViewContent?.apply {
            WebViewUtils.initWebViewSettings(this) //初始化 webview 配置
            WebViewUtils.setDownloadListener(requireActivity(), this, compositeDisposable) //配置下载功能

            initialWebChromeClient() // client
            initialWebViewClient() // client
            initialUserAgent() // agent
            finalLoadUrl() // load url
            initFullScreenBar() //沉浸式状态栏
            initialView()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBusinessWebViewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 网络状态检查
        checkNetworkState()
        //返回按钮处理事件
        binding?.ivBusinessWebViewBack?.setOnClickListener { v: View ->
            handleBackAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //关闭按钮处理事件
        binding?.tvBusinessWebViewClose?.setOnClickListener { v: View ->
            baseActivity?.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        //悬浮的返回按钮处理事件
        binding?.ivBusinessWebViewFloatBack?.setOnClickListener { v: View ->
            handleBackAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    /**
     * 检测网络异常
     */
    private fun checkNetworkState() {
        // With no network, a tap on the no-network view reloads the WebView. Otherwise the loading
        // state stays until `onProgressChanged` reaches 80.
        if (!YouthNetworkUtils.isAvailable()) {
            binding?.svBusinessWebViewLoading?.showNoNetwork()
            binding?.svBusinessWebViewLoading?.setOnNoNetworkClickListener { v: View ->
                binding?.wbBusinessWebViewContent?.reload()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        } else {
            binding?.svBusinessWebViewLoading?.showLoading()
        }
    }

    /**
     * Only option id 5 is handled; every other id is ignored.
     */
    override fun onOperate(optionId: Int, bundle: Bundle?) {
        // 5: 页面返回键
        if (optionId == 5) {
            handleBackAction()
        }
    }

    override fun onResume() {
        super.onResume()
        businessJSInterface?.onPageResume()
    }

    override fun onPause() {
        super.onPause()
        businessJSInterface?.onPagePause()
    }

    override fun onDestroy() {
        // `super.onDestroy` and the bridge call share one try. If `super` throws, the bridge is
        // never told and the exception is only printed.
        try {
            super.onDestroy()
            businessJSInterface?.onPageDestroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.wbBusinessWebViewContent?.also {
            WebViewUtils.destroyWebView(it)
        }
    }

    /**
     * 初始化 WebChromeClient
     */
    private fun initialWebChromeClient() {
        // `currentProgress` lives in this client object, so the value is kept between progress
        // callbacks of the same WebView.
        val webChromeClient = object : WebChromeClient() {
            private var currentProgress = 0
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                // The dialog is shown only for a non-empty message and a non-null result. It
                // cannot be cancelled, so the page script stays blocked until OK confirms. Any
                // other case falls back to the default handling.
                if (!message.isNullOrEmpty() && result != null) {
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle("提示")
                    builder.setMessage(message)
                    builder.setPositiveButton(android.R.string.ok) { dialog, which ->
                        result.confirm()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    builder.setCancelable(false)
                    builder.create().show()
                    return true
                }
                return super.onJsAlert(view, url, message, result)
            }

            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                // `message?.isEmpty() != true` is true for a null or a non-empty message, so only
                // an empty string falls through to the default. Back-dismissal and the Cancel
                // button both cancel the result, so the script always gets an answer.
                if (message?.isEmpty() != true && result != null) {
                    val builder = AlertDialog.Builder(requireActivity())
                    builder.setTitle("提示")
                    builder.setMessage(message)
                    builder.setPositiveButton(android.R.string.ok) { dialog, which ->
                        result.confirm()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    builder.setOnCancelListener { result.cancel() }
                    builder.setNegativeButton(android.R.string.cancel) { dialog, which ->
                        result.cancel()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    builder.create().show()
                    return true
                }
                return super.onJsConfirm(view, url, message, result)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!title.isNullOrEmpty()) {
                    // Titles are cut to fit the header. A 12-character title shows its first 10
                    // characters plus "...", while a 10-character title is shown whole.
                    if (title.length > 10) {
                        binding?.tvBusinessWebViewTitle?.text = "${title.substring(0, 10)}..."
                    } else {
                        binding?.tvBusinessWebViewTitle?.text = title
                    }
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                currentProgress = newProgress
                binding?.pbBusinessWebViewProgress?.progress = currentProgress
                // The two thresholds differ. At progress 70 the bar is already fading over 300 ms,
                // but the loading view is still shown until 80. The fade is started again on every
                // callback at 60 or above.
                if (newProgress >= 60) {
                    binding?.pbBusinessWebViewProgress?.also { ViewCompat.animate(it).alpha(0f).setDuration(300) }
                }
                //整个网页加载过程中切换状态为 主内容区正常显示
                if (currentProgress >= 80) {
                    binding?.svBusinessWebViewLoading?.showContent()
                }
            }
        }
        binding?.wbBusinessWebViewContent?.webChromeClient = webChromeClient
    }

    /**
     * 初始化 WebViewClient
     */
    private fun initialWebViewClient() {
        binding?.wbBusinessWebViewContent?.webViewClient = object : WebViewClient() {

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Resets the bar faded by `onProgressChanged` on the previous page, so it shows
                // again from zero.
                binding?.pbBusinessWebViewProgress?.progress = 0
                binding?.pbBusinessWebViewProgress?.alpha = 1f
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (clearHistory) {
                    binding?.wbBusinessWebViewContent?.clearHistory()
                    clearHistory = false
                }
            }

            /**
             * 如果是其他协议 则用别的协议打开
             */
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A URL not starting with "http" (which also covers "https"), such as a mailto:
                // link, is handed to the system as ACTION_VIEW and the WebView does not load it.
                // If `startActivity` throws, for example because no app handles the scheme, the
                // default handling decides.
                if (!url.isNullOrEmpty() && !url.startsWith("http") && !url.startsWith("https")) {
                    return try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                        true
                    } catch (e: Exception) {
                        e.printStackTrace()
                        super.shouldOverrideUrlLoading(view, url)
                    }
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling stops the load of any page whose certificate fails.
                handler?.cancel()
            }
        }
    }

    private fun initialUserAgent() {
        // A non-empty user agent argument first removes all WebView cookies and then replaces the
        // agent string. An empty one keeps both the default agent and the existing cookies.
        val userAgent = arguments?.getString(AppCons.USER_AGENT) ?: ""
        if (userAgent.isNotEmpty()) {
            clearCookies()
            binding?.wbBusinessWebViewContent?.settings?.userAgentString = userAgent
        }
    }

    private fun clearCookies() {
        // version >= 5.1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
        } else { // version < 5.1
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
     * 加载网页
     */
    private fun finalLoadUrl() {
        if (url.isEmpty()) {
            return
        }
        // `loadUrlWithCookie` returns a URL. If that URL contains "disclose" and the host is a
        // `MoreActivity`, swipe-back is turned off. `assistEnable` lets subclasses skip the
        // keyboard-resize workaround.
        RunUtils.run {
            val finalUrl = binding?.wbBusinessWebViewContent?.loadUrlWithCookie(url)

            try {
                if (baseActivity != null && baseActivity is MoreActivity) {
                    val moreActivity = baseActivity as MoreActivity
                    if (finalUrl != null && finalUrl.contains("disclose")) {
                        moreActivity.setSwipeBackEnable(false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (assistEnable()) {
                AndroidBug5497Workaround.assistActivity(activity)
            }
        }
    }

    /**
     * 全屏相关状态栏处理
     */
    private fun initFullScreenBar() {
        if (url.isEmpty()) {
            return
        }
        try {
            // Header options come from the page URL's query parameters. `full_screen=1` hides the
            // header, `back_flag=1` shows the floating back button, and `intercept_close=1` hands
            // the final back action to the bridge; any other value is ignored. `bar_color` is used
            // without its "#", so `bar_color=ff0000` becomes "#ff0000".
            val uri = Uri.parse(url)
            val fullScreen = uri.getQueryParameter("full_screen")
            val barColor = uri.getQueryParameter("bar_color")
            val backFlag = uri.getQueryParameter("back_flag")
            val interceptClose = uri.getQueryParameter("intercept_close")
            if (!fullScreen.isNullOrEmpty() && "1" == fullScreen) {
                binding?.clBusinessWebViewHeader?.visibility = View.GONE
            }
            if (!backFlag.isNullOrEmpty() && "1" == backFlag) {
                binding?.ivBusinessWebViewFloatBack?.visibility = View.VISIBLE
            }
            if (!barColor.isNullOrEmpty()) {
                YouthStatusBarUtils.setStatusBar(this, "#$barColor")
            }
            if (!interceptClose.isNullOrEmpty() && "1" == interceptClose) {
                interceptActivityClose = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initialView() {
        try {
            // The bridge is exposed to page scripts under the name "YouthBusiness". If
            // construction throws, nothing is registered and `businessJSInterface` stays null.
            businessJSInterface = BusinessJSInterface(requireActivity(), binding?.wbBusinessWebViewContent, compositeDisposable)
            binding?.wbBusinessWebViewContent?.addJavascriptInterface(businessJSInterface, "YouthBusiness")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理返回事件
     */
    private fun handleBackAction() {
        // When there is history, the WebView goes back, the bridge is told, and the close button
        // appears so the user can leave in one tap. Without history, the page closes unless
        // `intercept_close` was set, in which case the bridge handles it.
        if (null != binding?.wbBusinessWebViewContent && binding?.wbBusinessWebViewContent?.canGoBack() == true) {
            binding?.wbBusinessWebViewContent?.goBack() //回退上一个网页
            businessJSInterface?.onWebGoBack()
            binding?.tvBusinessWebViewClose?.visibility = View.VISIBLE
        } else {
            if (interceptActivityClose) {
                businessJSInterface?.interceptActivityClose()
            } else {
                finish()
            }
        }
    }

    override fun onRegisterEvent() {
        val rxStickyBus = RxStickyBus.getInstance()
        // The subscriptions are tied to this fragment's lifecycle. The bus is sticky, so an event
        // sent before registration can still be delivered.
        rxStickyBus.toObservable(lifecycle, AppForegroundEvent::class.java, this::appForegroundEvent)
        rxStickyBus.toObservable(lifecycle, AppBackgroundEvent::class.java, this::appBackgroundEvent)
    }

    // 这里面不做耗时处理 否则事件卡住
    private fun appForegroundEvent(event: AppForegroundEvent) {
        businessJSInterface?.onAppForeground()
    }

    // 这里面不做耗时处理 否则事件卡住
    private fun appBackgroundEvent(event: AppBackgroundEvent) {
        businessJSInterface?.onAppBackground()
    }

    /**
     * Returns true by default; a subclass can override it to return false and skip
     * `AndroidBug5497Workaround` after the page load starts.
     */
    protected open fun assistEnable(): Boolean {
        return true
    }
}
