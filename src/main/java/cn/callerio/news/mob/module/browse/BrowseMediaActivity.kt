/*
 * Runs a timed browse-for-reward page: a web view loads each task's URL while two countdowns run,
 * one for the current task's stay time and one for the whole window. Task data arrives through
 * BrowseMediaViewModel live data in a set order: the task list sets the window time, the task info
 * resets per-task flags, and the task rule loads the URL and starts the countdowns. After a delay,
 * a tappable reward view appears at one of four rotating corners. Tapping it plays an award
 * animation, flies a coin to the header icon, reports the click and may reload the page. Leaving
 * early pauses the countdowns and shows a retain dialog. Every exit reports through
 * BrowseMediaManager.browseMediaRewardCallback, with success only when the window time is used up
 * or the task detail is not yet initialized.
 */
package cn.callerio.news.mob.module.browse

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.basic.base.interfaces.ImmersiveBarInfo
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.getDp2px
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.ActivityBrowseMediaBinding
import cn.callerio.news.extensions.loadImageUrl
import cn.callerio.news.helper.WiFiHelper
import cn.callerio.news.mob.module.browse.bean.BrowseTaskList
import cn.callerio.news.mob.module.browse.bean.BrowseTaskRule
import cn.callerio.news.mob.module.browse.manager.BrowseMediaManager
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.service.point.sensors.IActivitySensorsTrackerListener
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorMediaBrowseExitParam
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.WebViewUtils
import cn.callerio.news.view.webview.game.IFileChooserParams
import cn.callerio.news.view.webview.game.IJsResult
import cn.callerio.news.view.webview.game.IValueCallback
import cn.callerio.news.view.webview.game.IWebChromeClient
import cn.callerio.news.view.webview.game.IWebView
import cn.callerio.news.view.webview.game.IWebViewClient
import cn.callerio.news.view.webview.game.WebResourceResponseProxy
import cn.callerio.news.view.webview.game.WebViewFactory
import com.airbnb.lottie.LottieDrawable
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tencent.smtt.sdk.WebView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.ByteArrayInputStream
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.text.Charsets

/**
 * Implements IActivitySensorsTrackerListener so the analytics layer can read the page name and
 * title returned at the bottom of the class.
 */
class BrowseMediaActivity : BaseActivity(), IActivitySensorsTrackerListener {

    /**
     * Log tag used by every YouthLogger call in this class.
     */
    private val classTarget = BrowseMediaActivity::class.java.simpleName
    /**
     * True between onResume and onPause. restartBrowseTaskCountDown does nothing while it is
     * false, so the countdowns do not restart while the page is in the background.
     */
    private var activityResume = false
    private var taskCountDownDisposable: Disposable? = null
    /**
     * Seconds left for the whole window. It is 30 until browseTaskListLiveData supplies totalTime.
     * While it is above zero and the task detail is loaded, the exit routes show the retain dialog
     * instead of finishing with success.
     */
    private var windowRemainStayTime = 30
    /**
     * Seconds left for the current task. It is replaced by the rule's stayTime and then counted
     * down by startBrowseTaskCountDown.
     */
    private var taskRemainStayTime = 15
    /**
     * Lets checkBrowseTaskCountDownStart start the countdowns only once per task.
     * initializeTaskParams resets it. Restarts and tap-triggered restarts also require it to be
     * true.
     */
    private var startBrowseTaskStatus = false
    /**
     * Set once progress reaches 90 percent and cleared for each new task.
     */
    private var pageLoadCompleted = false
    /**
     * Taps counted on the reward view for the current task. It is capped at
     * viewModel.taskAllowClickCount and sent with the completion report.
     */
    private var taskExciteClickCount = 0
    private var iWebView: IWebView? = null
    /**
     * True while the retain dialog is open, so onResume does not restart the countdowns behind it.
     */
    private var showPromptDialog = false
    private var taskExciteDisposable: Disposable? = null
    private var windowCountDownDisposable: Disposable? = null
    private var taskShowClickPrompt = false
    /**
     * Makes onProgressChanged switch the loading view to content only for the first page that
     * reaches 90 percent.
     */
    private var loadingFirstPageState = true
    /**
     * True while the dimmed first-show guide is forced. The guide's touch listener returns this
     * value to swallow touches, and onResume checks it to keep the countdowns paused.
     */
    private var showForceExciteGuideView = false

    /**
     * Inflated lazily from the activity's inflater. Its first access is in onCreate, through
     * setContentView.
     */
    private val binding: ActivityBrowseMediaBinding by lazy {
        ActivityBrowseMediaBinding.inflate(LayoutInflater.from(getActivity()))
    }

    private val viewModel: BrowseMediaViewModel by viewModels()

    /**
     * Number of times the reward view has been shown, minus one. Starting at -1 makes the first
     * show 0, which selects the first corner and triggers the forced guide.
     */
    private var taskExciteShowCount = -1

