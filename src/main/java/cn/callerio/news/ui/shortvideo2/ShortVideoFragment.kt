/*
 * Shows a short-video feed from DouYinSDK and ties its playback to a timed reward widget, an
 * account header, gold-egg rewards and a surprise red packet. Player callbacks set ksVideoPlaying
 * and the current item id. onVideoStart and onVideoPause then drive either the in-page rewardView
 * or the floating RewardFloatWindowManager progress, depending on whether rewardView is visible.
 * Login, config and reward events from RxStickyBus, and onResume, refresh the header through
 * updateAccount and re-run tryVideoStart. Global dialog show and dismiss listeners hide the feed
 * while a queued dialog is open and restore it once the queue is empty, and a splash progress
 * animation runs from onCreateView until it finishes or onDestroyView disposes it.
 */
package cn.callerio.news.ui.shortvideo2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.basic.event.LoginEvent
import cn.callerio.news.basic.event.LoginOutEvent
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.toFloatOrZero
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.dp2px
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.basic.utils.toJsonOrEmpty
import cn.callerio.news.databinding.FragmentShortVideoBinding
import cn.callerio.news.extensions.LifecycleEventObserverExt
import cn.callerio.news.extensions.addObserverExt
import cn.callerio.news.extensions.isNotNull
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.helper.CtHelper
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.model.AcceptRewardInfo
import cn.callerio.news.model.RewardGoldEgg
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.AppVersionConfigEvent
import cn.callerio.news.model.event.InitUserDataEvent
import cn.callerio.news.model.event.RewardGoldEggAcquireEvent
import cn.callerio.news.model.event.ShortVideoRewardEvent
import cn.callerio.news.model.event.ShowShortVideoFloatTipsEvent
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorElementShowParam
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawManager
import cn.callerio.news.ui.home.dailywithdraw.dialog.DailyWithdrawPlusOneFloatDialog
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.homearticle.HomeBaseFragment
import cn.callerio.news.ui.homearticle.dialog.WxLoginAgreementDialog
import cn.callerio.news.ui.reward.AcceptRewardTipsIntercept
import cn.callerio.news.ui.reward.RewardCallback
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.reward.dialog.RewardGoldEggAcquireDialog
import cn.callerio.news.ui.reward.dialog.RewardGoldEggAcquireResult
import cn.callerio.news.ui.reward.impl.RewardScene
import cn.callerio.news.ui.reward.impl.ShortVideoRewardView
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoFloatDialog
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoRewardDialog
import cn.callerio.news.ui.shortvideo2.utils.ShortVideoUtils
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardReport
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.view.progressbar.CircleProgressBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.bytedance.android.dy.sdk.DouYinSDK
import com.bytedance.android.dy.sdk.api.InitializeListener
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutPlayerListener
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.lang.ref.SoftReference
import java.util.concurrent.TimeUnit

/**
 * Implements AcceptRewardTipsIntercept so the reward float window manager, which receives this
 * fragment in onViewCreated, can route reward notifications to onIntercept.
 */
class ShortVideoFragment : HomeBaseFragment(), AcceptRewardTipsIntercept {
    /**
     * Supplies box data and logged-out user info; both LiveData streams are observed in
     * initListener against the view lifecycle.
     */
    private val mViewModel: ShortVideoViewModel by viewModels()

    /**
     * Assigned once the SDK builds the layout, either directly in onViewCreated or later in
     * onInitializeSuccess; it stays null if createSVideoFeedLayout returns null.
     */
    private var feedLayout: IFeedLayout? = null

    /**
     * Set only in onCreate, when the "from" argument equals "home"; onCreateView reads it to show
     * or hide the back arrow.
     */
    var isShowBack = false

    /**
     * True from a start, restart or resume callback until the next pause, stop or complete;
     * tryVideoStart and the dialog show listener read it to know whether the feed is really
     * playing.
     */
    private val ksVideoPlaying = ObservableBoolean()

    /**
     * Highest splash progress shown so far; updateSplashProgress only raises it, so the bar never
     * moves backwards.
     */
    private var currentProgress: Int = 0
    /**
     * Number of one-step increments above 90 in the splash countdown; reset to 0 while the fast
     * phase is still under 90.
     */
    var count = 0

    private val classTarget: String = ShortVideoFragment::class.java.simpleName

    /**
     * onVideoStart checks this with TimeUtils.isToday and keeps reward progress paused while it
     * falls on the current day; the login and logout handlers reset it to 0, an epoch time that is
     * never today.
     */
    internal var maxLittleVideoDate: Long = 0
    /**
     * Kept so that a new surprise-packet request can cancel the one still in flight before
     * replacing it.
     */
    var mobMixedMediaLoadHelper: MobMixedMediaLoaderHelper? = null


    /**
     * Splash countdown subscription; recycleSplashCountDown disposes it and sets it back to null.
     */
    private var countDownDisposable: Disposable? = null

    internal lateinit var binding: FragmentShortVideoBinding

    /**
     * Lazy because it needs binding.root; its first use comes from player callbacks or from
     * onTabClick after the binding check, both after onCreateView.
     */
    private val shortVideoSensorHelper by lazy { ShortVideoSensorHelper(binding.root) }

