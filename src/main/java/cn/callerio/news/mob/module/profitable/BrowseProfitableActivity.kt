/*
 * Runs a timed web-browsing task: it reads a task id, URL and mode from the launching intent,
 * embeds a web view made by WebViewFactory, loads the URL and asks the view model for the task
 * detail. The view model's parameter and detail results are passed to BrowseProfitableHelper. The
 * helper also holds the web view, drives the countdown and prompt views, and reports status
 * strings back through a listener. "Reward" triggers a completion report, "Complete" triggers a
 * reward request and "Finished" swaps the label icon. Lifecycle callbacks pause and resume the web
 * view and the helper's countdown together, and when proxies are limited by configuration and a
 * Wi-Fi proxy is active, the page shows its error state.
 */
package cn.callerio.news.mob.module.profitable

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.basic.base.interfaces.ImmersiveBarInfo
import cn.callerio.news.basic.ext.ifNullOrEmpty
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.runMainThreadDelayed
import cn.callerio.news.config.AppCons
import cn.callerio.news.databinding.ActivityBrowseProfitableBinding
import cn.callerio.news.helper.WiFiHelper
import cn.callerio.news.mob.module.profitable.helper.BrowseProfitableHelper
import cn.callerio.news.mob.module.profitable.viewModel.BrowseProfitableViewModel
import cn.callerio.news.service.point.sensors.IActivitySensorsTrackerListener
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorDeviceInfoParam
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.WebViewUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.webview.game.IFileChooserParams
import cn.callerio.news.view.webview.game.IJsResult
import cn.callerio.news.view.webview.game.IValueCallback
import cn.callerio.news.view.webview.game.IWebChromeClient
import cn.callerio.news.view.webview.game.IWebView
import cn.callerio.news.view.webview.game.IWebViewClient
import cn.callerio.news.view.webview.game.WebResourceResponseProxy
import cn.callerio.news.view.webview.game.WebViewFactory
import cn.callerio.news.view.webview.game.X5WebView
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView
import java.io.ByteArrayInputStream
import java.util.Locale
import java.util.regex.Pattern

/**
 * Also supplies the analytics page name and title through IActivitySensorsTrackerListener, at the
 * end of the class.
 */
class BrowseProfitableActivity : BaseActivity(), IActivitySensorsTrackerListener {

    companion object {

        /**
         * 启动浏览网页任务页面
         * @param context           上下文
         * @param bundle            任务参数
         */
        @JvmStatic
        fun toStartActivity(context: Context, bundle: Bundle) {
            // Every extra in the bundle is copied; onCreate finishes at once unless TASK_ID, "url"
            // and TASK_MODE are all present and non-empty.
            with(Intent(context, BrowseProfitableActivity::class.java)) {
                putExtras(bundle)
                context.startActivity(this)
            }
        }
    }

