/*
 * Hosts one web page in a fragment. onViewCreated reads the arguments and creates the kernel
 * through createWebView, where subclasses pick which kernel is tried first. It then wires the
 * title bar, clients and page bridge, starts either the newcomer countdown or the browse task, and
 * loads the url. Back presses come from the title bar or from onOperate with id 5; both go through
 * onBack, which first walks the page history and may ask before leaving a running browse task. The
 * browse timer runs only between onResume and onPause, so leaving the screen pauses the countdown
 * instead of losing it. The binding is nulled in onDestroyView, so callbacks that fire later read
 * it through null checks.
 */
package cn.callerio.news.service.webview

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import cn.callerio.news.R
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.config.AppCons
import cn.callerio.news.config.WebJSManager
import cn.callerio.news.databinding.FragmentX5WebviewBinding
import cn.callerio.news.listener.OperatListener
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.ui.homearticle.dialog.NewcomerTaskRewardDialog
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.WebViewUtils
import cn.callerio.news.view.webview.game.GameBottomSheetDialog
import cn.callerio.news.view.webview.game.IFileChooserParams
import cn.callerio.news.view.webview.game.IValueCallback
import cn.callerio.news.view.webview.game.IWebChromeClient
import cn.callerio.news.view.webview.game.IWebView
import cn.callerio.news.view.webview.game.WebViewFactory
import com.component.common.base.BaseFragment

/**
 * The app's web page: title bar, load progress, error view, the page bridge (WebJSManager) and the
 * web tasks opened with it (browse for N seconds, a newcomer task's seconds, reward for a search
 * click, game pages).
 * Arguments: "url", AppCons.WEBVIEW_TITLE, AppCons.USER_AGENT, AppCons.TASK_ACTION,
 * AppCons.TASK_READ_PROGRESS_TIME, AppCons.REWARD_ACTION, AppCons.REWARD_BACK_CHECK, IS_GAME.
 */
open class X5WebViewFragment : BaseFragment(), OperatListener {
    /**
     * Nulled in onDestroyView. Later callbacks such as network results, chrome client events and
     * the countdown reach views through ?., so they do nothing once the view is gone.
     */
    var binding: FragmentX5WebviewBinding? = null
    /**
     * Stays uninitialized when the url is empty or no kernel could be created, which is why every
     * lifecycle method checks isInitialized before using it.
     */
    lateinit var mWebView: IWebView

    /** Set to clear the history once the next page has loaded. */
    var clearHistory = false
    var hybridAdManager: HybridAdManager? = HybridAdManager()
    val recordTaskHelper = RecordTaskHelper()
    val searchRewardHelper = SearchRewardHelper()

    /**
     * Built in initWebView and released in onDestroyView. onResume asks it to callJs each time the
     * page comes back.
     */
    private var webJSManager: WebJSManager? = null
    private var mUrl: String = ""
    private var mTitle: String? = null
    private var isGame = false
    private var rewardBackCheck = false
    /**
     * The page's pending file-picker callback. It is answered with the picked file or with null,
     * and then cleared.
     */
    private var filePathCallback: IValueCallback<Array<Uri>>? = null

    /** The kernel of this page: X5, the system one when X5 cannot be created. */
    protected open fun createWebView(): IWebView? {
        val factory = WebViewFactory(requireContext())
        // The Elvis order sets the preference. SimpleWebViewFragment and WebViewAdFragment reverse
        // it to try the system kernel first.
        return factory.x5WebView ?: factory.systemWebView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentX5WebviewBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: Bundle()
        // A missing url becomes an empty string, which closes the page below without creating a
        // kernel.
        mUrl = args.getString("url").orEmpty()
        mTitle = args.getString(AppCons.WEBVIEW_TITLE)
        isGame = args.getBoolean(IS_GAME, false)
        rewardBackCheck = args.getBoolean(AppCons.REWARD_BACK_CHECK, false)
        // If there is no url or no kernel at all, the page closes and mWebView stays
        // uninitialized.
        val webView = if (mUrl.isEmpty()) null else createWebView()
        if (webView == null) {
            finish()
            return
        }
        // Must be assigned before initTitleBar and initWebView, because both use mWebView
        // directly.
        mWebView = webView
        initTitleBar()
        initWebView(args)
        // The newcomer countdown and the browse task exclude each other. The browse task is set up
        // only when startNewcomerTask returns false, so one set of arguments never starts both
        // timers.
        if (!startNewcomerTask(args)) recordTaskHelper.init(args)
        searchRewardHelper.init(args.getString(AppCons.REWARD_ACTION))
        // Loaded last, after the clients and bridge are attached, so the first page already
        // reaches them.
        loadPage()
    }