    /**
     * Set while the award animation runs so that repeated touches are ignored. The AnimatorSet's
     * end listener clears it.
     */
    @Volatile
    private var mediaExciteAnimating = false
    /**
     * Armed when the tap count equals viewModel.taskForceRefreshChance. When the coin animation
     * ends, the task URL is reloaded and the flag is cleared.
     */
    private var forceRefreshContainerView = false

    /**
     * Global rectangles reused by the coin animation. The container and coin-icon rectangles are
     * measured once, while still empty. The reward view's rectangle is measured on every tap
     * because its corner rotates.
     */
    private val browseCoinViewRect by lazy { Rect() }
    private val taskExciteViewRect by lazy { Rect() }
    private val browseContainerViewRect by lazy { Rect() }

    /**
     * Start and end translationY for the flying coin. They are written while the coin view is
     * built and read by createAwardCoinAnimation. This works because that view argument is
     * evaluated before the function body runs.
     */
    private var exciteViewTransformStartY = 0f
    private var exciteViewTransformEndY = 0f

    companion object {
        @JvmStatic
        fun startBrowseMediaActivity(context: Context, browseTaskList: BrowseTaskList) {
            // This extra key must match the one read by getSerializableExtra in onCreate. A
            // missing or invalid list makes the page close as a failure.
            val intent = Intent(context, BrowseMediaActivity::class.java)
            intent.putExtra("BrowseTaskList", browseTaskList)
            context.startActivity(intent)
        }
    }