    /**
     * Ids of feed items that have finished, marked by playback completion or by red reward
     * progress completing. Entries are only ever set to true and never removed here, so a finished
     * item cannot restart reward progress while this fragment lives.
     */
    private val playCompleted: MutableMap<String, Boolean> = LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view exists so onCreateView already knows whether to show the back
        // button.
        val from = arguments?.getString("from")
        if (!TextUtils.isEmpty(from) && from == "home") {
            isShowBack = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShortVideoBinding.inflate(inflater, container, false)
        // Status bar height plus 13dp keeps the title group below the status bar; initStatusBar is
        // overridden to do nothing.
        val topMargin = YouthResUtils.getStatusHeight() + 13.dp2px
        binding.titleGroup.run {
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.topMargin = topMargin
            }
        }
        if (isShowBack) {
            binding.littleVideoBack.visibility = View.VISIBLE
            // The back button closes the whole host activity, not just this fragment.
            binding.littleVideoBack.setOnClickListener { _ ->
                activity?.finish()
            }
        } else {
            binding.littleVideoBack.visibility = View.GONE
        }
        //开始进度动画
        startSplashCountDown(20000L)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //创建视频内容Builder
        val builder = FeedLayoutConfig.Builder().apply {
            // The builder is kept in a local so that the init listener below can build the same
            // config again if the SDK becomes ready later.
            bottomOffset(0)
            //创建视频内容加载回调
            loadListener(ShortVideoLoadListener())
            //创建视频内容播放回调
            playerListener(object : FeedLayoutPlayerListener {
                // Start and restart both record an exposure and pass the id to rewardView, whose
                // contentItem tryVideoStart and currentRewardScene read later; onVideoStart then
                // decides whether reward progress may run.
                override fun onPlayerStart(id: String, extra: MutableMap<String, Any?>) {
                    shortVideoSensorHelper.onVideoPlayStart(id)
                    ksVideoPlaying.set(true)
                    binding.rewardView.setContentItem(id)
                    // Exposure is recorded only on start and restart, not on resume. The callback
                    // (the server offers the surprise red packet) shows the packet and restarts
                    // floating progress only if the page is still resumed when it runs.
                    DailyWithdrawManager.recordVideoExposure(requireActivity(),id) {
                        PlayerStartCallback(this@ShortVideoFragment)(it)
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            currentRewardScene()?.let { scene ->
                                RewardFloatWindowManager.startProgress(scene)
                            }
                        }
                    }
                    onVideoStart("onVideoPlayStart", id)
                }

                // Same steps as onPlayerStart, but the exposure result goes to
                // PlayerRestartCallback.
                override fun onPlayerRestart(id: String, extra: MutableMap<String, Any?>) {
                    shortVideoSensorHelper.onVideoPlayStart(id)
                    ksVideoPlaying.set(true)
                    binding.rewardView.setContentItem(id)
                    DailyWithdrawManager.recordVideoExposure(requireActivity(),id) {
                        PlayerRestartCallback(this@ShortVideoFragment)(it)
                        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                            currentRewardScene()?.let { scene ->
                                RewardFloatWindowManager.startProgress(scene)
                            }
                        }
                    }
                    onVideoStart("onVideoPlayRestart",id)
                }

                // Resume skips the exposure call and only marks the feed as playing before
                // re-checking reward progress.
                override fun onPlayerResume(id: String, extra: MutableMap<String, Any?>) {
                    shortVideoSensorHelper.onVideoPlayResume(id)
                    ksVideoPlaying.set(true)
                    binding.rewardView.setContentItem(id)
                    onVideoStart("onVideoPlayResume",id)
                }

                // Pause and stop both clear the playing flag, so a later tryVideoStart pauses
                // progress instead of starting it.
                override fun onPlayerPause(id: String, extra: MutableMap<String, Any?>) {
                    shortVideoSensorHelper.onVideoPlayPaused(id)
                    ksVideoPlaying.set(false)
                    onVideoPause("onVideoPlayPaused",id)
                }

                override fun onPlayerStop(id: String, extra: MutableMap<String, Any?>) {
                    shortVideoSensorHelper.onVideoPlayCompleted(id)
                    ksVideoPlaying.set(false)
                    onVideoPause("onVideoPlayStop",id)
                }

                override fun onPlayerComplete(id: String, extra: MutableMap<String, Any?>) {
                    shortVideoSensorHelper.onVideoPlayCompleted(id)
                    ksVideoPlaying.set(false)
                    // The item is marked finished before onVideoPause, so a later start of the
                    // same id is refused in onVideoStart.
                    updateCompleted("onVideoPlayCompleted",id)
                    onVideoPause("onVideoPlayCompleted",id)
                }
            })
        }

        // When the SDK is ready the layout is built at once; otherwise the status view gets a
        // retry handler and an init listener waits for the result.
        if (DouYinSDK.getInstance().isSVideoReady) {
            val feedLayout = DouYinSDK.getInstance().createSVideoFeedLayout(activity, builder.build())
            // A null layout leaves the status view in its current state and feedLayout null.
            if (feedLayout != null) {
                binding.fragmentContent.addView(feedLayout.view)
                binding.statusView.showContent()
                initContentPageListener(feedLayout)
            }
            this.feedLayout = feedLayout
        } else {
            // Tapping the default status view shows loading and restarts SDK initialization; the
            // listener registered below receives the outcome.
            binding.statusView.setOnDefaultClickListener {
                //视频内容重新加载数据
                binding.statusView.showLoading()
                DouyinSDKInitUtil.restart()
            }
            DouYinSDK.getInstance().registerInitializeListener(object : InitializeListener {
                override fun onInitializeSuccess() {
                    val feedLayout =
                        DouYinSDK.getInstance().createSVideoFeedLayout(activity, builder.build())
                    if (feedLayout != null) {
                        binding.fragmentContent.addView(feedLayout.view)
                        binding.statusView.showContent()
                        initContentPageListener(feedLayout)
                    }
                    this@ShortVideoFragment.feedLayout = feedLayout
                    // The new layout is resumed here directly, since initialization can finish
                    // while the fragment is already resumed.
                    this@ShortVideoFragment.feedLayout?.onResume()
                }

                override fun onInitializeFail(code: Int) {
                    // Only the error state is shown; the retry handler set above can trigger
                    // another initialization.
                    binding.statusView.showError()
                    YouthLogger.d("ShortVideoFragment", "DouYinSDK onInitializeFail $code")
                }
            })
        }
        // Both balance labels use the same typeface as set by FontsUtils.
        binding.redPackNum.typeface = FontsUtils.getJDTypeface()
        binding.zqCoinNum.typeface = FontsUtils.getJDTypeface()
        // The withdraw entry opens the native "exchange" page with is_login forced to "1";
        // setOnNotFastClickListener filters out rapid repeat taps.
        binding.titleGroup.setOnNotFastClickListener {
            SensorsUtils.trackElementClickEvent(
                "little_video_page",
                "little_video_withdraw_icon",
                "小视频提现按钮",
                "0"
            )
            val extra = NavInfo.getNativeInfo("exchange")
            extra.is_login = "1"
            NavHelper.nav(activity, extra)
        }
        binding.llayoutLoginHint.setOnClickListener {
            SensorElementClickParam(
                "little_video_login_guide_banner_pop",
                "little_video_login_guide_button",
                "小视频登录引导按钮"
            ).track()
            activity?.let { act ->
                WxLoginAgreementDialog.showDialog(act) {
                    // After a successful login the first HomeActivity found in the activity list
                    // is switched to mTabIds[3]; nothing happens if none is found.
                    ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
                        override fun onSuccess() {
                            val activity =
                                ActivityUtils.getActivityList().firstOrNull { it.javaClass == HomeActivity::class.java } as? HomeActivity
                            activity?.switchTab(HomeActivity.mTabIds[3])
                        }
                    },"","" , false)
                }
            }
        }

        // Registers this fragment as the reward-tips interceptor, wrapped in a SoftReference so
        // the registration alone does not keep the fragment strongly reachable.
        RewardFloatWindowManager.setShortVideoRewardTipsIntercept(SoftReference(this))

        // Event handlers are registered only after the feed and header are set up, because sticky
        // events can be delivered right away and they touch binding.
        initListener()
        requestGoldEggInfo()
        ModuleMediaConfigHelper.handleModuleMixedPreloadList("SmallVideoReward")
    }

    /**
     * 开始启动进度
     */
    private fun startSplashCountDown(countTime: Long) {
        // Any earlier countdown is disposed first, so two subscriptions never update the bar at
        // once.
        recycleSplashCountDown()
        // interval emits 0, 1, 2, … every 300 ms on the io scheduler and delivers on main;
        // take(countTime) caps the number of ticks at countTime, not the duration.
        countDownDisposable =
            Observable.interval(0, 300, TimeUnit.MILLISECONDS).take(countTime)
                .compose(RxSchedulers.io_main())
                .subscribe { countCurrent: Long ->
                    var progress = (countCurrent * 300 / countTime).toInt() + 10
                    YouthLogger.e(classTarget, "CurrentProgress=$progress, IT=$countCurrent")
                    // With countTime 20000, the term n*300/20000 stays 0 for the early ticks, so
                    // progress = 10 + n*1.7. Tick 10 gives 27, tick 47 gives 89, and tick 48 gives
                    // 91.6, which leaves the fast phase.
                    if (progress + countCurrent * 1.7 < 90) {
                        count = 0
                        progress = (progress + countCurrent * 1.7).toInt()
                    } else if (progress < 90 && count + 90 < 99) {
                        count++
                        progress = count + 90
                    }
                    YouthLogger.e(classTarget, "new CurrentProgress=$progress, IT=$countCurrent")
                    updateSplashProgress(progress)
                }
    }


    /**
     * 更新Progress
     */
    private fun updateSplashProgress(progress: Int) {
        if (currentProgress < progress) {
            currentProgress = progress
        }
        // The bar is looked up inside statusView on each update; the safe call skips the update if
        // the view has no progress_bar.
        binding.statusView.findViewById<CircleProgressBar>(R.id.progress_bar)?.progress = currentProgress
    }

    /**
     * 回收资源
     */
    private fun recycleSplashCountDown() {
        // Disposing only a live subscription avoids a second dispose; the field is cleared either
        // way.
        countDownDisposable?.let {
            if (it.isDisposed) {
                return@let
            }
            it.dispose()
        }
        countDownDisposable = null
    }

    /**
     * Returns true once this fragment has handled the reward display. Returning false when not
     * resumed leaves the reward to the caller.
     */
    override fun onIntercept(rewardViewRect: Rect, info: AcceptRewardInfo): Boolean {
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return false
        }
        // The header first shows the balance minus this reward; updateAccount on dialog dismiss
        // then shows the full balance, so the reward appears to land when the dialog closes.
        updateBeforeAccount(info.score, info.redPacket)
        // Manual rewards get the score-and-red dialog; automatic ones animate from the reward view
        // rect only when its left and top are both nonzero, otherwise the header is simply
        // refreshed.
        if (info.isManual) {
            ShortVideoRewardDialog(requireContext(), info.score, info.redPacket).apply {
                setOnDismissListener {
                    updateAccount()
                }
                show()
            }
        } else if (rewardViewRect.left != 0 && rewardViewRect.top != 0) {
            ShortVideoRewardDialog(requireContext(), rewardViewRect, info.redPacket).apply {
                setOnDismissListener {
                    updateAccount()
                }
                show()
            }
        } else {
            updateAccount()
        }
        return true
    }

    /**
     * Chooses whether the in-page rewardView or a floating window carries the reward progress,
     * then lets the manager sync the floating window with the current scene.
     */
    private fun updateRewardViewStatus() {
        if (RewardFloatWindowManager.enableEggRewardWindow) {
            SensorsUtils.trackElementShowEvent(
                "little_video_page",
                "circle_smash_golden_eggs_icon",
                "转圈砸金蛋"
            )
        }
        if (UserUtil.isLogin()) {
            // For logged-in users, an active red or egg floating window hides rewardView; only the
            // config flag enable_short_video_score_timer equal to 1 shows it.
            if (RewardFloatWindowManager.enableRedRewardWindow) {
                binding.rewardView.visibility = View.GONE
            } else if (RewardFloatWindowManager.enableEggRewardWindow) {
                binding.rewardView.visibility = View.GONE
            } else if (AppConfigHelper.getConfig().enable_short_video_score_timer == 1) {
                binding.rewardView.visibility = View.VISIBLE
            } else {
                binding.rewardView.visibility = View.GONE
            }
        } else {
            // Logged-out users see rewardView unless the config reports registration today.
            if (AppConfigHelper.getConfig().is_today_reg() == 1) {
                binding.rewardView.visibility = View.GONE
            } else {
                binding.rewardView.visibility = View.VISIBLE
            }
        }
        RewardFloatWindowManager.checkRewardVisibleStatus(requireActivity(), currentRewardScene())
    }

    /**
     * The egg scene takes priority over the red scene; logged-out users, or logged-in users with
     * neither window enabled, get null, which makes callers skip floating progress.
     */
    fun currentRewardScene(): RewardScene? {
        // The isInitialized check lets this run before onCreateView, with a null content item.
        val contentItem = if (::binding.isInitialized) binding.rewardView.contentItem else null
        if (UserUtil.isLogin() && RewardFloatWindowManager.enableEggRewardWindow) {
            return RewardScene.HomeShortVideoLoginEgg(contentItem, 1, Int.MAX_VALUE)
        }
        return if (UserUtil.isLogin() && RewardFloatWindowManager.enableRedRewardWindow) {
            RewardScene.HomeShortVideoLogin(contentItem, 1, Int.MAX_VALUE)
        } else {
            null
        }
    }

    private fun updateBeforeAccount(coin: String?, red: String?) {
        // Both the balance and the reward are divided by 1000 and then 10. For example, red_packet
        // 25000 with red "5000" gives (25000 - 5000) / 10000 = 2.0.
        val money = (MyApp.getUser().red_packet - 1 * CtHelper.parseInt(red)) / 1000f / 10f
        binding.redPackNum.text = YouthSpanString.apply(UpdateBeforeAccountSpan(money))
        // Coins are shown after subtracting the pending score, using the same formatCoin rule as
        // updateAccount.
        val coins = CtHelper.parseInt(MyApp.getUser().score) - 1 * CtHelper.parseInt(coin)
        binding.zqCoinNum.text = formatCoin(coins)
    }

    /**
     * Same color rules as UpdateAccountSpan but with font size 12 instead of 14; it renders the
     * pre-reward balance from updateBeforeAccount.
     */
    private class UpdateBeforeAccountSpan(
        private val money: Float
    ) : YouthSpanString.IYouthSpan {
        override fun fontStr(): String {
            return StringUtils.getMoneyStr(money)
        }

        override fun fontColor(): Int {
            // For logged-in users the color is always the same as for a positive balance; the
            // no-money color appears only for logged-out users with zero or negative money.
            return when {
                MyApp.isLogin() -> {
                    // 登陆
                    Color.parseColor("#FF3000")
                }
                money <= 0 -> {
                    // 没钱
                    Color.parseColor("#999999")
                }
                else -> {
                    // 有钱
                    Color.parseColor("#FF3000")
                }
            }
        }

        override fun fontSize(): Float = 12F
    }

    /**
     * At 100000 or more coins the value is divided by 10000 and suffixed with "W": 123456 gives
     * "12.35W", while 99999 prints as "99999".
     */
    private fun formatCoin(coins: Int): String {
        return if (coins >= 100000) {
            String.format("%.2f", coins / 1000f / 10f) + "W"
        } else {
            coins.toString()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The countdown touches binding on main, so it is stopped together with the view; the box
        // view is reset as well.
        recycleSplashCountDown()
        binding.viewBox.resetView()
    }

    /**
     * Each sticky-bus subscription is bound to the fragment lifecycle. Most handlers refresh the
     * header unconditionally but run UI flows only while resumed.
     */
    private fun initListener() {
        RxStickyBus.getInstance().toObservable(lifecycle, LoginEvent::class.java) {
            // Clearing the daily-limit date lets onVideoStart run progress again for the new
            // account state.
            maxLittleVideoDate = 0
            updateAccount()
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                updateRewardViewStatus()
                tryVideoStart("onLoginSuccess")
                mViewModel.requestBoxData()
            }
        }

        RxStickyBus.getInstance().toObservable(lifecycle, LoginOutEvent::class.java) {
            maxLittleVideoDate = 0
            updateAccount()
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                updateRewardViewStatus()
                tryVideoStart("onLoginOutEvent")
                // The box is hidden on logout; only login and resume request new box data.
                binding.viewBox.visibility = View.GONE
            }
        }

        RxStickyBus.getInstance().toObservable(lifecycle, InitUserDataEvent::class.java) {
            updateAccount()
        }

        RxStickyBus.getInstance().toObservable(lifecycle, AppVersionConfigEvent::class.java) {
            updateAccount()
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                updateRewardViewStatus()
                tryVideoStart("onAppVersionConfigEvent")
            }
        }

        RxStickyBus.getInstance().toObservable(lifecycle, ShowShortVideoFloatTipsEvent::class.java) { event ->
            YouthThreadUtils.runOnUiThreadDelayed({
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    ShortVideoFloatDialog(requireActivity(), event.viewCopy).show()
                }
            }, 300)
        }

        RxStickyBus.getInstance().toObservable(lifecycle, ShortVideoRewardEvent::class.java) { rewardEvent ->
            updateBeforeAccount(rewardEvent.score ?: "", rewardEvent.redPacket ?: "")
            // The reward dialog is shown only when the host activity is the top activity; the
            // header still gets the pre-reward balance either way.
            if (requireContext() == ActivityUtils.getTopActivity()) {
                ShortVideoRewardDialog(requireContext(), rewardEvent.score, rewardEvent.redPacket).apply {
                    setOnDismissListener {
                        updateAccount()
                    }
                    show()
                }
            } else {
                YouthLogger.d("ShortVideoFragment", "activity not in top")
            }

            // A reward event with from equal to 1 also refreshes the box data.
            if (rewardEvent.from == 1) {
                mViewModel.requestBoxData()
            }
        }

        RxStickyBus.getInstance().toObservable(lifecycle, RewardGoldEggAcquireEvent::class.java) { event->
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                ShortVideoRewardView.goldEggInfo = event.goldEggInfo
                // When an egg was acquired, fresh egg info is fetched from the server. Otherwise
                // the waiting flag is cleared so progress can resume and the reward UI is
                // re-evaluated.
                if (event.acquireResult is RewardGoldEggAcquireResult.Acquired) {
                    requestGoldEggInfo()
                } else {
                    ShortVideoRewardView.goldEggInfo?.isWaitReceive = false
                    tryVideoStart("onRewardGoldEggAcquireEvent")
                    binding.rewardView.checkChangeRewardUi()
                }
            }
        }

        mViewModel.boxData.observe(viewLifecycleOwner, { box ->
            val isShow = ShortVideoUtils.isCanShow() && (box.status == 1)
            if (isShow) {
                binding.viewBox.visibility = View.VISIBLE
                binding.viewBox.setData(box)
            } else {
                binding.viewBox.visibility = View.GONE
            }
        })

        mViewModel.unLoginUserInfo.observe(viewLifecycleOwner, { _ ->
            updateAccount()
        })
    }

    override fun onResume() {
        super.onResume()
        // Logged-in users refresh from the server through UserCenterHelper; logged-out users go
        // through the view model, whose observer calls updateAccount.
        if (UserUtil.isLogin()) {
            UserCenterHelper.httpGetUserInfoAndPostEventCancelable()
        } else {
            mViewModel.requestUnLoginUserInfo()
        }
        // Reward view visibility is settled before updateAccount and tryVideoStart, since
        // onVideoStart branches on it.
        updateRewardViewStatus()
        updateAccount()
        DailyWithdrawManager.fetchConfig(requireActivity())
        if (ShortVideoUtils.isCanShow()) {
            mViewModel.requestBoxData()
        }
        // Only logged-out users start progress directly here; for logged-in users progress starts
        // from player callbacks and event handlers.
        if (!UserUtil.isLogin()) {
            tryVideoStart("onResumeVideo")
        }
    }

    override fun getFragmentName(): String {
        return YouthResUtils.getString(R.string.main_tab_little_video)
    }

    /**
     * Rebuilds the header from MyApp.getUser(): the red-packet icon, divider and amount appear
     * only when the balance is above zero, and logged-in and logged-out users get different text
     * and hints.
     */
    internal fun updateAccount() {
        val score = CtHelper.parseInt(MyApp.getUser().score)
        // Uses the same scale as updateBeforeAccount: red_packet 12345 gives 1.2345.
        val money = (MyApp.getUser().red_packet) / 1000f / 10f
        binding.imgShortVideoRed.visibility = if (money > 0) View.VISIBLE else View.GONE
        binding.titleDividerLine.visibility = if (money > 0) View.VISIBLE else View.GONE
        binding.redPackNum.visibility = if (money > 0) View.VISIBLE else View.GONE

        // A configured HTML tip replaces the login hint text; when it is null the old text stays.
        AppConfigHelper.getHomeStyleConfig().short_video_unlogin_tip?.let { tip ->
            binding.textUnloginTip.text = StringUtils.fromHtml(tip)
        }
        if (MyApp.isLogin()) {
            binding.llayoutLoginHint.visibility = View.GONE
            // Logged-in users within 30 register days or with a positive balance see the title
            // group. INVISIBLE, rather than GONE, keeps its layout space.
            binding.titleGroup.visibility = if (MyApp.getUser().register_days <= 30 || MyApp.getUser().red_packet > 0) View.VISIBLE else View.INVISIBLE

            binding.redPackNum.text = YouthSpanString.apply(UpdateAccountSpan(money))
            binding.zqCoinNum.text = formatCoin(score)
        } else {
            var showScore = formatCoin(score)
            var showMoney = String.format("%.2f", money)

            // With no score and no money, the logged-out header shows "???" placeholders and hides
            // the login hint.
            if (score == 0 && money == 0f) {
                binding.llayoutLoginHint.visibility = View.GONE
                showMoney = "???"
                showScore = "???"
            } else {
                // The show event is tracked only when the hint goes from hidden to visible, not on
                // every refresh.
                if (binding.llayoutLoginHint.visibility != View.VISIBLE) {
                    SensorElementShowParam(
                        "little_video_login_guide_banner_pop",
                        "little_video_login_guide_button",
                        "小视频登录引导按钮"
                    ).track()
                }
                binding.llayoutLoginHint.visibility = View.VISIBLE
            }

            binding.titleGroup.visibility = View.VISIBLE
            binding.redPackNum.text = YouthSpanString.apply(UpdateAccountUnloginSpan(showMoney))
            binding.zqCoinNum.text = showScore
        }
    }

    /**
     * Binds the feed layout to the fragment lifecycle, registers reward callbacks, and pauses or
     * restores the feed around queued dialogs.
     */
    private fun initContentPageListener(feedLayout: IFeedLayout) {
        val callback = object : RewardCallback {
            override fun onClick(manager: RewardFloatWindowManager, rewardScene: RewardScene) {
            }

            override fun onProgressComplete(manager: RewardFloatWindowManager, rewardScene: RewardScene) {
                // Only the red login scene is handled: its content item is marked finished and
                // progress paused. Other scenes and the egg scene are ignored.
                if (rewardScene !is RewardScene.IHomeShortVideo || rewardScene is RewardScene.HomeShortVideoLoginEgg) {
                    return
                }
                val login = rewardScene as? RewardScene.HomeShortVideoLogin
                login?.contentItem?.let {
                    updateCompleted("onProgressCompleteRed", it)
                }
                onVideoPause("onProgressCompleteRed", login?.contentItem)
            }
        }

        // Forwards each lifecycle event to the feed layout; the reward callback is added on resume
        // and removed before pause, so it fires only while the page is resumed.
        lifecycle.addObserver(LifecycleEventObserverExt(
            { feedLayout.onCreate() },
            { feedLayout.onStart() },
            {
                feedLayout.onResume()
                RewardScene.rewardCallbackSet.add(callback)
            },
            {
                RewardScene.rewardCallbackSet.remove(callback)
                feedLayout.onPause()
            },
            { feedLayout.onStop() },
            { feedLayout.onDestroy() },
        ))

        // The in-page reward view reports through ShortVideoReward… callbacks held in its own set,
        // separate from the scene-wide set above.
        binding.rewardView.rewardCallbackSet.add(ShortVideoRewardCallback(this))

        //监听弹窗队列的显示隐藏来控制视频的暂停/播放
        var tempRunnable: Runnable? = null
        // Reward, plus-one and float-tips dialogs are excluded, so they never pause the feed.
        DialogManager.addGlobalShowListener(lifecycle) {
            val simpleName = it.javaClass.simpleName
            if (simpleName != ShortVideoRewardDialog::class.java.simpleName
                && simpleName != DailyWithdrawPlusOneFloatDialog::class.java.simpleName
                && simpleName != ShortVideoFloatDialog::class.java.simpleName
            ) {
                // The feed is hidden only if something is queued and it is playing; tempRunnable
                // then holds the step that un-hides it.
                if (DialogManager.getDialogQueueSize() != 0) {
                    if (ksVideoPlaying.get()) {
                        YouthLogger.v("ShortVideoFragment", "检测到有弹窗出现,需暂停")
                        feedLayout.deliverHiddenChanged(true)
                        tempRunnable = Runnable {
                            feedLayout.deliverHiddenChanged(false)
                        }
                    }
                }
            }
        }
        // The feed is restored only once the queue is empty and the page is resumed; otherwise the
        // runnable is kept for the onResume observer below.
        DialogManager.addGlobalDismissListener(lifecycle) {
            val run = tempRunnable
            if (DialogManager.getDialogQueueSize() == 0 && run != null) {
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    YouthLogger.v("ShortVideoFragment", "弹窗清空:检测到弹窗为空,需继续播放")
                    run.run()
                    tempRunnable = null
                }
            }
        }
        // Covers a queue that emptied while the page was in the background: the stored restore
        // step runs on the next resume.
        lifecycle.addObserverExt(onResume = {
            val run = tempRunnable
            if (DialogManager.getDialogQueueSize() == 0 && run != null) {
                YouthLogger.v("ShortVideoFragment", "获取焦点:检测到弹窗为空,需继续播放")
                run.run()
                tempRunnable = null
            }
        })
    }

    /**
     * Fetches the current gold-egg info and refreshes the reward view; a response without items is
     * ignored and errors are only logged.
     */
    private fun requestGoldEggInfo() {
        val disposable = ApiService.getInstance().rewardInfo("1")
            .subscribe({
                val items = it.items ?: return@subscribe
                // The server response does not carry the local waiting flag, so it is copied from
                // the previous info before the new object replaces it.
                items.isWaitReceive = ShortVideoRewardView.goldEggInfo?.isWaitReceive ?: false
                ShortVideoRewardView.goldEggInfo = items
                binding.rewardView.checkChangeRewardUi()
            }, { e ->
                YouthLogger.d("ShortVideoFragment", e)
            })
        // Added to compositeDisposable so the request ends with the fragment.
        compositeDisposable.add(disposable)
    }

    /**
     * Opens the gold egg for positionId and shows the acquire dialog, or, when there is no reward,
     * releases the waiting state and resumes progress. It does nothing if the fragment has no
     * activity.
     */
    internal fun showGoldEggAcquireDialog(positionId : String) {
        val homeActivity = activity ?: return
        // The cached media extra for this position is sent as JSON with the open request.
        val extra = ModuleMediaCacheManager.peekYouthMediaExtra(positionId)
        val extraJson = extra.toJson()
        youthSubscribe(ApiService.getInstance().rewardGoldEggOpen(null, "1", extraJson), {
            compositeDisposable.add(it)
        },{
            val items = it.items
            val goldInfo = items?.timer_reward
            if (items != null && goldInfo != null) {
                // Copies the timer_reward fields into the RewardGoldEgg model that the acquire
                // dialog expects.
                val goldEgg = RewardGoldEgg().also {
                    it.type = goldInfo.type
                    it.score = goldInfo.score
                    it.scoreLabel = goldInfo.scoreLabel
                    it.title = goldInfo.title
                    it.desc = goldInfo.desc
                    it.youthMediaConfig = goldInfo.youthMediaConfig
                }
                RewardGoldEggAcquireDialog(
                    homeActivity,
                    goldEgg,
                    null,
                    binding.rewardView,
                    "1"
                ).show()
                // Stored in the companion object, so the value is shared across fragment
                // instances.
                lastMediaConfig = goldInfo.youthMediaConfig
            } else {
                // With no reward the egg info is kept but marked not waiting and without a next
                // egg, so tryVideoStart can run progress again.
                ShortVideoRewardView.goldEggInfo = ShortVideoRewardView.goldEggInfo?.also {
                    it.isWaitReceive = false
                    it.hasNextGoldEgg(false)
                }
                tryVideoStart("onNoGoldEggAcquire")
                binding.rewardView.checkChangeRewardUi()
            }
        })
    }

    /**
     * Re-evaluates reward progress for the current item. It starts only when an item id exists,
     * the feed is playing and no gold egg is waiting; in any other case it pauses, possibly with a
     * null id.
     */
    fun tryVideoStart(tag: String) {
        val goldInfo = ShortVideoRewardView.goldEggInfo
        val isWaitReceiveGoldEgg = goldInfo?.isWaitReceive ?: false
        val id = binding.rewardView.contentItem
        if (id != null && ksVideoPlaying.get() && !isWaitReceiveGoldEgg) {
            onVideoStart("$tag-tryVideoStart", id)
        } else {
            onVideoPause("$tag-tryVideoStart",id)
        }
    }

    /**
     * Starts reward progress for itemId only if the page is resumed and the daily-limit date is
     * not today. A visible rewardView then also needs no waiting egg and an unfinished item;
     * otherwise the floating scene's progress is started instead.
     */
    private fun onVideoStart(tag: String, itemId: String) {
        val currentItemCompleted = playCompleted[itemId] ?: false
        YouthLogger.d("ShortVideoFragment", "StartVideo  $tag: $itemId $currentItemCompleted")
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            onVideoPause("currentStateNotResumed", itemId)
            return
        }
        if (TimeUtils.isToday(maxLittleVideoDate)) {
            onVideoPause("touchMaxLittleVideo", itemId)
            return
        }
        // Visibility of rewardView, set in updateRewardViewStatus, decides whether the in-page
        // timer or the floating window carries progress.
        if (binding.rewardView.visibility == View.VISIBLE) {
            //检测是否可见  可见就开始
            val goldInfo = ShortVideoRewardView.goldEggInfo
            val isWaitReceiveGoldEgg = goldInfo != null && goldInfo.isWaitReceive
            if (isWaitReceiveGoldEgg) {
                onVideoPause("isWaitReceiveGoldEgg", itemId)
                return
            }
            if (currentItemCompleted) {
                onVideoPause("currentItemCompleted", itemId)
                return
            }
            binding.rewardView.start()
        } else {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                val rewardScene = currentRewardScene()
                // A finished item blocks floating progress except for the egg scene, which keeps
                // running on replays.
                if (currentItemCompleted && rewardScene !is RewardScene.HomeShortVideoLoginEgg) {
                    onVideoPause("currentItemCompleted", itemId)
                    return
                }
                // A null scene, for example when logged out, leaves floating progress untouched.
                if (rewardScene != null) {
                    RewardFloatWindowManager.startProgress(rewardScene)
                }
            }
        }
    }

    /**
     * Pauses whichever progress carrier is active, chosen by rewardView visibility just as in
     * onVideoStart; itemId is used only for logging.
     */
    internal fun onVideoPause(tag: String,itemId: String?) {
        YouthLogger.d("ShortVideoFragment", "PauseVideo  $tag  $itemId")
        //暂停的时候不管是否可见直接暂停
        if (binding.rewardView.visibility == View.VISIBLE) {
            binding.rewardView.pause()
        } else {
            // Passing null pauses floating progress without naming a scene.
            RewardFloatWindowManager.pauseProgress(null)
        }
    }

    /**
     * Marks itemId as finished in playCompleted; the previous value is read only for the log line.
     */
    internal fun updateCompleted(tag: String,itemId: String) {
        val currentItemCompleted = playCompleted[itemId]
        playCompleted[itemId] = true
        YouthLogger.d("ShortVideoFragment", "UpdateCount $tag  $itemId  $currentItemCompleted  true")
    }

    override fun onTabClick(lastPos: Int, curPos: Int) {
        super.onTabClick(lastPos, curPos)
        // Re-selecting the same tab does nothing; switching here clears the continuous-play
        // tracking and may auto-click the egg.
        if (lastPos != curPos) {
            if (::binding.isInitialized) {
                shortVideoSensorHelper.clearPlayContinuously()
                tryClickRewardScene()
            } else {
                // Before the view exists, the check is deferred to the next resume through a
                // one-time observer.
                addOnceResumeRunnable(Runnable {
                    tryClickRewardScene()
                })
            }
        }
    }

    private fun addOnceResumeRunnable(runnable: Runnable) {
        lifecycle.addObserver(OnceResumeObserver(runnable, this))
    }

    /**
     * Auto-clicks the gold-egg floating scene only if every gate passes: logged in, feed content
     * loaded, egg scene active and manually claimable, page resumed, not registered today, enough
     * slot price and enough time since the last auto-click.
     */
    private fun tryClickRewardScene() {
        if (!MyApp.isLogin()) {
            return
        }
        if (!binding.statusView.isContentStatus) {
            YouthLogger.v("ShortVideoFragment", "小视频主页面未加载出来,跳过检测")
            return
        }
        val rewardScene = RewardFloatWindowManager.getRewardScene()
        //这里只做金蛋弹窗的自动点击
        if (rewardScene !is RewardScene.HomeShortVideoLoginEgg) {
            return
        }
        if (!rewardScene.canManualReward) {
            return
        }
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return
        }

        // register_time is multiplied by 1000, so it is treated as seconds and turned into
        // milliseconds for TimeUtils.isToday.
        if (TimeUtils.isToday(AppConfigHelper.getConfig().register_time * 1000L)) {
            YouthLogger.v("ShortVideoFragment", "当日注册不检测金蛋弹窗")
            return
        }
        val mediaExtra = ModuleMediaCacheManager.peekSmallVideoYouthMediaExtra()
        val slotPrice = mediaExtra?.slot_price
        val config = AppConfigHelper.getConfig()
        // The cached small-video slot price must reach small_video_auto_click_min_ecpm from the
        // app config.
        if (slotPrice.toFloatOrZero() < config.small_video_auto_click_min_ecpm) {
            YouthLogger.v("ShortVideoFragment", "不满足最小Ecpm($slotPrice,${config.small_video_auto_click_min_ecpm})")
            return
        }
        val timeInterval = config.small_video_auto_click_time_interval
        // lastClickTime starts at -1, so the first difference exceeds any configured gap. An
        // interval of 30 requires 30000 ms between auto-clicks.
        val currentInterval = System.currentTimeMillis() - lastClickTime
        val minInterval = timeInterval * 1000L
        if (currentInterval < minInterval) {
            YouthLogger.v("ShortVideoFragment", "不满足最小时间间隔($minInterval)")
            return
        }
        YouthLogger.v("ShortVideoFragment", "自动点击金蛋弹窗")
        rewardScene.onClick(RewardFloatWindowManager)
        // The timestamp is saved only after a real click, so skipped checks never reset the
        // throttle.
        lastClickTime = System.currentTimeMillis()
    }

    companion object {
        private const val TAG = "ShortVideoFragment"

        private var lastMediaConfig : YouthMediaConfig? = null

        /**
         * Kept in the companion object, so the auto-click throttle is shared by all instances in
         * the process.
         */
        var lastClickTime : Long = -1L

        @JvmStatic
        fun newInstance(): Fragment {
            return ShortVideoFragment()
        }
    }

    /**
     * Renders the logged-in balance at size 14 with the same color rules as
     * UpdateBeforeAccountSpan.
     */
    private class UpdateAccountSpan(
        private val money: Float
    ) : YouthSpanString.IYouthSpan {
        override fun fontStr(): String {
            return StringUtils.getMoneyStr(money)
        }

        override fun fontColor(): Int {
            return when {
                MyApp.isLogin() -> {
                    // 登陆
                    Color.parseColor("#FF3000")
                }
                money <= 0 -> {
                    // 没钱
                    Color.parseColor("#999999")
                }
                else -> {
                    // 有钱
                    Color.parseColor("#FF3000")
                }
            }
        }

        override fun fontSize(): Float {
            return 14F
        }
    }

    /**
     * Renders the logged-out amount as given, including the "???" placeholder, always in the same
     * fixed color.
     */
    private class UpdateAccountUnloginSpan(
        private val money: String
    ) : YouthSpanString.IYouthSpan {
        override fun fontStr(): String {
            return money + ""
        }

        override fun fontColor(): Int {
            return Color.parseColor("#999999")
        }

        override fun fontSize(): Float {
            return 14F
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is lateinit, so this assumes onCreateView ran before the fragment is destroyed.
        binding.surpriseRedPacket.clearAnimation()
    }

    /**
     * Slides the surprise packet out 210dp to the left after a 500 ms delay over 400 ms, then sets
     * it GONE.
     */
    private val surpriseRedPacketHideRunnable =
        Runnable {
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.addUpdateListener {
                val progress = animator.animatedFraction
                // The animated fraction 0 gives translation 0 and fraction 1 gives -210dp, moving
                // the view left.
                binding.surpriseRedPacket.translationX = (0 - progress) * 210f.dp2px
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    binding.surpriseRedPacket.visibility = View.GONE
                }
            })
            animator.duration = 400
            animator.startDelay = 500
            animator.start()
        }

    /**
     * Sets the packet 210dp to the left, makes it visible when the animation starts, and slides it
     * back to 0 over 400 ms.
     */
    private val surpriseRedPacketShowRunnable =
        Runnable {
            binding.surpriseRedPacket.translationX = -210f.dp2px.toFloat()
            val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    binding.surpriseRedPacket.visibility = View.VISIBLE
                }
            })
            animator.addUpdateListener {
                val progress = animator.animatedFraction
                // (fraction - 1) * 210dp runs from -210dp at the start to 0 at the end.
                binding.surpriseRedPacket.translationX = (progress - 1) * 210f.dp2px
            }
            animator.duration = 400
            animator.start()
        }

    /**
     * Slides the packet in, pulses its open button, and schedules an automatic hide after 60000 ms
     * unless the user taps it first.
     */
    internal fun showSurpriseRedPacketView(youthMediaConfig: YouthMediaConfig?) {
        surpriseRedPacketShowRunnable.run()
        AnimUtils.animScale(binding.surpriseRedPacketOpen, 1000, -1, 1f, 0.9f, 1f)
        binding.surpriseRedPacket.setOnClickListener {
            SensorsUtils.trackElementClickEvent(
                "little_video_page",
                "little_video_surprise_red_banner",
                "小视频惊喜红包"
            )
            // A tap cancels the pending hide so the packet stays while the reward media loads.
            binding.surpriseRedPacket.removeCallbacks(surpriseRedPacketHideRunnable)

            requestSurpriseRewardMedia(youthMediaConfig)
        }
        binding.surpriseRedPacket.postDelayed(surpriseRedPacketHideRunnable,60000)
    }


    /**
     * Loads mixed media for the surprise packet. On success it hides the packet, claims the reward
     * and shows the double-reward dialog; on failure it shows a toast and schedules the 60-second
     * hide again.
     */
    private fun requestSurpriseRewardMedia(youthMediaConfig: YouthMediaConfig?) {
        // Missing config values become empty ids through orEmpty.
        val mediaSceneId = youthMediaConfig?.media_scene_id.orEmpty()
        val mediaUnitId = youthMediaConfig?.media_mixed_position_id.orEmpty()
        // Any earlier request is cancelled before the helper is replaced, so only one callback set
        // stays active.
        mobMixedMediaLoadHelper?.handleCancelMediaRequest()
        mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper().apply {
            requestMixedMedia(
                requireActivity(), mediaSceneId, mediaUnitId, true, false,
                { code, msg ->
                    YouthLogger.e(
                        classTarget, "晨光资讯混合类型广告请求失败: PositionId=" + mediaUnitId +
                                ", Code=" + code +
                                ", Message=" + msg
                    )
                    ToastUtils.showToast("本次广告请求失败，请您稍后再试！\nPositionId=$mediaUnitId")
                    // The packet stays visible after a failed request and hides itself after
                    // another 60000 ms.
                    binding.surpriseRedPacket.postDelayed(surpriseRedPacketHideRunnable,60000)
                },
                { isSuccess, _, youthMediaExtra ->
                    if (isSuccess) {
                        // The hide animation runs at once on success instead of waiting for the
                        // timer.
                        surpriseRedPacketHideRunnable.run()
                        // The media extra from the load is sent as JSON with the reward claim.
                        val observable = ApiService.getInstance().toGetReward2(
                            "small_video_urprise_red",
                            null, null, null, null,
                            youthMediaExtra.toJsonOrEmpty(),
                            null, null
                        )
                        compositeDisposable.add(observable.subscribe({ data ->
                            if (data.items.isNotNull()) {
                                CommonDoubleRewardDialog.showDialog(
                                    requireActivity(),
                                    CommonDoubleRewardReport(
                                        "little_video_surprise_red_pop",
                                        null,
                                        "little_video_surprise_red_close_button",
                                        null,
                                        "little_video_surprise_red_task_button"
                                    ),
                                    data.items
                                ) { isDouble ->
                                    val httpDialogRewardInfo =
                                        data.items

                                    // Missing totals default to 0 before the stored user account
                                    // is updated.
                                    val totalRed =
                                        httpDialogRewardInfo.total_red ?: 0
                                    val totalScore =
                                        httpDialogRewardInfo.total_score ?: 0
                                    UserCenterHelper.updateUserAccount(
                                        totalRed,
                                        totalScore
                                    )

                                    // Missing amounts default to "0", so the header shows the
                                    // unchanged balance until the dialog's dismiss refreshes it.
                                    val coin = httpDialogRewardInfo.score ?: "0"
                                    val red = httpDialogRewardInfo.red_packet ?: "0"
                                    updateBeforeAccount(coin, red)
                                    ShortVideoRewardDialog(requireContext(), httpDialogRewardInfo.score, httpDialogRewardInfo.red_packet).apply {
                                        setOnDismissListener {
                                            updateAccount()
                                        }
                                        show()
                                    }
                                    // Only logged-out users resume progress here.
                                    if (!MyApp.isLogin()) {
                                        tryVideoStart("surpriseReward")
                                    }
                                }
                            } else {
                                ToastUtils.showToast("奖励获取失败，请稍后重试！")
                            }
                        }, {
                            YouthLogger.d("ShortVideoFragment",it)
                            ToastUtils.showToast("服务器异常，请稍后重试！")
                        }))
                    } else {
                        ToastUtils.showToast(R.string.play_reward_video_fail_award)
                        binding.surpriseRedPacket.postDelayed(surpriseRedPacketHideRunnable,60000)
                    }
                })
        }
    }

    override fun initStatusBar() {}

    override fun isHomeFragment(): Boolean {
        return true
    }

    /**
     * Always returns false, so the back press is never consumed here.
     */
    fun tryBackPressed(): Boolean {
        return false
    }
}