    /**
     * A newcomer task opened from the task center (its time_sec and task_action): the page's
     * countdown runs the seconds, then the task completes and its reward dialog shows.
     */
    private fun startNewcomerTask(args: Bundle): Boolean {
        // Each failing condition returns false, which leaves the arguments to the browse task
        // instead.
        if (args.getString(AppCons.WEBVIEW_FROM_TASK) != "task_center") return false
        val task = args.getString(AppCons.TASK_ACTION)?.takeIf { it.isNotEmpty() }?.let { TaskCenterHelper.findNewcomerTask(it) } ?: return false
        // The seconds arrive as a string. "30" gives a 30000 ms countdown; "0", a negative value
        // or a non-number makes this return false.
        val seconds = args.getString(AppCons.TASK_READ_PROGRESS_TIME)?.toIntOrNull()?.takeIf { it > 0 } ?: return false
        val countDown = binding?.countDownView ?: return false
        countDown.visibility = View.VISIBLE
        countDown.prefix = "浏览剩余 "
        // The completion request is added to compositeDisposable. The reward dialog needs a live
        // activity, so nothing shows if the activity is gone.
        countDown.onFinish = {
            countDown.visibility = View.GONE
            compositeDisposable.add(TaskCenterHelper.newcomerTaskComplete(task).compose(RxSchedulers.io_main()).subscribe({
                activity?.let { NewcomerTaskRewardDialog.showDialog(it, task) }
            }, { ToastUtils.showToast(it.message) }))
        }
        countDown.start(seconds * 1000L)
        return true
    }

    private fun initTitleBar() {
        val b = binding ?: return
        // A title passed as an argument wins. Otherwise the page's own title fills it later
        // through onReceivedTitle.
        if (!mTitle.isNullOrEmpty()) b.tvTitle.text = mTitle
        b.ivBack.setOnClickListener { onBack() }
        b.ivClose.setOnClickListener { finish() }
        b.tvClose.setOnClickListener { finish() }
        b.ivRefresh.setOnClickListener { reload() }
        // The game bar, with its own refresh and close buttons, shows only when IS_GAME is set.
        b.rlGame.visibility = if (isGame) View.VISIBLE else View.GONE
        b.ivRefresh2.setOnClickListener {
            GameBottomSheetDialog.show(activity, { reload() }, { reportGameProblem() })
        }
        b.ivClose2.setOnClickListener { finish() }
    }