    /**
     * Used as the log tag for every YouthLogger call below.
     */
    private val classTarget = BrowseProfitableActivity::class.java.simpleName

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityBrowseProfitableBinding.inflate(LayoutInflater.from(activity)) }

    /**
     * Stays null when onCreate returns early, so every later use goes through a safe call.
     */
    private var viewModel: BrowseProfitableViewModel? = null

    /**
     * Created only after the web view exists and the proxy check passes; cleared in onDestroy
     * after its resources are recycled.
     */
    private var browseProfitableHelper: BrowseProfitableHelper? = null

    private var iWebView: IWebView? = null

    override fun getImmersiveBarInfo(): ImmersiveBarInfo {
        return ImmersiveBarInfo(true, true, 0, -1)
    }

    private var browseTaskId = ""

    private var browseTaskUrl = ""

    private var browseTaskMode = ""

    @Volatile
    private var reportBrowseTaskStart = false

    /**
     * Read once from preferences; the first time the guide is scheduled, both this copy and the
     * stored preference are set to false, so it appears at most once.
     */
    private var showBrowseProfitableGuide = false

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        val currentWindow = activity.window
        // The translucent status flag is added before super.onCreate, and the header is then
        // padded by the status bar height so its content starts below the bar.
        currentWindow.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.browseProfitableHeader.setPadding(0, YouthResUtils.getStatusHeight(), 0, 0)

        browseTaskId = intent?.getStringExtra(AppCons.TASK_ID).orEmpty()
        browseTaskUrl = intent?.getStringExtra("url").orEmpty()
        browseTaskMode = intent?.getStringExtra(AppCons.TASK_MODE).orEmpty()
        // Any missing extra ends the page before listeners, the web view or the view model are
        // created.
        if (browseTaskId.isEmpty() || browseTaskUrl.isEmpty() || browseTaskMode.isEmpty()) {
            finish()
            return
        }

        binding.browseProfitableBack.setOnClickListener {
            finish()
        }

        // Blanking the page first makes the reload start from an empty page and history.
        binding.browseProfitableRefresh.setOnClickListener {
            if (browseTaskUrl.isNotEmpty()) {
                resetWebViewPage()
                loadBrowseTaskWebUrl()
            }
        }

        iWebView = WebViewFactory(this).x5WebView
        // The factory can yield a wrapper with no internal web view; without one the task cannot
        // run, so the user is told and the page closes.
        if (iWebView?.getInternalWebView() == null) {
            YouthToastUtils.showToast("未找到浏览器内核，暂时无法完成浏览任务~")
            finish()
            return
        }

        initializeWebView()
        // On this branch the helper and view model are never created and no URL is loaded, so the
        // error view is all the user sees.
        if (AppConfigHelper.limitWebViewProxy()) {
            if (WiFiHelper.checkWiFiProxyState()) {
                showWebViewErrorView()
                return
            }
        }

        //获取设备基础信息
        reportInterimDeviceInfo()

        //刷新 UA 信息
        insertWebViewUserAgent()

        showBrowseProfitableGuide = YouthSpUtils.showBrowseProfitableGuide.value

        // The helper receives the task mode and the web view; its prompt views are attached before
        // any task parameters arrive.
        browseProfitableHelper = BrowseProfitableHelper(browseTaskMode, iWebView as X5WebView)
        browseProfitableHelper?.insertBrowseTaskPromptView(
            binding.browseProfitableTips,
            binding.browseProfitableMessage,
            binding.browseProfitableProgress
        )

        viewModel = ViewModelProvider(this).get(BrowseProfitableViewModel::class.java)
        // Invalid or null parameters close the page; valid ones initialise the helper.
        viewModel?.getBrowseTaskParamsLiveData()?.observe(this, {
            if (it == null || !it.checkParamsValidity()) {
                YouthToastUtils.showToast("浏览任务配置无效，请您稍后再试！")
                finish()
                return@observe
            }
            browseProfitableHelper?.initialBrowseTaskParams(it)
        })
        // An invalid or null detail is ignored without a message; a valid one resets the start
        // flag and is handed to the helper.
        viewModel?.getBrowseTaskDetailLiveData()?.observe(this, {
            if (it == null || !it.checkParamsValidity()) {
                return@observe
            }
            reportBrowseTaskStart = false
            browseProfitableHelper?.insertBrowseTaskDetail(it)
        })

        // The state listener is registered before the URL is loaded and the detail requested.
        browseProfitableHelper?.insertBrowseTaskStateListener {
            handleBrowseTaskStateChange(it)
        }
        loadBrowseTaskWebUrl()
        requestBrowseTaskDetail()
    }

    override fun onResume() {
        super.onResume()
        iWebView?.onResume()
        // The countdown is recycled in onPause and restarted here, so it only runs while the page
        // is in the foreground.
        browseProfitableHelper?.restartBrowseTaskCountDown()
    }

    override fun onPause() {
        super.onPause()
        iWebView?.onPause()
        browseProfitableHelper?.recycleBrowseTaskCountDown()
    }

    override fun onDestroy() {
        // The web view is destroyed before super.onDestroy; helper resources are released
        // afterwards and the reference is cleared.
        iWebView?.destroy()
        super.onDestroy()
        browseProfitableHelper?.recycleResource()
        browseProfitableHelper = null
    }

    override fun onBackPressed() {
        if (binding.browseProfitableLoading.isErrorStatus) {
            finish()
            super.onBackPressed()
        } else {
            finish()
            super.onBackPressed()
        }
    }

    private fun initializeWebView() {
        iWebView?.apply {
            // Inserted at index 0 and filling the container, so it is drawn beneath the
            // container's other children.
            binding.browseProfitableResult.addView(getInternalWebView(), 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            // X5 kernel views get their own settings; any other kernel goes through the generic
            // settings with the wrapper itself.
            if (isX5Kernal) {
                WebViewUtils.initWebViewX5Settings(getInternalWebView() as WebView)
            } else {
                WebViewUtils.initWebViewSettings(this, true)
            }
            setWebViewClient(object : IWebViewClient {

                private val ACCEPTED_URI_SCHEME: Pattern = Pattern.compile("(?i)((?:http|https|ftp|file)://|(?:inline|data|about|javascript):|(?:.*:.*@))(.*)")

                override fun onPageStarted(view: IWebView, url: String?, bitmap: Bitmap?) {
                    YouthLogger.e(classTarget, "PageStarted: $url : ${System.currentTimeMillis()}")
                }

                override fun onPageFinished(view: IWebView, url: String?) {
                    YouthLogger.e(classTarget, "PageFinished: $url : ${System.currentTimeMillis()}")
                }

                private fun isAcceptedScheme(url: String?): Boolean {
                    if (url.isNullOrEmpty()) {
                        return false
                    }
                    if (!(url.startsWith("intent://") || url.startsWith("android-app://"))) {
                        val matcher = ACCEPTED_URI_SCHEME.matcher(url.lowercase(Locale.ROOT))
                        if (matcher.matches()) {
                            return true
                        }
                    }
                    return false
                }

                // Returning false lets the web view load accepted URLs itself; any other URL is
                // consumed (true) whether or not an app could open it.
                override fun shouldOverrideUrlLoading(view: IWebView, url: String?): Boolean {
                    YouthLogger.w(classTarget, "shouldOverrideUrlLoading: $url : ${isAcceptedScheme(url)}")
                    if (!isAcceptedScheme(url)) {
                        YouthLogger.e(classTarget, "DeepLink: $url")
                        val target = url ?: ""
                        try {
                            val intent = if (target.startsWith("android-app://") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME) else Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            // The intent is limited to browsable activities, the explicit
                            // component and selector are dropped, and all URI grant flags are
                            // removed, so a page cannot name a specific component or hand out URI
                            // permissions.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            intent.flags = intent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                            // The intent is started only when some activity resolves it; parse or
                            // launch failures are printed, and the URL is still reported as
                            // handled.
                            if (this@BrowseProfitableActivity.context.packageManager.resolveActivity(intent, 0) != null) {
                                this@BrowseProfitableActivity.context.startActivity(intent)
                            } else {
                                YouthLogger.w(classTarget, "intent cant open: $intent")
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        return true
                    }
                    return false
                }

                // Checked for every resource request. Under a detected proxy, the error view is
                // posted and a short JavaScript-typed response replaces the real content;
                // otherwise null lets the request load normally.
                override fun shouldInterceptRequest(view: IWebView, url: String?): WebResourceResponseProxy? {
                    if (AppConfigHelper.limitWebViewProxy()) {
                        if (WiFiHelper.checkWiFiProxyState()) {
                            showWebViewErrorView()
                            return WebResourceResponseProxy("application/x-javascript", "utf-8", ByteArrayInputStream("禁止抓包访问".toByteArray()))
                        }
                    }
                    return null
                }

                // Load errors are ignored here; the error view is driven only by the proxy checks.
                override fun onReceivedError(view: IWebView, errorCode: Int, description: String?, failingUrl: String?) {
                }
            })

            setWebChromeClient(object : IWebChromeClient {

                // The dialog cannot be dismissed by back or outside touches, so the script's alert
                // is always resolved by one of the two buttons.
                override fun onJsAlert(view: IWebView, url: String?, message: String?, result: IJsResult?): Boolean {
                    AlertDialog.Builder(activity).apply {
                        setTitle("Confirm")
                        setMessage(message)
                        setPositiveButton(R.string.ok) { dialog, which ->
                            result?.confirm()
                        }
                        setNegativeButton(R.string.cancel) { dialog, which ->
                            result?.cancel()
                        }
                        setCancelable(false)
                        create().show()
                    }
                    return true
                }

                // Unlike the alert, this dialog can be cancelled, and the cancel listener resolves
                // the result as cancelled so the script does not wait forever.
                override fun onJsConfirm(view: IWebView, url: String?, message: String?, result: IJsResult?): Boolean {
                    AlertDialog.Builder(this@BrowseProfitableActivity.context).apply {
                        setTitle("Confirm")
                        setMessage(message)
                        setPositiveButton(R.string.ok) { dialog, which ->
                            result?.confirm()
                        }
                        setNegativeButton(R.string.cancel) { dialog, which ->
                            result?.cancel()
                        }
                        setOnCancelListener {
                            result?.cancel()
                        }
                    }.create().show()
                    return true
                }

                // Returning false declines popup windows requested by the page.
                override fun onCreateWindow(
                        webView: IWebView,
                        dialog: Boolean,
                        userGesture: Boolean,
                        resultMsg: Message?
                ): Boolean {
                    return false
                }

                // Returning false leaves file selection unhandled, so pages cannot open a file
                // picker.
                override fun onShowFileChooser(
                        webView: IWebView,
                        filePathCallback: IValueCallback<Array<Uri>>,
                        fileChooserParams: IFileChooserParams
                ): Boolean {
                    return false
                }

                override fun onReceivedTitle(view: IWebView, title: String?) {
                    // A null or empty title falls back to the default task label.
                    binding.browseProfitableTitle.text = title.ifNullOrEmpty { "看看赚" }
                }

                // Progress of 90 or more counts as loaded. The loading view switches to content
                // and the guide is scheduled 500 ms later only while the loading status is still
                // set. The helper is notified on every callback at or above 90, so a load
                // reporting 90 and then 100 notifies it twice.
                override fun onProgressChanged(view: IWebView, progress: Int) {
                    if (progress >= 90) {
                        if (binding.browseProfitableLoading.isLoadingStatus) {
                            binding.browseProfitableLoading.showContent()
                            if (showBrowseProfitableGuide) {
                                showBrowseProfitableGuide = false
                                YouthSpUtils.showBrowseProfitableGuide.value = false
                                runMainThreadDelayed(500L) {
                                    showBrowseProfitableGuideView()
                                }
                            }
                        }
                        browseProfitableHelper?.insertWebViewPageLoaded()
                    }
                }
            })
            // Download handling is tied to the base class's compositeDisposable.
            WebViewUtils.setDownloadListener(activity, this, compositeDisposable)
        }
    }

    private fun showBrowseProfitableGuideView() {
        // The stub is inflated only once; a tap anywhere on the guide hides it, and its inner
        // layout is padded by the status bar height like the header.
        if (!binding.browseProfitableGuide.isInflated) {
            binding.browseProfitableGuide.viewStub?.inflate()
        }
        binding.browseProfitableGuide.root.setOnClickListener {
            binding.browseProfitableGuide.root.visibility = View.GONE
        }
        binding.browseProfitableGuide.root.findViewById<ConstraintLayout>(R.id.browseProfitableGuideView)?.setPadding(0, YouthResUtils.getStatusHeight(), 0, 0)
    }

    private fun loadBrowseTaskWebUrl() {
        // Whatever loadUrlWithCookie returns is only logged.
        val result = iWebView?.loadUrlWithCookie(browseTaskUrl)
        YouthLogger.i(classTarget, "LoadBrowseTaskUrl: Url=$result")
    }

    private fun requestBrowseTaskDetail() {
        viewModel?.requestBrowseTaskRule(browseTaskId)
    }

    /**
     * Sends the helper's stay time, click count and slide count, each 0 if the helper is already
     * gone. On success, a detail with taskCompleteRefresh set blanks and reloads the page for
     * another round.
     */
    private fun reportBrowseTaskPageComplete() {
        viewModel?.reportBrowseTaskPageComplete(
            browseTaskId,
            browseProfitableHelper?.loadWebViewPageStayTime() ?: 0,
            browseProfitableHelper?.loadWebViewPageClickCount() ?: 0,
            browseProfitableHelper?.loadWebViewPageSlideCount() ?: 0,
            { result: Boolean ->
                if (result) {
                    if (viewModel?.getBrowseTaskDetail()?.taskCompleteRefresh == true) {
                        resetWebViewPage()
                        loadBrowseTaskWebUrl()
                    }
                }
            }
        )
    }

    private fun requestBrowseTaskReward() {
        // The coin toast appears only on success with a positive reward amount; a missing detail
        // gives 0, so nothing is shown.
        viewModel?.requestBrowseTaskReward(browseTaskId) { result: Boolean ->
            if (result) {
                val browseTaskReward = viewModel?.getBrowseTaskDetail()?.taskRewardAmount ?: 0
                if (browseTaskReward > 0) {
                    ToastUtils.showCoinToast(browseTaskReward.toString(), false)
                }
            }
        }
    }

    /**
     * Loading about:blank before clearing history leaves an empty back stack, so the next
     * loadBrowseTaskWebUrl starts fresh.
     */
    private fun resetWebViewPage() {
        iWebView?.apply {
            loadUrl("about:blank")
            clearHistory()
        }
    }

    /**
     * Status strings come from the helper's listener; any value other than the three handled here
     * is ignored.
     */
    private fun handleBrowseTaskStateChange(status: String) {
        when (status) {
            "Reward" -> {
                binding.browseProfitableLabel.setImageResource(R.drawable.icon_browse_profitable_label_normal)
                reportBrowseTaskPageComplete()
            }
            "Complete" -> {
                binding.browseProfitableLabel.setImageResource(R.drawable.icon_browse_profitable_label_normal)
                requestBrowseTaskReward()
            }
            "Finished" -> {
                binding.browseProfitableLabel.setImageResource(R.drawable.icon_browse_profitable_label_complete)
            }
            else -> {
            }
        }
    }

    /**
     * Posted to the UI thread because it is also called from shouldInterceptRequest. When called
     * from onCreate before the helper exists, the countdown recycle is a no-op.
     */
    private fun showWebViewErrorView() {
        runOnUiThread {
            binding.browseProfitableLoading.showError()
            browseProfitableHelper?.recycleBrowseTaskCountDown()
        }
    }

    private fun insertWebViewUserAgent() {
        // The cookie clear and agent override happen only when the launching intent supplies a
        // non-empty user agent.
        val userAgent = intent?.getStringExtra(AppCons.USER_AGENT)
        if (!userAgent.isNullOrEmpty()) {
            clearWebViewCookies()
            iWebView?.setting?.apply {
                userAgentString = userAgent
            }
        }
    }

    /**
     * Cookies are cleared only when the web view is an X5WebView. API 22 and later use
     * removeAllCookies with flush, while older versions run the CookieSyncManager start, remove,
     * stop and sync sequence.
     */
    private fun clearWebViewCookies() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (iWebView is X5WebView) {
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
            }
        } else if (iWebView is X5WebView) {
            val cookieSyncManager = CookieSyncManager.createInstance(this)
            cookieSyncManager.startSync()
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookie()
            cookieManager.removeSessionCookie()
            cookieSyncManager.stopSync()
            cookieSyncManager.sync()
        }
    }

    /**
     * 获取设备基础信息
     */
    private fun reportInterimDeviceInfo() {
        // The web view's current user agent string is read on a CPU worker thread and tracked as a
        // device-info analytics event.
        iWebView?.run {
            YouthThreadUtils.executeByCpu {
                val userAgent = setting.userAgentString
                SensorsUtils.track(SensorDeviceInfoParam(userAgent))
            }
        }
    }


    /**
     * Page name and title reported to the analytics tracker for this screen.
     */
    override fun getSensorsPageName(): String {
        return "browse_statistical_method"
    }

    override fun getSensorsPageTitle(): String {
        return "看看赚新计数方式"
    }
}