    override fun getImmersiveBarInfo(): ImmersiveBarInfo {
        return ImmersiveBarInfo(true, true, 0, -1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page draws under a translucent status bar, so the header is padded by the status bar
        // height to keep its content below it.
        getActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(binding.root)
        binding.browseMediaHeader.setPadding(0, YouthResUtils.getStatusHeight(), 0, 0)
        // The jump button follows the same rule as back. With window time left and the task detail
        // loaded, it opens the retain dialog. Otherwise it reports success and closes.
        binding.browseMediaJump.setOnClickListener {
            if (windowRemainStayTime > 0 && viewModel.checkBrowseTaskDetailInitialized()) {
                checkShowBrowseTaskRetainDialog()
            } else {
                BrowseMediaManager.browseMediaRewardCallback?.invoke(viewModel.browseMediaPlanIds, true, viewModel.extraAmount, viewModel.totalAmount)
                finish()
            }
        }
        // Placeholder text until the first tick of the window countdown formats real values.
        binding.browseMediaPrompt.text = "浏览 _ 秒后即可获得 _ 青豆"
        // Consumes touches on the guide overlay only while the forced guide is shown, which blocks
        // the page beneath it.
        binding.browseMediaGuide.setOnTouchListener { _, _ ->
            showForceExciteGuideView
        }
        initializeWebView()
        // A null task list closes the page with a toast. Otherwise its totalTime becomes the
        // length of the window countdown.
        viewModel.browseTaskListLiveData.observe(this, {
            if (it == null) {
                YouthToastUtils.showToast("获取浏览任务列表失败~")
                finish()
            } else {
                windowRemainStayTime = it.totalTime
            }
        })
        // Each valid task info resets the per-task flags, so the next rule can start fresh
        // countdowns.
        viewModel.browseTaskInfoLiveData.observe(this, {
            if (it != null && it.checkParamsValidity()) {
                initializeTaskParams()
            }
        })
        // Reacts to the reporting state. When it becomes false and the window time is already
        // zero, the loading shown by the window countdown's completion is closed and the page
        // finishes with success.
        viewModel.reportMediaStateLiveData.observe(this, {
            if (!it && windowRemainStayTime == 0) {
                hideLoading()
                BrowseMediaManager.browseMediaRewardCallback?.invoke(viewModel.browseMediaPlanIds, true, viewModel.extraAmount, viewModel.totalAmount)
                finish()
            }
        })
        // A valid rule loads the task URL and starts the countdowns. A null or invalid rule shows
        // the task id in a toast and closes the page.
        viewModel.browseTaskRuleLiveData.observe(this, {
            if (it != null && it.checkParamsValidity()) {
                YouthLogger.e(classTarget, "获取到任务规则: ${it.toJson()}")
                handleBrowseTaskRule(it)
            } else {
                YouthToastUtils.showToast("浏览任务规则配置异常，暂时无法完成任务~\nTaskId=${viewModel.browseTaskInfoLiveData.value?.id}")
                finish()
            }
        })
        // When the proxy limit is configured and a Wi-Fi proxy is active, the page shows its error
        // view and stops setup here, so no task list is handed to the view model.
        if (AppConfigHelper.limitWebViewProxy() && WiFiHelper.checkWiFiProxyState()) {
            showWebViewErrorView()
            return
        }
        // Reads the list passed by startBrowseMediaActivity. A wrong type becomes null through the
        // safe cast and is handled as invalid data.
        val browseTaskList = intent.getSerializableExtra("BrowseTaskList") as? BrowseTaskList
        if (browseTaskList == null || !browseTaskList.checkParamsValidity()) {
            handleActivityFinish("任务数据异常导致的页面自动关闭")
            return
        }
        binding.browseMediaExciteAnim.setIgnoreDisabledSystemAnimations(true)
        // Handles the tap on ACTION_DOWN but returns false, so this listener never consumes the
        // event.
        binding.browseMediaExcite.setOnTouchListener { _, event ->
            if(event?.action == MotionEvent.ACTION_DOWN){
                handleTaskExciteTouched()
            }
            false
        }
        // Last step of setup: hands the validated list to the view model.
        viewModel.insertBrowseTaskList(browseTaskList)
    }

    /**
     * Resumes the web view. The countdowns restart from their remaining seconds unless the retain
     * dialog or the forced guide is keeping them paused.
     */
    override fun onResume() {
        super.onResume()
        activityResume = true
        iWebView?.onResume()
        if (!showPromptDialog && !showForceExciteGuideView) {
            restartBrowseTaskCountDown()
        }
    }

    /**
     * Stops both stay countdowns. Their remaining seconds stay in the fields, so
     * restartBrowseTaskCountDown can continue from them.
     */
    override fun onPause() {
        super.onPause()
        activityResume = false
        iWebView?.onPause()
        recycleBrowseTaskCountDown()
        recycleWindowStayCountDown()
    }

    /**
     * Removes the pending guide runnable so it cannot run after destroy, then destroys the web
     * view before the base teardown.
     */
    override fun onDestroy() {
        YouthThreadUtils.removeOnUiThreadCallbacks(hideExciteGuideRunnable)
        iWebView?.destroy()
        super.onDestroy()
    }

    /**
     * In the loading error state, back exits as a failure. Otherwise it follows the jump button's
     * rule: retain dialog with time left, success and finish without.
     */
    override fun onBackPressed() {
        if (binding.browseMediaLoading.isErrorStatus()) {
            handleActivityFinish("任务链接加载异常，用户主动退出页面")
            super.onBackPressed()
        } else {
            if (windowRemainStayTime > 0 && viewModel.checkBrowseTaskDetailInitialized()) {
                checkShowBrowseTaskRetainDialog()
            } else {
                BrowseMediaManager.browseMediaRewardCallback?.invoke(viewModel.browseMediaPlanIds, true, viewModel.extraAmount, viewModel.totalAmount)
                finish()
                super.onBackPressed()
            }
        }
    }

    /**
     * The back key is handled here without calling super. It returns false when the retain dialog
     * is shown and true after finishing. Other keys fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val loadErrorState = binding.browseMediaLoading.isErrorStatus()
            if (loadErrorState) {
                handleActivityFinish("任务链接加载异常，用户主动退出页面")
            } else {
                if (windowRemainStayTime > 0 && viewModel.checkBrowseTaskDetailInitialized()) {
                    checkShowBrowseTaskRetainDialog()
                    return false
                } else {
                    BrowseMediaManager.browseMediaRewardCallback?.invoke(viewModel.browseMediaPlanIds, true, viewModel.extraAmount, viewModel.totalAmount)
                    finish()
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Prefers the X5 web view from WebViewFactory and falls back to the system one. Without an
     * internal view the task cannot run, so it shows a toast and finishes.
     */
    private fun initializeWebView() {
        iWebView = WebViewFactory(this).x5WebView
        if (iWebView == null) {
            iWebView = WebViewFactory(this).systemWebView
        }
        if (null == iWebView?.getInternalWebView()) {
            YouthToastUtils.showToast("未找到浏览器内核，暂时无法完成浏览任务~")
            finish()
            return
        }
        iWebView?.let { webView ->
            binding.browseMediaResult.addView(webView.getInternalWebView(), 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // Settings depend on the kernel. The X5 path casts the internal view to the Tencent
            // WebView type.
            if (webView.isX5Kernal()) {
                WebViewUtils.initWebViewX5Settings(webView.getInternalWebView() as WebView)
            } else {
                WebViewUtils.initWebViewSettings(webView, true)
            }
            webView.setWebViewClient(object : IWebViewClient {

                override fun onPageStarted(view: IWebView?, url: String?, favicon: Bitmap?) {
                    YouthLogger.e(classTarget, "PageStarted: $url : ${System.currentTimeMillis()}")
                }

                override fun onPageFinished(view: IWebView?, url: String?) {
                    YouthLogger.e(classTarget, "PageFinished: $url : ${System.currentTimeMillis()}")
                }

                // Matches http, https, ftp and file URLs, the inline, data, about and javascript
                // schemes, or any text with a colon before an at sign. Input is lowercased before
                // matching.
                private val ACCEPTED_URI_SCHEME = Pattern.compile("(?i)((?:http|https|ftp|file)://|(?:inline|data|about|javascript):|(?:.*:.*@))(.*)")

                private fun isAcceptedScheme(url: String?): Boolean {
                    if (url.isNullOrEmpty() || url.startsWith("intent://") || url.startsWith("android-app://")) {
                        return false
                    }
                    return ACCEPTED_URI_SCHEME.matcher(url.lowercase(Locale.ROOT)).matches()
                }

                // Accepted schemes return false and load inside the web view. Any other URL is
                // parsed as an intent and launched outside the page. It then returns true so the
                // web view never tries to load it itself.
                override fun shouldOverrideUrlLoading(view: IWebView?, url: String?): Boolean {
                    YouthLogger.w(classTarget, "shouldOverrideUrlLoading: $url")
                    if (!isAcceptedScheme(url)) {
                        YouthLogger.e(classTarget, "DeepLink: $url")
                        try {
                            // android-app URIs use their own parse flag only on API 22 and above.
                            // Older devices, and every other scheme, are parsed as intent URIs.
                            val safeActivityIntent = if (url!!.startsWith("android-app://") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                Intent.parseUri(url, Intent.URI_ANDROID_APP_SCHEME)
                            } else {
                                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            }
                            // Clearing the component and selector, stripping the four URI grant
                            // flags and adding the browsable category prevent the page from
                            // targeting a specific component or passing URI permissions.
                            safeActivityIntent.component = null
                            safeActivityIntent.selector = null
                            safeActivityIntent.flags = safeActivityIntent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                            safeActivityIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                            // Launches only when some activity resolves the intent, and otherwise
                            // only logs it. Any parse or launch error, including the one thrown
                            // for a null URL, is caught and printed.
                            if (context.packageManager.resolveActivity(safeActivityIntent, 0) != null) {
                                context.startActivity(safeActivityIntent)
                            } else {
                                YouthLogger.w(classTarget, "intent cant open: $safeActivityIntent")
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        return true
                    }
                    return false
                }

                // While a Wi-Fi proxy is active under the proxy limit, every request gets a short
                // UTF-8 text body and the error view is shown. Returning null lets the request
                // load normally.
                override fun shouldInterceptRequest(view: IWebView?, url: String?): WebResourceResponseProxy? {
                    if (AppConfigHelper.limitWebViewProxy() && WiFiHelper.checkWiFiProxyState()) {
                        showWebViewErrorView()
                        val content = ByteArrayInputStream("禁止抓包访问".toByteArray(Charsets.UTF_8))
                        return WebResourceResponseProxy("application/x-javascript", "utf-8", content)
                    }
                    return null
                }

                override fun onReceivedError(view: IWebView?, errorCode: Int, description: String?, failingUrl: String?) {}
            })
            webView.setWebChromeClient(object : IWebChromeClient {
                // Shows a dialog that cannot be cancelled and returns true, so the page's alert
                // waits until the user confirms or cancels the IJsResult.
                override fun onJsAlert(view: IWebView?, url: String?, message: String?, result: IJsResult?): Boolean {
                    val builder = AlertDialog.Builder(getActivity())
                    builder.setTitle("Confirm")
                            .setMessage(message)
                            .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int ->
                                result?.confirm()
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                            }
                            .setNegativeButton(R.string.cancel) { dialog: DialogInterface, which: Int ->
                                result?.cancel()
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                            }
                    builder.setCancelable(false)
                    builder.create().show()
                    return true
                }

                // Same dialog as onJsAlert, built from the client's context. The user's choice is
                // passed back through IJsResult.
                override fun onJsConfirm(view: IWebView?, url: String?, message: String?, result: IJsResult?): Boolean {
                    AlertDialog.Builder(context).run {
                        setTitle("Confirm")
                        setMessage(message)
                        setPositiveButton(R.string.ok) { dialog, which ->
                            result?.confirm()
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        }
                        setNegativeButton(R.string.cancel) { dialog, which ->
                            result?.cancel()
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                        }
                        setCancelable(false)
                        create().show()
                    }
                    return true
                }

                // Treats 90 percent progress as loaded. Only the first page to reach it switches
                // the loading view to content, and pageLoadCompleted is set.
                override fun onProgressChanged(view: IWebView?, newProgress: Int) {
                    if (newProgress >= 90) {
                        if (loadingFirstPageState) {
                            loadingFirstPageState = false
                            binding.browseMediaLoading.showContent()
                        }
                        if (!pageLoadCompleted) {
                            pageLoadCompleted = true
                        }
                    }
                }

                // Returning false declines to create new windows for the page.
                override fun onCreateWindow(view: IWebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
                    return false
                }

                override fun onReceivedTitle(view: IWebView?, title: String?) {}

                // Returning false declines to show a file chooser.
                override fun onShowFileChooser(webView: IWebView?, filePathCallback: IValueCallback<Array<Uri>>?, fileChooserParams: IFileChooserParams?): Boolean {
                    return false
                }
            })
            // Download handling is tied to the activity's composite disposable.
            WebViewUtils.setDownloadListener(getActivity(), webView, getCompositeDisposable())
        }
    }

    /**
     * Reports a reward-view tap only when the task detail is initialized. It is called from the
     * end of the coin animation.
     */
    @Synchronized
    private fun reportBrowseTaskPageClick() {
        YouthLogger.e(classTarget, "上报浏览任务页面点击")
        if (viewModel.checkBrowseTaskDetailInitialized()) {
            viewModel.reportBrowseTaskClicked()
        }
    }

    /**
     * Resets per-task state. Setting startBrowseTaskStatus to false lets
     * checkBrowseTaskCountDownStart start the countdowns again for the next rule.
     */
    private fun initializeTaskParams() {
        pageLoadCompleted = false
        startBrowseTaskStatus = false
        taskExciteClickCount = 0

    }

    /**
     * Takes the rule's stay time, loads the current task's URL and starts the countdowns. With no
     * task info present, the countdowns still start but no page loads.
     */
    private fun handleBrowseTaskRule(browseTaskRule: BrowseTaskRule) {
        taskRemainStayTime = browseTaskRule.stayTime
        taskShowClickPrompt = false
        viewModel.browseTaskInfoLiveData.value?.let { taskInfo ->
            iWebView?.loadUrl(taskInfo.url)
            YouthLogger.e(classTarget, "开始加载网页地址: ${taskInfo.url}")
        }
        checkBrowseTaskCountDownStart()
    }

    /**
     * Runs once per task. It starts the task and window countdowns only if they have time left,
     * and schedules the reward view only while the guide overlay is gone.
     */
    private fun checkBrowseTaskCountDownStart() {
        if (!startBrowseTaskStatus) {
            startBrowseTaskStatus = true
            if (taskRemainStayTime > 0) {
                startBrowseTaskCountDown(taskRemainStayTime.toLong())
            }
            if (windowRemainStayTime > 0) {
                startWindowStayCountDown(windowRemainStayTime.toLong())
            }
            if (binding.browseMediaGuide.visibility == View.GONE) {
                startTaskExciteShowCountDown()
            }
        }
    }

    /**
     * Emits ticks 0 through interval one second apart, so the remaining time counts down to 0.
     * With interval 15, sixteen ticks set 15, 14 and so on down to 0, and completion comes 15
     * seconds after the start.
     */
    private fun startBrowseTaskCountDown(interval: Long) {
        // Cancels any earlier run so only one task countdown updates taskRemainStayTime.
        recycleBrowseTaskCountDown()
        taskCountDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(interval + 1)
                .compose(RxSchedulers.io_main())
                .subscribe({
                    // Tick value 4 of a 15-second run leaves 11 seconds.
                    taskRemainStayTime = (interval - it).toInt()
                    YouthLogger.e(classTarget, "单条任务浏览倒计时: $taskRemainStayTime")
                }, {
                    YouthLogger.e(classTarget, "单条任务浏览倒计时异常: ${it.message}")
                    it.printStackTrace()
                }, {
                    // On completion the current tap count is sent to reportBrowseTaskComplete.
                    YouthLogger.e(classTarget, "单条任务浏览倒计时完成")
                    taskRemainStayTime = 0
                    recycleBrowseTaskCountDown()
                    handleBrowseEarnCompleted(taskExciteClickCount)
                })
        // The subscription is also added to the view model's composite disposable.
        taskCountDownDisposable?.let {
            viewModel.getCompositeDisposable().add(it)
        }
    }

    /**
     * Disposes the subscription if it is still live and clears the field. Calling it again has no
     * further effect.
     */
    private fun recycleBrowseTaskCountDown() {
        if (taskCountDownDisposable != null && !taskCountDownDisposable!!.isDisposed) {
            taskCountDownDisposable?.dispose()
        }
        taskCountDownDisposable = null
    }

    private fun handleBrowseEarnCompleted(clickCount: Int) {
        viewModel.reportBrowseTaskComplete(clickCount)
    }

    /**
     * Uses the same tick scheme as the task countdown, but each tick rewrites the prompt with the
     * seconds left and the view model's totalAmount.
     */
    private fun startWindowStayCountDown(interval: Long) {
        recycleWindowStayCountDown()
        windowCountDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(interval + 1)
                .compose(RxSchedulers.io_main())
                .subscribe({
                    windowRemainStayTime = (interval - it).toInt()
                    formatBrowseTaskRewardPrompt(windowRemainStayTime.toString(), viewModel.totalAmount.toString())
                    YouthLogger.e(classTarget, "浏览任务停留倒计时: $windowRemainStayTime")
                }, {
                    it.printStackTrace()
                    YouthLogger.e(classTarget, "浏览任务停留倒计时异常: ${it.message}")
                }, {
                    // If reportMediaState is still set, the page shows loading and leaves
                    // finishing to the reportMediaStateLiveData observer. Otherwise it reports
                    // success and finishes at once.
                    windowRemainStayTime = 0
                    binding.browseMediaPrompt.text = "恭喜完成浏览任务"
                    YouthLogger.e(classTarget, "浏览任务停留倒计时完成")
                    recycleWindowStayCountDown()
                    if (!viewModel.reportMediaState) {
                        BrowseMediaManager.browseMediaRewardCallback?.invoke(viewModel.browseMediaPlanIds, true, viewModel.extraAmount, viewModel.totalAmount)
                        finish()
                    } else {
                        showLoading("正在上报任务完成，请稍等~")
                    }
                })
        windowCountDownDisposable?.let {
            viewModel.getCompositeDisposable().add(it)
        }
    }

    private fun recycleWindowStayCountDown() {
        if (windowCountDownDisposable != null && !windowCountDownDisposable!!.isDisposed) {
            windowCountDownDisposable?.dispose()
        }
        windowCountDownDisposable = null
    }

    /**
     * Pauses both countdowns before the dialog opens, and sets showPromptDialog so onResume will
     * not restart them while it is up.
     */
    private fun checkShowBrowseTaskRetainDialog() {
        recycleBrowseTaskCountDown()
        recycleWindowStayCountDown()
        showPromptDialog = true
        // The dialog callback passes true to quit as a failure, or false to stay and resume the
        // countdowns from their remaining seconds.
        BrowseMediaPromptDialog.create(this)
                .showDialog("Retain", windowRemainStayTime, viewModel.browseTaskDetail.taskClickRewardAmount) {
                    showPromptDialog = false
                    if (it) {
                        handleActivityFinish("已展示挽留弹窗，用户选择强制退出页面")
                    } else {
                        restartBrowseTaskCountDown()
                    }
                }
    }

    /**
     * The fixed text before the seconds is two characters long, and the text between the two
     * numbers is six. So the seconds span is [2, 2+len) and the amount starts at len+8. For "25"
     * and "100", the spans are 2–4 and 10–13 in a 15-character string.
     */
    private fun formatBrowseTaskRewardPrompt(timeStamp: String, amountStamp: String) {
        // Highlight the remaining seconds and the reward amount
        binding.browseMediaPrompt.text = SpannableString("浏览${timeStamp}秒后即可获得${amountStamp}青豆").apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#FFFE4232")), 2, timeStamp.length + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(Color.parseColor("#FFFE4232")), timeStamp.length + 8, timeStamp.length + 8 + amountStamp.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    /**
     * Posts to the UI thread because it is also called from shouldInterceptRequest, which may not
     * run on the main thread. It shows the error and stops both stay countdowns.
     */
    private fun showWebViewErrorView() {
        runOnUiThread {
            binding.browseMediaLoading.showError()
            recycleBrowseTaskCountDown()
            recycleWindowStayCountDown()
        }
    }

    /**
     * Waits viewModel.exciteViewShowDelay ticks, the first of which fires at 0 seconds. Completion
     * therefore comes at delay minus 1 seconds, and a delay of 0 completes at once. It then tries
     * to show the reward view using the task seconds left.
     */
    private fun startTaskExciteShowCountDown() {
        recycleTaskExciteShowCountDown()
        taskExciteDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(viewModel.exciteViewShowDelay)
                .compose(RxSchedulers.io_main())
                .subscribe({
                    YouthLogger.e(classTarget, "浏览任务奖励View展示倒计时: $it")
                }, {
                    YouthLogger.e(classTarget, "浏览任务奖励View展示倒计时异常: ${it.message}")
                    it.printStackTrace()
                }, {
                    YouthLogger.e(classTarget, "浏览任务奖励View展示倒计时完成")
                    checkShowBrowseTaskExciteView(taskRemainStayTime)
                })
        taskExciteDisposable?.let {
            viewModel.getCompositeDisposable().add(it)
        }
    }

    private fun recycleTaskExciteShowCountDown() {
        if (taskExciteDisposable != null && !taskExciteDisposable!!.isDisposed) {
            taskExciteDisposable?.dispose()
        }
        taskExciteDisposable = null
    }

    /**
     * Restarts only while the activity is resumed and the task countdowns have already started.
     * Each countdown continues from its stored remaining seconds, and the reward-view delay is
     * scheduled again if the overlay is hidden.
     */
    private fun restartBrowseTaskCountDown() {
        if (activityResume) {
            if (startBrowseTaskStatus && taskRemainStayTime > 0) {
                startBrowseTaskCountDown(taskRemainStayTime.toLong())
            }
            if (startBrowseTaskStatus && windowRemainStayTime > 0) {
                startWindowStayCountDown(windowRemainStayTime.toLong())
            }
            if (binding.browseMediaGuide.visibility == View.GONE) {
                startTaskExciteShowCountDown()
            }
        }
    }

    /**
     * Shows the reward view only if more than 3 task seconds remain and the tap cap is not
     * reached. With exactly 3 seconds left, nothing is shown and no further delay is scheduled.
     */
    private fun checkShowBrowseTaskExciteView(taskRemainStayTime: Int) {
        if (taskRemainStayTime > 3 && taskExciteClickCount < viewModel.taskAllowClickCount) {
            showBrowseTaskExciteView()
        }
    }

    /**
     * Each show advances the counter and picks a corner by the count modulo 4: 0 top-start, 1
     * top-end, 2 bottom-start, 3 bottom-end. Top and bottom are split at browseMediaGuideLine, and
     * the fifth show returns to top-start.
     */
    private fun showBrowseTaskExciteView() {
        taskExciteShowCount += 1
        when (taskExciteShowCount % 4) {
            0 -> {
                binding.browseMediaExcite.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = binding.browseMediaGuideLine.id
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                }
            }
            1 -> {
                binding.browseMediaExcite.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    topToBottom = ConstraintLayout.LayoutParams.UNSET
                    bottomToTop = binding.browseMediaGuideLine.id
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            2 -> {
                binding.browseMediaExcite.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = binding.browseMediaGuideLine.id
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                }
            }
            3 -> {
                binding.browseMediaExcite.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = binding.browseMediaGuideLine.id
                    bottomToTop = ConstraintLayout.LayoutParams.UNSET
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.UNSET
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
        }
        // Loops the idle animation until it is tapped. The tap swaps in a one-shot award
        // animation.
        with(binding.browseMediaExciteAnim) {
            repeatCount = LottieDrawable.INFINITE
            loadImageUrl("https://res.example/app-res/1682408334372.zip")
            setIgnoreDisabledSystemAnimations(true)
        }
        binding.browseMediaExciteAmount.text = "${viewModel.taskClickRewardAmount}青豆"
        checkBrowseMediaExciteGuide()
        binding.browseMediaGuide.visibility = View.VISIBLE
        binding.browseMediaExciteAnim.playAnimation()
    }

    /**
     * Only the first show (count 0) with a positive guide time forces the guide. It dims the
     * overlay, pauses both countdowns, replaces the prompt and schedules hideExciteGuideRunnable
     * after that many seconds, so 5 gives 5000 ms. Later shows keep the overlay transparent.
     */
    private fun checkBrowseMediaExciteGuide() {
        if (taskExciteShowCount == 0 && viewModel.taskExciteGuideShowTime > 0) {
            showForceExciteGuideView = true
            binding.browseMediaGuide.setBackgroundColor(Color.parseColor("#CC000000"))
            recycleWindowStayCountDown()
            recycleBrowseTaskCountDown()
            val amountStamp = viewModel.taskClickRewardAmount.toString()
            binding.browseMediaPrompt.text = SpannableString("点击红包即可额外获得${amountStamp}青豆").apply {
                // The prompt's prefix is ten characters long, so the amount span starts at 10. An
                // amount of "50" covers 10–12.
                setSpan(ForegroundColorSpan(Color.parseColor("#FFFE4232")), 10, amountStamp.length + 10, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            YouthThreadUtils.runOnUiThreadDelayed(hideExciteGuideRunnable, viewModel.taskExciteGuideShowTime * 1000L)
        } else {
            showForceExciteGuideView = false
            binding.browseMediaGuide.setBackgroundColor(Color.parseColor("#00000000"))
        }
    }

    /**
     * Ends the forced guide if it times out without a tap. It hides the overlay and, through
     * restartBrowseTaskCountDown, resumes the countdowns and schedules the next reward view.
     */
    private val hideExciteGuideRunnable = Runnable {
        showForceExciteGuideView = false
        binding.browseMediaGuide.visibility = View.GONE
        restartBrowseTaskCountDown()
    }

    /**
     * Ignores touches while an award animation runs. On the first show it cancels the guide timer
     * and restarts the countdowns the guide paused, because hideExciteGuideRunnable will no longer
     * do so. A tap under the cap is counted, may arm a page reload, and starts the award
     * animation.
     */
    @Synchronized
    private fun handleTaskExciteTouched() {
        if (mediaExciteAnimating) {
            return
        }
        mediaExciteAnimating = true
        YouthThreadUtils.removeOnUiThreadCallbacks(hideExciteGuideRunnable)
        binding.browseMediaGuide.setBackgroundColor(Color.parseColor("#00000000"))
        if (taskExciteShowCount == 0) {
            if (startBrowseTaskStatus && taskRemainStayTime > 0) {
                startBrowseTaskCountDown(taskRemainStayTime.toLong())
            }
            if (startBrowseTaskStatus && windowRemainStayTime > 0) {
                startWindowStayCountDown(windowRemainStayTime.toLong())
            }
        }
        if (taskExciteClickCount < viewModel.taskAllowClickCount) {
            taskExciteClickCount += 1
            // With taskForceRefreshChance 2, the second counted tap arms the reload.
            if (taskExciteClickCount == viewModel.taskForceRefreshChance) {
                forceRefreshContainerView = true
            }
            binding.browseMediaExciteAnim.clearAnimation()
            handleTaskExciteAwardAnim()
        }
    }

    /**
     * Switches to a single play of the award clip. When that play ends, the listener hands over to
     * the coin animation.
     */
    private fun handleTaskExciteAwardAnim() {
        with(binding.browseMediaExciteAnim) {
            repeatCount = 0
            loadImageUrl("https://res.example/app-res/1682408407283.zip")
            setIgnoreDisabledSystemAnimations(true)
        }
        binding.browseMediaExciteAnim.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                handleTaskExciteAwardAnimCompleted()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        binding.browseMediaExciteAnim.playAnimation()
    }

    /**
     * Runs for 1500 ms. It fades out the reward view while a 44dp coin, added to the container on
     * the side of the tapped corner, shrinks and flies toward the header coin icon. At the end,
     * the overlay hides, the view's alpha returns to 1, the tap is reported, an armed reload runs,
     * and the next reward-view delay starts.
     */
    private fun handleTaskExciteAwardAnimCompleted() {
        if (browseContainerViewRect.isEmpty) {
            binding.browseMediaContainer.getGlobalVisibleRect(browseContainerViewRect)
        }
        if (browseCoinViewRect.isEmpty) {
            binding.browseMediaIcon.getGlobalVisibleRect(browseCoinViewRect)
        }
        binding.browseMediaExcite.getGlobalVisibleRect(taskExciteViewRect)
        // Removing the listeners keeps this award-end handler from firing again on later plays of
        // the same view.
        binding.browseMediaExciteAnim.removeAllAnimatorListeners()
        AnimatorSet().apply {
            duration = 1500
            playTogether(
                    ObjectAnimator.ofFloat(binding.browseMediaExcite, View.ALPHA, 1f, 0f),
                    createAwardCoinAnimation(ImageView(context).apply {
                        setImageResource(R.drawable.icon_market_reward_coin)
                        // Corners 0 and 2 are on the start side and 1 and 3 on the end side, so
                        // the coin begins horizontally near the tapped view.
                        val index = taskExciteShowCount % 4
                        val layoutParams = ConstraintLayout.LayoutParams(44.getDp2px(), 44.getDp2px()).apply {
                            if (index == 0 || index == 2) {
                                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            } else {
                                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            }
                            marginEnd = 95.getDp2px()
                            marginStart = 95.getDp2px()
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        // The coin is centered vertically, so these offsets are measured from the
                        // container's middle. With an 800 px container and 1dp equal to 2 px,
                        // corners 0 and 1 start at -(200-90) = -110. Corners 2 and 3 start at
                        // 200+28 = 228, and all end at -(400-88) = -312.
                        exciteViewTransformStartY = if (index == 0 || index == 1) {
                            -((browseContainerViewRect.height() / 4) - 38.getDp2px() - 7.getDp2px()).toFloat()
                        } else {
                            ((browseContainerViewRect.height() / 4) + 14.getDp2px()).toFloat()
                        }
                        exciteViewTransformEndY = -(browseContainerViewRect.height() / 2 - 44.getDp2px()).toFloat()
                        translationY = exciteViewTransformStartY
                        binding.browseMediaContainer.addView(this, layoutParams)
                    })
            )
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    mediaExciteAnimating = false
                    binding.browseMediaGuide.visibility = View.GONE
                    binding.browseMediaExcite.alpha = 1f
                    reportBrowseTaskPageClick()
                    if (forceRefreshContainerView) {
                        forceRefreshContainerView = false
                        viewModel.browseTaskInfoLiveData.value?.let { taskInfo ->
                            iWebView?.loadUrl(taskInfo.url)
                            YouthLogger.e(classTarget, "强制刷新网页地址: ${taskInfo.url}")
                        }
                    }
                    startTaskExciteShowCountDown()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    /**
     * Shrinks the coin to a tenth of its size while moving it from the start Y to the end Y. It
     * also moves it horizontally by the gap between the coin icon's and the reward view's left
     * edges, minus 24dp. When done, the coin view removes itself from the container.
     */
    private fun createAwardCoinAnimation(view: View): Animator {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.1f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, exciteViewTransformStartY, exciteViewTransformEndY),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, (browseCoinViewRect.left - taskExciteViewRect.left - 24.getDp2px()).toFloat())
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    view.clearAnimation()
                    binding.browseMediaContainer.removeView(view)
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    /**
     * Failure exit: reports false with zero amounts, tracks the reason on an IO thread, and
     * finishes.
     */
    private fun handleActivityFinish(reason: String) {
        BrowseMediaManager.browseMediaRewardCallback?.invoke(viewModel.browseMediaPlanIds, false, 0, 0)
        YouthThreadUtils.executeByIo {
            SensorsUtils.track(SensorMediaBrowseExitParam(reason))
        }
        finish()
    }

    /**
     * Page name and title read by the analytics listener.
     */
    override fun getSensorsPageName(): String {
        return "browse_media"
    }

    override fun getSensorsPageTitle(): String {
        return "看看赚激励视频"
    }
}