    private fun initWebView(args: Bundle) {
        val b = binding ?: return
        val internal = mWebView.getInternalWebView()
        // Index 0 places the page beneath any other children already in the container.
        b.rlViewContainer.addView(
            internal, 0,
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        WebViewUtils.initWebViewSettings(mWebView, true)
        // An empty or missing USER_AGENT leaves the agent as initWebViewSettings set it.
        args.getString(AppCons.USER_AGENT)?.takeIf { it.isNotEmpty() }?.let { mWebView.getSetting().userAgentString = it }
        mWebView.setWebViewClient(X5WebViewFragmentWebViewClient(mWebView, this))
        mWebView.setWebChromeClient(object : IWebChromeClient {
            override fun onReceivedTitle(view: IWebView?, title: String?) {
                // An argument title is never replaced, and a title that starts with http is
                // skipped so a url is never shown as the title.
                if (mTitle.isNullOrEmpty() && !title.isNullOrEmpty() && !title.startsWith("http")) {
                    binding?.tvTitle?.text = title
                }
            }

            override fun onProgressChanged(view: IWebView?, newProgress: Int) {
                val progress = binding?.redpackProgress ?: return
                progress.progress = newProgress
                // From 90 percent on, the bar fades out over 300 ms instead of waiting for 100.
                if (newProgress >= 90) {
                    ViewCompat.animate(progress).alpha(0f).setDuration(300)
                }
            }

            override fun onShowFileChooser(
                webView: IWebView?, filePathCallback: IValueCallback<Array<Uri>>?, fileChooserParams: IFileChooserParams?
            ): Boolean {
                val intent = fileChooserParams?.createIntent() ?: return false
                // An earlier pending callback is answered with null before it is replaced, so the
                // page is not left waiting on it.
                this@X5WebViewFragment.filePathCallback?.onReceiveValue(null)
                this@X5WebViewFragment.filePathCallback = filePathCallback
                return try {
                    startActivityForResult(intent, REQUEST_FILE)
                    true
                } catch (e: Exception) {
                    this@X5WebViewFragment.filePathCallback = null
                    false
                }
            }
        })
        activity?.let { WebViewUtils.setDownloadListener(it, mWebView) }
        webJSManager = WebJSManager.Builder().with(activity).addView(mWebView).setTag(TAG)
            .addArticleDetailsJSNames().build()
        // Exposed to page script under the name JSTTInterface.
        activity?.let { mWebView.addJavascriptInterface(JSTTInterface(it, mWebView), "JSTTInterface") }
    }

    private fun loadPage() {
        // When offline at start, the error state shows and nothing is loaded; the refresh button
        // is the way back.
        if (YouthNetworkUtils.isAvailable()) {
            mWebView.loadUrl(mUrl)
        } else {
            showWebViewErrorView()
        }
    }

    private fun reload() {
        if (!YouthNetworkUtils.isAvailable()) {
            ToastUtils.toast(getString(R.string.network_error_msg))
            return
        }
        // Undoes the INVISIBLE set by showWebViewErrorView.
        mWebView.getInternalWebView().visibility = View.VISIBLE
        val current = mWebView.getUrl()
        // Reloads the current page. When nothing or about:blank is loaded, it falls back to the
        // start url.
        mWebView.loadUrl(if (current.isNullOrEmpty() || current == "about:blank") mUrl else current)
    }

    /** The game menu's "反馈": reports the page the reader has a problem with. */
    private fun reportGameProblem() {
        // Reports the page currently shown, or the start url if the kernel reports none.
        SensorElementClickParam("game_page", "game_feedback", "反馈", mWebView.getUrl() ?: mUrl).track()
        ToastUtils.showToast("感谢反馈，我们会尽快处理")
    }

    /** Shows the error state instead of the page (no network, or blocked by the proxy check). */
    fun showWebViewErrorView() {
        // Posted to the UI thread, so any thread can call it. It can run before mWebView is
        // assigned, hence the check inside; with no activity it does nothing.
        activity?.runOnUiThread {
            if (!this::mWebView.isInitialized) return@runOnUiThread
            mWebView.getInternalWebView().visibility = View.INVISIBLE
            binding?.redpackProgress?.alpha = 0f
            ToastUtils.toast(getString(R.string.network_error_msg))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_FILE) return
        // A cancelled pick or an intent without data answers null. One picked uri answers a
        // one-element array.
        val result = if (resultCode == Activity.RESULT_OK) data?.data?.let { arrayOf(it) } else null
        filePathCallback?.onReceiveValue(result)
        filePathCallback = null
    }

    override fun onResume() {
        super.onResume()
        if (this::mWebView.isInitialized) {
            mWebView.onResume()
            webJSManager?.callJs()
        }
        // Starts or continues the browse countdown from secondsLeft. The pause in onPause keeps
        // the seconds already counted.
        recordTaskHelper.resume()
    }

    override fun onPause() {
        super.onPause()
        if (this::mWebView.isInitialized) mWebView.onPause()
        recordTaskHelper.pause()
    }

    override fun onOperate(optionId: Int, bundle: Bundle?) {
        // 5: back
        if (optionId == 5) onBack()
    }

    private fun onBack() {
        // Back navigates inside the page until its history is used up.
        if (this::mWebView.isInitialized && mWebView.canGoBack()) {
            mWebView.goBack()
            return
        }
        // With REWARD_BACK_CHECK set, leaving during a running browse task asks first. "继续浏览" only
        // closes the dialog.
        if (rewardBackCheck && recordTaskHelper.isRunning) {
            AlertDialog.Builder(activity)
                .setMessage("再浏览${recordTaskHelper.secondsLeft}秒即可领取奖励，确定离开吗？")
                .setPositiveButton("继续浏览", null)
                .setNegativeButton("离开") { _, _ -> finish() }
                .show()
            return
        }
        finish()
    }

    override fun onDestroyView() {
        // Cancels the timer so onFinish cannot request the reward after the view is gone.
        recordTaskHelper.pause()
        webJSManager?.onDestroy()
        webJSManager = null
        // The kernel is destroyed only when its internal view is an android.webkit.WebView.
        if (this::mWebView.isInitialized) {
            (mWebView.getInternalWebView() as? android.webkit.WebView)?.let { WebViewUtils.destroyWebView(it) }
        }
        // Cleared before super, so any later callback finds no views.
        binding = null
        super.onDestroyView()
    }

    /**
     * The browse task: the page must stay open for the task's seconds; then the task action is
     * rewarded. The hint bar counts down.
     */
    inner class RecordTaskHelper {
        /** The last link followed inside the page. */
        var currentOverrideUrl: String? = null
        private var taskAction: String? = null
        /**
         * Whole seconds still to browse. The value changes only while a timer runs.
         */
        var secondsLeft = 0
            private set
        private var timer: CountDownTimer? = null
        /**
         * Set once the reward is requested. isRunning then stays false, so resume never starts the
         * task again.
         */
        private var done = false

        /**
         * False when there is no action, no seconds left, or once done. The hint, the timer and
         * the leave dialog all depend on it.
         */
        val isRunning: Boolean
            get() = !done && secondsLeft > 0 && !taskAction.isNullOrEmpty()

        fun init(args: Bundle) {
            taskAction = args.getString(AppCons.TASK_ACTION)
            // Non-numeric or missing seconds give 0, which keeps the task off.
            secondsLeft = args.getString(AppCons.TASK_READ_PROGRESS_TIME)?.toIntOrNull() ?: 0
            if (isRunning) {
                binding?.articleRecordHintLayout?.visibility = View.VISIBLE
                showLeft()
            }
        }

        fun resume() {
            // A running timer is never doubled. A resume after pause starts a fresh timer from the
            // seconds left.
            if (!isRunning || timer != null) return
            timer = object : CountDownTimer(secondsLeft * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounds up: 4001 ms left shows 5 and 4000 ms shows 4.
                    secondsLeft = ((millisUntilFinished + 999) / 1000).toInt()
                    showLeft()
                }

                override fun onFinish() {
                    secondsLeft = 0
                    // Clears the reference before completing, so the finished timer is not kept or
                    // cancelled later.
                    timer = null
                    complete()
                }
            }.start()
        }

        fun pause() {
            timer?.cancel()
            timer = null
        }

        private fun showLeft() {
            binding?.articleRecordHintText?.text = "再浏览${secondsLeft}秒可领取奖励"
        }

        private fun complete() {
            val action = taskAction ?: return
            // Marked done before the request, so a failure still leaves the task finished and only
            // changes the hint text.
            done = true
            YouthLogger.d(TAG, "browse task done: $action, last link $currentOverrideUrl")
            val d = ApiService.getInstance().rewardTimerTask(action)
                .compose(RxSchedulers.io_main())
                .subscribe({
                    binding?.articleRecordHintText?.text = "奖励已发放"
                    ToastUtils.showToast("任务完成，奖励已发放")
                }, {
                    binding?.articleRecordHintText?.text = "奖励领取失败"
                })
            compositeDisposable.add(d)
        }
    }

    /** The search task: the first link followed in the page earns the reward action once. */
    inner class SearchRewardHelper {
        private var rewardAction: String? = null
        /**
         * Set before the request and cleared on failure. Calls while a request is in flight do
         * nothing, a failed reward can be asked again later, and a successful one never repeats.
         */
        private var rewarded = false

        fun init(action: String?) {
            rewardAction = action
        }

        fun startReward() {
            val action = rewardAction
            if (rewarded || action.isNullOrEmpty()) return
            rewarded = true
            val d = ApiService.getInstance().toGetReward2(action, "")
                .compose(RxSchedulers.io_main())
                .subscribe({ ToastUtils.showToast("搜索奖励已到账") }, { rewarded = false })
            compositeDisposable.add(d)
        }
    }

    companion object {
        const val TAG = "X5WebViewFragment"
        /** Argument: the page is a game (game menu shown). */
        const val IS_GAME = "is_game"
        /**
         * Request code that matches onActivityResult to the file chooser.
         */
        private const val REQUEST_FILE = 0x51
    }
}
