/*
 * Hosts the short-video tab: a ViewPager2 of channel pages (a follow channel plus a recommend
 * channel, or only recommend when opened from the home page) with a MagicIndicator tab strip, a
 * coin and red-packet header, and the reward UI that advances while videos play. Playback
 * callbacks arrive through LittleVideoEventListener.littleVideoPlayerListenerGlobal, set in
 * onViewCreated. They feed onVideoStart, onVideoPause and updateCompleted, which drive either the
 * inline rewardView or the RewardFloatWindowManager progress, depending on which one is visible.
 * RxStickyBus events for login, logout, config and rewards refresh the account text and re-run
 * tryVideoStart. Gold-egg and surprise red-packet flows request server rewards or mixed media ads,
 * then show reward dialogs that call updateAccount when dismissed.
 */
package cn.callerio.news.ui.littlevideo

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.event.LoginEvent
import cn.callerio.news.basic.event.LoginOutEvent
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.toFloatOrZero
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.dp2px
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.basic.utils.toJsonOrEmpty
import cn.callerio.news.basic.widget.magicindicator.MagicIndicator
import cn.callerio.news.basic.widget.magicindicator.ViewPagerHelper
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import cn.callerio.news.databinding.FragmentShortVideoApiBinding
import cn.callerio.news.extensions.LifecycleEventObserverExt
import cn.callerio.news.extensions.addOnValueChangedCallback
import cn.callerio.news.extensions.isNotNull
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.extensions.setTouchSlop
import cn.callerio.news.helper.CtHelper
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.model.AcceptRewardInfo
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.model.LittleVideoBean
import cn.callerio.news.model.RewardGoldEgg
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.AppVersionConfigEvent
import cn.callerio.news.model.event.InitUserDataEvent
import cn.callerio.news.model.event.LittleVideoRecommendEvent
import cn.callerio.news.model.event.RewardGoldEggAcquireEvent
import cn.callerio.news.model.event.ShortVideoRewardEvent
import cn.callerio.news.model.event.ShowShortVideoFloatTipsEvent
import cn.callerio.news.model.event.VideoGoHomePageEvent
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorElementShowParam
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawManager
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
import cn.callerio.news.ui.shortvideo2.ShortVideoViewModel
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoFloatDialog
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoRewardDialog
import cn.callerio.news.ui.shortvideo2.utils.ShortVideoUtils
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardReport
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.ListUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.window.YouthWindowManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.ShortVideoStrategy
import java.lang.ref.SoftReference

class LittleVideoTabFragment : HomeBaseFragment(), AcceptRewardTipsIntercept {

    companion object {

        private const val TAG = "LittleVideoTabFragment"

        /**
         * Kept in the companion, so every instance of this fragment shares it; holds the
         * wall-clock time of the last automatic gold-egg click, used by tryClickRewardScene to
         * space clicks out.
         */
        var lastClickTime: Long = -1

        /**
         * Media config returned with the last opened gold egg; showGoldEggAcquireDialog reuses its
         * mixed position id on the next open and falls back to the configured small-video reward
         * position id while it is null.
         */
        private var lastMediaConfig: YouthMediaConfig? = null

        var isReportStop = false

        @JvmStatic
        fun newInstance(): Fragment {
            return LittleVideoTabFragment()
        }
    }

    /**
     * Used only as the log tag when a surprise red-packet ad request fails.
     */
    private val classTarget: String = LittleVideoTabFragment::class.java.simpleName

    private val mViewModel by viewModels<ShortVideoViewModel>()

    /**
     * Assigned in onCreateView; several methods check ::binding.isInitialized because they can run
     * before the view exists.
     */
    internal lateinit var binding: FragmentShortVideoApiBinding

    private var mPagerAdapter: LittleVideoFragmentStatePagerAdapter? = null
    private var mTabAdapter: MagicTabItemAdapter? = null
    private var mViewPager: ViewPager2? = null
    private var mTabMagicIndicator: MagicIndicator? = null
    private var isHideTab = false

    /**
     * Index of the page last selected in the pager; onTabClick passes it to the adapter when the
     * already-selected bottom tab is clicked again.
     */
    private var lastPosition: Int = 0

    /**
     * When this holds a timestamp that falls on today, onVideoStart pauses reward progress instead
     * of starting it; login and logout reset it to 0.
     */
    internal var maxLittleVideoDate = 0L

    private var currentChannelItem: ChannelItem? = null

    /**
     * The channel list currently shown by the pager; initPagerAdapter rebuilds it and compares the
     * new list with this one to decide whether to swap fragments.
     */
    private var channelItems = arrayListOf<ChannelItem>()

    /**
     * The mixed-media ad request currently in flight for the surprise red packet; kept so
     * requestSurpriseRewardMedia can cancel it before it starts a new one.
     */
    private var mobMixedMediaLoadHelper: MobMixedMediaLoaderHelper? = null

    fun getChannelItems(): ArrayList<ChannelItem> {
        return channelItems
    }

    fun setChannelItems(channelItems: ArrayList<ChannelItem>) {
        this.channelItems = channelItems
    }

    fun getMobMixedMediaLoadHelper(): MobMixedMediaLoaderHelper? {
        return mobMixedMediaLoadHelper
    }

    fun setMobMixedMediaLoadHelper(mobMixedMediaLoadHelper: MobMixedMediaLoaderHelper?) {
        this.mobMixedMediaLoadHelper = mobMixedMediaLoadHelper
    }

    fun isHideTab(): Boolean {
        return isHideTab
    }

    fun setHideTab(hideTab: Boolean) {
        isHideTab = hideTab
    }

    /**
     * Keeps currentChannelItem, lastPosition and the tab highlight in step with the pager; it is
     * registered once, when initPagerAdapter first creates the adapter.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            Log.d(TAG, "onPageSelected-> position: $position")
            shortVideoSensorHelper.onTabLevelClick()
            // The item is read from the tab adapter by pager position, so this relies on both
            // adapters having been built from the same channel list.
            if (mTabAdapter != null && !mTabAdapter!!.isEmpty) {
                currentChannelItem = mTabAdapter!!.getItem(position)
                lastPosition = position
                mTabAdapter!!.setCurrentIndex(lastPosition)
            }
        }
    }

    /**
     * Turns true at the first video start; onTabClick uses it to tell whether it can wait for the
     * next resume or must wait for the player to come up.
     */
    private val playInitializer = ObservableBoolean(false)

    /**
     * True between a play-start or resume callback and the next pause or completion; tryVideoStart
     * resumes reward progress only while this is true.
     */
    private val ksVideoPlaying = ObservableBoolean(false)

    /**
     * Lazy because it needs binding.root, so the first access must come after onCreateView.
     */
    private val shortVideoSensorHelper by lazy {
        ShortVideoSensorHelper(binding.root)
    }

    /**
     * Maps a video id to true once that video's reward progress has completed; onVideoStart then
     * keeps progress paused for that id. Entries are never removed while the fragment lives.
     */
    private val playCompleted = mutableMapOf<String, Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Not attached here; the container attaches the returned root.
        binding = FragmentShortVideoApiBinding.inflate(inflater, container, false)
        binding.vpPager.setTouchSlop()
        // 顶部留出状态栏高度
        binding.rlTabLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = YouthResUtils.statusHeight + 13.dp2px }
        mViewPager = binding.vpPager
        mTabMagicIndicator = binding.rlTabLayout

        return binding.root
    }

    /**
     * The tab strip is hidden only when the "from" argument is exactly "home"; a missing argument
     * leaves the tabs shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val from = arguments?.getString("from")
        if (!TextUtils.isEmpty(from) && from == "home") {
            // 从首页进入时隐藏tab
            isHideTab = true
        }

        // The player SDK is set up and the short-video strategy is switched on before any page is
        // created; onDestroy switches the strategy off again.
        TTPlayerUtil.initSdk()
        ShortVideoStrategy.setEnabled(true)
    }

    override fun onPause() {
        super.onPause()
        // The shared current video bean is cleared only when isActFinish reports true, so pausing
        // for a dialog or a background trip keeps it.
        if (isActFinish()) {
            TTPlayerUtil.currentLittleVideoBean = null
        }
    }

    override fun onStop() {
        super.onStop()
        // Another activity on top means the user left this screen rather than switching fragments,
        // so the tab-leave report is sent from here.
        if (ActivityUtils.getTopActivity() != activity) {
            YouthLogger.d("LittleVideoTabFragment",
                " onStop ActivityUtils.getTopActivity()${ActivityUtils.getTopActivity()?.localClassName} ${activity?.localClassName}")
            shortVideoSensorHelper.onTabLevelClick()
        }
    }

    /**
     * Builds the channel list each time it runs. With tabs hidden it is only the recommend channel
     * (id 0) at index 0. Otherwise the follow channel (id -1) is inserted in front, giving
     * [follow, recommend], so recommend sits at index 1.
     */
    private fun initPagerAdapter() {

        val channelItems = arrayListOf<ChannelItem>()
        channelItems.add(0, ChannelItem(0, "推荐", 0))
        if (isHideTab) {
            // 隐藏tab
            mTabMagicIndicator?.visibility = View.INVISIBLE
            binding.littleVideoBack.isVisible = true
            binding.littleVideoBack.setOnClickListener { activity?.finish() }
        } else {
            // Inserting at index 0 puts follow before recommend; selectRecommend depends on this
            // order when it jumps to position 1.
            channelItems.add(0, ChannelItem(-1, "关注", -1))
            mTabMagicIndicator?.isVisible = true
            binding.littleVideoBack.isGone = true
        }
        // The first call wires the pager, tab navigator and indicator together. Later calls only
        // swap fragments, and only when a previous list exists and differs from the new one.
        if (mPagerAdapter == null) {
            mPagerAdapter = LittleVideoFragmentStatePagerAdapter(this, channelItems)
            mViewPager!!.adapter = mPagerAdapter
            // Registered only here, on first creation, so repeated calls never add the callback
            // twice.
            mViewPager!!.registerOnPageChangeCallback(this@LittleVideoTabFragment.pageCallback)
            val commonNavigator = CommonNavigator(context)
            commonNavigator.isSkimOver = true
            // The tab adapter shares the same channelItems list as the pager adapter, so tab index
            // and page index match.
            mTabAdapter = MagicTabItemAdapter(mViewPager!!, channelItems, object : MagicTabItemAdapter.TabListener {
                override fun onTabClick(position: Int, item: ChannelItem) {
                    Log.d(TAG, "onTabClick-> position: $position")
                    if (currentChannelItem != null && currentChannelItem != item) {
                        val lastId = currentChannelItem!!.id
                        val currentId = item.id
                    }
                    // A tab tap only moves the pager; pageCallback then updates the current
                    // channel and the highlight.
                    mViewPager!!.currentItem = position
                }
            })
            commonNavigator.adapter = mTabAdapter
            mTabMagicIndicator!!.setNavigator(commonNavigator)
            ViewPagerHelper.bind(mTabMagicIndicator, mViewPager)

            mTabAdapter!!.setSelectTabColor(Color.WHITE)
        } else if (!ListUtils.isEmpty(this.channelItems) && this.channelItems != channelItems) {
            // 数据有变化时替换并刷新
            mPagerAdapter!!.swapFragments(channelItems)
        }

        // Stored after the comparison above, so the next call compares against this list.
        this.channelItems = channelItems

        // Without tabs there is a single page at index 0, so the jump to position 1 is made only
        // when the follow tab exists.
        if (!isHideTab) {
            selectRecommend()
        }
    }

    /**
     * Position 1 is the recommend channel only in the two-channel layout built by
     * initPagerAdapter; the jump is made without a scroll animation.
     */
    private fun selectRecommend() {
        mViewPager?.setCurrentItem(1, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the box view with the window manager as an obstacle for this fragment;
        // onDestroyView resets it.
        YouthWindowManager.getInstance().addObstaclesView(this, binding.viewBox)

        //设置adapter
        initPagerAdapter()
        initContentPageListener()

        binding.redPackNum.typeface = FontsUtils.getJDTypeface()
        binding.zqCoinNum.typeface = FontsUtils.getJDTypeface()

        // 打开收益页面
        binding.titleGroup.setOnNotFastClickListener {
            // Opens the income web page from the user's income_url; is_login = "1" asks navigation
            // to require login first.
            val wapInfo = NavInfo.getWapInfo(MyApp.getUser().income_url, "", "")
            wapInfo.is_login = "1"
            NavHelper.nav(activity, wapInfo)
        }

        // 提现
        binding.withdraw.setOnNotFastClickListener {
            SensorsUtils.trackElementClickEvent("little_video_page", "little_video_withdraw_icon", "小视频提现按钮", "0")
            val nativeInfo = NavInfo.getNativeInfo("exchange")
            nativeInfo.is_login = "1"
            NavHelper.nav(activity, nativeInfo)
        }

        binding.llayoutLoginHint.setOnClickListener {
            SensorsUtils.track(SensorElementClickParam("little_video_login_guide_banner_pop", "little_video_login_guide_button", "小视频登录引导按钮"))
            activity?.let {
                WxLoginAgreementDialog.showDialog(it) {
                    ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
                        override fun onSuccess() {
                            // After a successful WeChat login, looks through the open activities
                            // for the HomeActivity and switches it to the tab with id mTabIds[3];
                            // nothing happens if none is open.
                            val homeActivity = ActivityUtils.getActivityList()
                                .firstOrNull { activity -> activity.javaClass == HomeActivity::class.java } as? HomeActivity
                            homeActivity?.switchTab(HomeActivity.mTabIds[3])
                        }
                    }, "", "", false)
                }
            }
        }

        // 初始化监听器
        RewardFloatWindowManager.shortVideoRewardTipsIntercept = SoftReference(this)
        // The manager holds this fragment only through a SoftReference, so that reference alone
        // does not keep the fragment reachable.
        initListener()

        // Fetches gold-egg state as the view comes up, so the reward view can choose its UI before
        // the first video plays.
        requestGoldEggInfo()

        // A single global listener, overwritten each time this runs, so the latest view of this
        // fragment receives all playback callbacks.
        LittleVideoEventListener.littleVideoPlayerListenerGlobal = object : LittleVideoPlayerListener {

            override fun onStart(article: LittleVideoBean) {
                val contentItem = article.id ?: ""
                // The first start marks the player as initialized; callbacks that onTabClick
                // registered on this flag fire at that point.
                playInitializer.set(true)
                shortVideoSensorHelper.onVideoPlayStart(article)
                ksVideoPlaying.set(true)
                binding.rewardView.contentItem = contentItem
                binding.rewardView.contentVideoBean = article
                // Every started video counts as an exposure for daily withdraw;
                // SurpriseRedPacketConfigHandler gets this fragment, so it can reach the internal
                // members.
                DailyWithdrawManager.recordVideoExposure(activity, contentItem, SurpriseRedPacketConfigHandler(this@LittleVideoTabFragment))
                onVideoStart("onVideoPlayStart", contentItem)
                // Each play start is a chance to auto-open the gold egg; tryClickRewardScene
                // applies its own login, visibility, eCPM and interval checks.
                tryClickRewardScene()
            }

            override fun onPause(article: LittleVideoBean) {
                val contentItem = article.id ?: ""
                shortVideoSensorHelper.onVideoPlayPaused(article)
                ksVideoPlaying.set(false)
                onVideoPause("onVideoPlayPaused", contentItem)
            }

            override fun onResume(article: LittleVideoBean) {
                val contentItem = article.id ?: ""
                shortVideoSensorHelper.onVideoPlayResume(article)
                ksVideoPlaying.set(true)
                binding.rewardView.contentItem = contentItem
                binding.rewardView.contentVideoBean = article
                onVideoStart("onVideoPlayResume", contentItem)
            }

            override fun onComplete(article: LittleVideoBean, forceComplete: Boolean) {
                val contentItem = article.id ?: ""
                shortVideoSensorHelper.onVideoPlayCompleted(article, forceComplete)
                ksVideoPlaying.set(false)
                // Marks the video complete before pausing, so a later resume of the same id keeps
                // progress paused in onVideoStart.
                updateCompleted("onVideoPlayCompleted", contentItem)
                onVideoPause("onVideoPlayCompleted", contentItem)
            }

            // While an ad shows, inline reward progress pauses. With the inline view hidden, the
            // logged-in gold-egg float scene keeps counting, and other scenes pause.
            override fun onAdShow(article: LittleVideoBean) {
                if (binding.rewardView.isVisible) {
                    onVideoPause("onAdShow", "0")
                } else {
                    binding.rewardView.contentVideoBean = article
                    val rewardScene = currentRewardScene()
                    if (rewardScene is RewardScene.HomeShortVideoLoginEgg) {
                        RewardFloatWindowManager.startProgress(rewardScene)
                    } else {
                        onVideoPause("onAdShow", "0")
                    }
                }
            }
        }
    }

    /**
     * 实现[AcceptRewardTipsIntercept]，页面可见时改为弹出小视频奖励弹窗
     */
    override fun onIntercept(rewardViewRect: Rect, info: AcceptRewardInfo): Boolean {
        // Returns false when the page is not resumed, leaving the tip unhandled here; in every
        // other branch the reward is handled and true is returned.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            return false
        }
        // The header first shows the balance minus the new reward; the dismiss listeners later
        // restore the full balance through updateAccount.
        updateBeforeAccount(info.score, info.redPacket)
        if (info.isManual) {
            val dialog = ShortVideoRewardDialog(requireContext(), info.score, info.redPacket)
            dialog.setOnDismissListener { updateAccount() }
            dialog.show()
        } else {
            // A rect with a zero left or top edge gives no origin for the flying-reward dialog, so
            // only the header is refreshed.
            if (rewardViewRect.left == 0 || rewardViewRect.top == 0) {
                updateAccount()
                return true
            }

            val dialog = ShortVideoRewardDialog(requireContext(), rewardViewRect, info.redPacket)
            dialog.setOnDismissListener { updateAccount() }
            dialog.show()
        }
        return true
    }

    /**
     * Shows or hides the inline reward timer. When logged in, it is hidden whenever either float
     * window (red or egg) is enabled; otherwise it is shown only if enable_short_video_score_timer
     * is 1. When logged out, it is shown unless is_today_reg() returns 1.
     */
    private fun updateRewardViewStatus() {
        if (RewardFloatWindowManager.enableEggRewardWindow) {
            SensorsUtils.trackElementShowEvent("little_video_page", "circle_smash_golden_eggs_icon", "转圈砸金蛋")
        }
        if (UserUtil.isLogin()) {
            if (RewardFloatWindowManager.enableRedRewardWindow) {
                binding.rewardView.isGone = true
            } else if (RewardFloatWindowManager.enableEggRewardWindow) {
                binding.rewardView.isGone = true
            } else {
                binding.rewardView.isGone = AppConfigHelper.getConfig().enable_short_video_score_timer != 1
            }
        } else {
            binding.rewardView.isVisible = AppConfigHelper.getConfig().is_today_reg() != 1
        }
        // The float window then re-checks its own visibility against the scene chosen by
        // currentRewardScene.
        RewardFloatWindowManager.checkRewardVisibleStatus(requireActivity(), currentRewardScene())
    }

    /**
     * Returns a scene only for logged-in users with an enabled float window, and the egg window
     * takes priority over the red one. The third argument is Int.MAX_VALUE when the current video
     * has no drawFeedPositionId and 0 otherwise. It is safe to call before the view exists, since
     * contentItem is then null.
     */
    fun currentRewardScene(): RewardScene? {
        val rewardView = if (::binding.isInitialized) binding.rewardView else null
        val contentItem = rewardView?.contentItem
        val noContentVideoFlag = if (rewardView?.contentVideoBean?.drawFeedPositionId.isNullOrEmpty()) Int.MAX_VALUE else 0
        YouthLogger.d("LittleVideoTabFragment", "currentRewardScene() $contentItem  $noContentVideoFlag")
        return when {
            UserUtil.isLogin() && RewardFloatWindowManager.enableEggRewardWindow -> RewardScene.HomeShortVideoLoginEgg(contentItem, 1, noContentVideoFlag)
            UserUtil.isLogin() && RewardFloatWindowManager.enableRedRewardWindow -> RewardScene.HomeShortVideoLogin(contentItem, 1, noContentVideoFlag)
            else -> null
        }
    }

    /**
     * Shows the balance as it was before a reward: user red_packet minus the reward amount,
     * divided by 10,000; e.g. 52,000 minus 2,000 gives 5.0, shown as "5.00元". Non-numeric reward
     * strings go through CtHelper.parseInt.
     */
    private fun updateBeforeAccount(coin: String, red: String) {
        val redPackYuan = (MyApp.getUser().red_packet - CtHelper.parseInt(red)) / 1000f / 10f
        binding.redPackNum.text = YouthSpanString.apply {
            append(formatRedPack(redPackYuan))
            append("元")
        }
        binding.zqCoinNum.text = formatCoin(CtHelper.parseInt(MyApp.getUser().score) - CtHelper.parseInt(coin))
    }

    /**
     * Values from 100,000 up are divided by 10,000 and marked "W", e.g. 123,456 gives "12.35W";
     * smaller values keep two decimals, e.g. 2.5 gives "2.50".
     */
    private fun formatRedPack(money: Float): String {
        return if (money >= 100000) {
            var accountStr: String = String.format("%.2f", money / 1000f / 10f)
            accountStr += "W"
            accountStr
        } else {
            String.format("%.2f", money)
        }

    }

    /**
     * Same threshold as formatRedPack, e.g. 250,000 coins gives "25.00W", while 99,999 stays
     * "99999".
     */
    private fun formatCoin(coins: Int): String {
        return if (coins >= 100000) {
            var accountStr: String = String.format("%.2f", coins / 1000f / 10f)
            accountStr += "W"
            accountStr
        } else {
            coins.toString()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the box view registered as an obstacle in onViewCreated.
        binding.viewBox.resetView()
    }

    /**
     * All bus subscriptions are tied to this fragment's lifecycle. Handlers that touch playback or
     * the reward view check for RESUMED, so a background instance only refreshes the header.
     */
    private fun initListener() {
        //监听刷新推荐tab
        RxStickyBus.getInstance().toObservable(lifecycle, LittleVideoRecommendEvent::class.java) {
            selectRecommend()
        }
        RxStickyBus.getInstance().toObservable(lifecycle, VideoGoHomePageEvent::class.java) {
            shortVideoSensorHelper.onTabLevelClick()
        }
        RxStickyBus.getInstance().toObservable(lifecycle, LoginEvent::class.java) {
            // Login state changed, so the daily-limit date is cleared before progress may restart.
            maxLittleVideoDate = 0L
            updateAccount()
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                updateRewardViewStatus()
                tryVideoStart("onLoginSuccess")
                mViewModel.requestBoxData()
            }
        }

        RxStickyBus.getInstance().toObservable(lifecycle, LoginOutEvent::class.java) {
            maxLittleVideoDate = 0L
            updateAccount()
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                updateRewardViewStatus()
                tryVideoStart("onLoginOutEvent")
                // Logged-out users get no treasure box; login requests box data again instead.
                binding.viewBox.isGone = true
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

        // Waits 300 ms, then shows the float tips dialog only if the page is still resumed at that
        // moment.
        RxStickyBus.getInstance().toObservable(lifecycle, ShowShortVideoFloatTipsEvent::class.java) { event ->
            RunUtils.runByMainThreadDelayed({
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    ShortVideoFloatDialog(requireActivity(), event.viewCopy).show()
                }
            }, 300)
        }
        RxStickyBus.getInstance().toObservable(lifecycle, ShortVideoRewardEvent::class.java) {
            updateBeforeAccount(it.score ?: "", it.redPacket ?: "")
            val dialog = ShortVideoRewardDialog(requireContext(), it.score, it.redPacket)
            dialog.setOnDismissListener { updateAccount() }
            dialog.show()
            // A reward whose from is 1 may change the box state, so box data is fetched again.
            if (it.from == 1) {
                mViewModel.requestBoxData()
            }
        }
        // Ignored unless resumed. An acquired egg triggers a fresh fetch of egg info; any other
        // result clears the waiting flag so progress can resume.
        RxStickyBus.getInstance().toObservable(lifecycle, RewardGoldEggAcquireEvent::class.java) { event ->
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                ShortVideoRewardView.goldEggInfo = event.goldEggInfo
                if (event.acquireResult is RewardGoldEggAcquireResult.Acquired) {
                    requestGoldEggInfo()
                } else {
                    ShortVideoRewardView.goldEggInfo?.isWaitReceive = false
                    tryVideoStart("onRewardGoldEggAcquireEvent")
                    binding.rewardView.checkChangeRewardUi()
                }
            }
        }

        //监听宝箱数据
        mViewModel.boxData.observe(viewLifecycleOwner) { shortVideoBox ->
            if (ShortVideoUtils.isCanShow() && shortVideoBox.status == 1) {
                // The box shows only when ShortVideoUtils.isCanShow() allows it and the returned
                // status is 1; anything else hides it.
                binding.viewBox.isVisible = true
                binding.viewBox.setData(shortVideoBox)
            } else {
                binding.viewBox.isGone = true
            }
        }
        // Guest account data arrives asynchronously from requestUnLoginUserInfo, so the header is
        // refreshed when it lands.
        mViewModel.unLoginUserInfo.observe(viewLifecycleOwner) { updateAccount() }
    }

    override fun onResume() {
        super.onResume()
        // Logged-in users refresh their account from the user center, whose events update the
        // header; guests ask the view model instead, but only once the view exists.
        if (UserUtil.isLogin()) {
            UserCenterHelper.httpGetUserInfoAndPostEventCancelable()
        } else if (::binding.isInitialized) {
            mViewModel.requestUnLoginUserInfo()
        }
        updateRewardViewStatus()
        updateAccount()
        DailyWithdrawManager.fetchConfig(requireActivity())
        if (ShortVideoUtils.isCanShow()) {
            mViewModel.requestBoxData()
        }
        // Only guests restart progress here; logged-in users restart through the login, config or
        // reward events.
        if (!UserUtil.isLogin()) {
            tryVideoStart("onResumeVideo")
        }
    }

    override fun getFragmentName(): String {
        return YouthResUtils.getString(R.string.main_tab_little_video)
    }

    /**
     * Red packet is user red_packet divided by 10,000, e.g. 15,000 gives 1.5, shown as "1.50元".
     * Red-packet icon, divider and amount are hidden while that value is 0 or less.
     */
    internal fun updateAccount() {
        val coin = CtHelper.parseInt(MyApp.getUser().score)
        val red = MyApp.getUser().red_packet
        val redPackYuan = red / 1000f / 10f
        binding.imgShortVideoRed.isVisible = redPackYuan > 0
        binding.titleDividerLine.isVisible = redPackYuan > 0
        binding.redPackNum.isVisible = redPackYuan > 0
        AppConfigHelper.getHomeStyleConfig().short_video_unlogin_tip?.let {
            binding.textUnloginTip.text = StringUtils.fromHtml(it)
        }

        if (MyApp.isLogin()) {
            binding.llayoutLoginHint.isGone = true
            binding.redPackNum.text = YouthSpanString.apply {
                append(formatRedPack(redPackYuan))
                append("元")
            }
            binding.zqCoinNum.text = formatCoin(coin)
        } else {
            var coinText = formatCoin(coin)
            var redPackText = formatRedPack(redPackYuan) + "元"
            // A guest with zero coins and zero red packet sees "???" for both and no login hint;
            // any balance shows the hint instead.
            if (coin == 0 && redPackYuan == 0f) {
                binding.llayoutLoginHint.isGone = true
                coinText = "???"
                redPackText = "???"
            } else {
                // The show event is reported only when the hint turns from hidden to shown, not on
                // every refresh.
                if (!binding.llayoutLoginHint.isVisible) {
                    // 展示登录引导
                    SensorsUtils.track(SensorElementShowParam("little_video_login_guide_banner_pop", "little_video_login_guide_button", "小视频登录引导按钮"))
                }

                binding.llayoutLoginHint.isVisible = true
            }

            binding.redPackNum.text = redPackText
            binding.zqCoinNum.text = coinText
        }
    }

    private fun initContentPageListener() {
        // Handles float-window progress. Only home short-video scenes other than the egg scene
        // count: the login red scene marks its content complete, then progress pauses.
        val rewardCallback = object : RewardCallback {
            override fun onProgressComplete(manager: RewardFloatWindowManager, rewardScene: RewardScene) {
                if (rewardScene !is RewardScene.IHomeShortVideo) return
                if (rewardScene is RewardScene.HomeShortVideoLoginEgg) return
                val loginScene = rewardScene as? RewardScene.HomeShortVideoLogin
                loginScene?.contentItem?.let {
                    updateCompleted("onProgressCompleteRed", it)
                }
                onVideoPause("onProgressCompleteRed", loginScene?.contentItem)
            }

            override fun onClick(manager: RewardFloatWindowManager, rewardScene: RewardScene) = Unit
        }
        // 页面可见期间监听悬浮奖励进度
        lifecycle.addObserver(LifecycleEventObserverExt(
            onResume = {
                RewardScene.rewardCallbackSet.add(rewardCallback)
            },
            onPause = {
                RewardScene.rewardCallbackSet.remove(rewardCallback)
            },
        ))
        // The inline reward view completes for its current content id, and a click on it opens the
        // gold egg.
        binding.rewardView.rewardCallbackSet.add(object : RewardCallback {
            override fun onProgressComplete(manager: RewardFloatWindowManager, rewardScene: RewardScene) {
                binding.rewardView.contentItem?.let {
                    updateCompleted("onProgressComplete", it)
                }
            }

            override fun onClick(manager: RewardFloatWindowManager, rewardScene: RewardScene) {
                showGoldEggAcquireDialog()
            }
        })
    }

    //转圈砸金蛋拉取配置
    private fun requestGoldEggInfo() {
        // Fetches gold-egg config and replaces the shared info, but keeps the isWaitReceive flag
        // of the previous info so a pending egg survives the refresh; a null items field leaves
        // everything unchanged.
        compositeDisposable.add(ApiService.getInstance().rewardInfo("1").subscribe({ model ->
            val items = model.items ?: return@subscribe
            items.isWaitReceive = ShortVideoRewardView.goldEggInfo?.isWaitReceive ?: false
            ShortVideoRewardView.goldEggInfo = items
            binding.rewardView.checkChangeRewardUi()
        }, { e ->
            YouthLogger.d("LittleVideoTabFragment", e)
        }))
    }

    internal fun showGoldEggAcquireDialog() {
        val activity = activity ?: return
        // Media extra is peeked from the cache under the last egg's mixed position id, or the
        // configured default, and sent as JSON with the open request.
        val mediaExtraJson = ModuleMediaCacheManager.peekYouthMediaExtra(
            lastMediaConfig?.media_mixed_position_id ?: ModuleMediaConfigHelper.loadSmallVideoRewardPositionId()
        ).toJson()
        youthSubscribe(ApiService.getInstance().rewardGoldEggOpen(null, "1", mediaExtraJson), {
            compositeDisposable.add(it)
        }, { response ->
            val timerReward = response.items?.timer_reward
            // A timer reward opens the acquire dialog, and its media config is remembered for the
            // next open.
            if (timerReward != null) {
                val egg = RewardGoldEgg()
                egg.type = timerReward.type
                egg.score = timerReward.score
                egg.scoreLabel = timerReward.scoreLabel
                egg.title = timerReward.title
                egg.desc = timerReward.desc
                egg.youthMediaConfig = timerReward.youthMediaConfig
                RewardGoldEggAcquireDialog(activity, egg, null, binding.rewardView, "1").show()
                lastMediaConfig = timerReward.youthMediaConfig
            } else {
                // No reward left: the egg is no longer awaited and no next egg is marked, so
                // progress resumes and the view switches its UI.
                val goldEggInfo = ShortVideoRewardView.goldEggInfo
                goldEggInfo?.let {
                    it.isWaitReceive = false
                    it.hasNextGoldEgg(false)
                }
                ShortVideoRewardView.goldEggInfo = goldEggInfo
                tryVideoStart("onNoGoldEggAcquire")
                binding.rewardView.checkChangeRewardUi()
            }
        })
    }

    /**
     * Restarts progress only if a content id is known, a video is playing and no gold egg is
     * waiting; every other case pauses. Tag only labels the log.
     */
    fun tryVideoStart(tag: String) {
        val isWaitReceiveGoldEgg = ShortVideoRewardView.goldEggInfo?.isWaitReceive ?: false
        val itemId = binding.rewardView.contentItem
        if (itemId != null && ksVideoPlaying.get() && !isWaitReceiveGoldEgg) {
            onVideoStart("$tag-tryVideoStart", itemId)
        } else {
            onVideoPause("$tag-tryVideoStart", itemId)
        }
    }

    /**
     * Chooses how progress continues. Inline view visible: pause if an egg is waiting or this id
     * is complete, otherwise start the view. Inline view hidden: pause a completed id unless the
     * scene is the egg scene, otherwise start float progress for any non-null scene.
     */
    private fun onVideoStart(tag: String, itemId: String) {
        val currentItemCompleted = playCompleted[itemId] ?: false
        Log.d(TAG, "StartVideo  $tag: $itemId $currentItemCompleted")
        // maxLittleVideoDate为今天时暂停
        if (TimeUtils.isToday(maxLittleVideoDate)) {
            // Daily limit reached: progress stays paused for the rest of the day, until login or
            // logout resets the date.
            onVideoPause("touchMaxLittleVideo", itemId)
            return
        }
        if (binding.rewardView.isVisible) {
            when {
                ShortVideoRewardView.goldEggInfo?.isWaitReceive == true -> onVideoPause("isWaitReceiveGoldEgg", itemId)
                //当前视频进度完成
                currentItemCompleted -> onVideoPause("currentItemCompleted", itemId)
                else -> binding.rewardView.start()
            }
        } else {
            // Egg scenes in the float window keep progressing even for completed videos.
            val rewardScene = currentRewardScene()
            when {
                //当前视频进度完成
                currentItemCompleted && rewardScene !is RewardScene.HomeShortVideoLoginEgg -> onVideoPause("currentItemCompleted", itemId)
                rewardScene != null -> RewardFloatWindowManager.startProgress(rewardScene)
            }
        }
    }

    /**
     * Pauses whichever progress is active: the inline view when visible, otherwise the float
     * window. The id is only logged.
     */
    internal fun onVideoPause(tag: String, itemId: String?) {
        Log.d(TAG, "PauseVideo  $tag  $itemId")
        if (binding.rewardView.isVisible) {
            binding.rewardView.pause()
        } else {
            RewardFloatWindowManager.pauseProgress(null)
        }
    }

    /**
     * Once set, the flag stays true; the log shows the previous value, null the first time.
     */
    internal fun updateCompleted(tag: String, itemId: String) {
        val currentItemCompleted = playCompleted[itemId]
        playCompleted[itemId] = true
        Log.d(TAG, "UpdateCount $tag  $itemId  $currentItemCompleted  true")
    }

    /**
     * The leave report is deferred to the next ON_PAUSE, and the one-shot observer removes itself.
     */
    override fun onTabLeaveClick(lastPos: Int, curPos: Int) {
        // 等到onPause时再上报
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    lifecycle.removeObserver(this)
                    shortVideoSensorHelper.onTabLevelClick()
                }
            }
        })
    }

    override fun onTabClick(lastPos: Int, curPos: Int) {
        super.onTabClick(lastPos, curPos)
        // Reselecting the same bottom tab sends action 3 to the page at lastPosition. Switching to
        // this tab resets the continuous-play count and retries the auto gold-egg click on the
        // next resume, or, before any video has played, when playInitializer changes.
        if (lastPos != curPos) {
            if (::binding.isInitialized) shortVideoSensorHelper.clearPlayContinuously()
            if (playInitializer.get()) {
                lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (event == Lifecycle.Event.ON_RESUME) {
                            tryClickRewardScene()
                            lifecycle.removeObserver(this)
                        }
                    }
                })
            } else {
                // 等播放器初始化后再尝试
                playInitializer.addOnValueChangedCallback(lifecycle) {
                    tryClickRewardScene()
                }
            }
        } else {
            mPagerAdapter?.notifyDataByPosition(lastPosition, 3, null)
        }
    }

    /**
     * 尝试自动点击金蛋奖励
     */
    private fun tryClickRewardScene() {
        if (!MyApp.isLogin()) return
        val config = AppConfigHelper.getConfig()
        val currentRewardScene = RewardFloatWindowManager.rewardScene
        // Continues only for a logged-in user whose active float scene is the gold egg and can be
        // claimed manually.
        if (currentRewardScene !is RewardScene.HomeShortVideoLoginEgg) return
        if (!currentRewardScene.canManualReward) return

        // 当前页面是否可见
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return

        // 注册当天不展示
        if (TimeUtils.isToday(AppConfigHelper.getConfig().register_time * 1000L)) {
            // register_time is in seconds, so it is multiplied by 1000 before the same-day check.
            YouthLogger.v("LittleVideoTabFragment", "当日注册不检测金蛋弹窗")
            return
        }

        // ecpm限制
        val currentSmallVideoYouthMediaExtra = ModuleMediaCacheManager.peekSmallVideoYouthMediaExtra()
        // slot_price is parsed to a float, with 0 when missing, so a missing cached ad extra
        // blocks the click whenever the minimum eCPM is above 0.
        if (currentSmallVideoYouthMediaExtra?.slot_price.toFloatOrZero() < config.small_video_auto_click_min_ecpm) {
            YouthLogger.v("LittleVideoTabFragment", "不满足最小Ecpm(${currentSmallVideoYouthMediaExtra?.slot_price},${config.small_video_auto_click_min_ecpm})")
            return
        }

        // 时间间隔
        val autoClickTimeInterval = config.small_video_auto_click_time_interval
        // The interval config is in seconds, e.g. 30 gives 30,000 ms. While lastClickTime still
        // has its initial -1, the elapsed time is the whole current time, so the check passes.
        val currentTimeInterval = System.currentTimeMillis() - lastClickTime
        val minTimeInterval = autoClickTimeInterval * 1000L
        if (currentTimeInterval < minTimeInterval) {
            YouthLogger.v("LittleVideoTabFragment", "不满足最小时间间隔($minTimeInterval)")
            return
        }

        YouthLogger.v("LittleVideoTabFragment", "自动点击金蛋弹窗")
        // Clicks the scene as the user would, then records the time for the next interval check.
        currentRewardScene.onClick(RewardFloatWindowManager)
        lastClickTime = System.currentTimeMillis()
    }

    override fun initStatusBar() {
        // 不处理状态栏
    }

    override fun isHomeFragment(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) {
            binding.surpriseRedPacket.clearAnimation()
        }
        // Undoes the ShortVideoStrategy.setEnabled(true) from onCreate.
        ShortVideoStrategy.setEnabled(false)
    }

    /**
     * Kept as fields so the same instances can be posted and removed on the banner view.
     */
    private val surpriseRedPacketHideRunnable = Runnable { surpriseRedPacketHide() }

    private val surpriseRedPacketShowRunnable = Runnable { surpriseRedPacketShow() }

    /**
     * After a 500 ms delay, slides the banner left over 400 ms, from 0 to -210 dp, as the fraction
     * goes from 0 to 1.
     */
    private fun surpriseRedPacketHide() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                binding.surpriseRedPacket.translationX = (0 - animatedFraction) * 210f.dp2px
            }
            addListener(RedPacketHideListener(this@LittleVideoTabFragment))
            duration = 400
            startDelay = 500
            start()
        }
    }

    private fun surpriseRedPacketShow() {
        // The banner starts 210 dp off to the left and slides to 0 over 400 ms, since (fraction -
        // 1) runs from -1 to 0.
        binding.surpriseRedPacket.translationX = -210f.dp2px.toFloat()
        ValueAnimator.ofFloat(0f, 1f).apply {
            addListener(RedPacketShowListener(this@LittleVideoTabFragment))
            addUpdateListener {
                binding.surpriseRedPacket.translationX = (animatedFraction - 1) * 210f.dp2px
            }
            duration = 400
            start()
        }
    }

    /**
     * 显示惊喜红包
     */
    internal fun showSurpriseRedPacketView(mediaConfig: YouthMediaConfig?) {
        // Shown only while resumed; the banner slides in, its open button pulses, and it hides
        // itself after 60 seconds unless clicked.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) return

        surpriseRedPacketShowRunnable.run()
        AnimUtils.animScale(binding.surpriseRedPacketOpen, 1000L, -1, 1.0f, 0.9f, 1.0f)
        binding.surpriseRedPacket.setOnClickListener {
            SensorsUtils.trackElementClickEvent("little_video_page", "little_video_surprise_red_banner", "小视频惊喜红包")
            // A click cancels the pending auto-hide, so the banner stays while the ad loads.
            binding.surpriseRedPacket.removeCallbacks(surpriseRedPacketHideRunnable)

            requestSurpriseRewardMedia(mediaConfig)
        }
        // 60,000 ms gives the one-minute auto-hide.
        binding.surpriseRedPacket.postDelayed(surpriseRedPacketHideRunnable, 60_000)
    }

    /**
     * 点击惊喜红包，请求广告
     */
    private fun requestSurpriseRewardMedia(mediaConfig: YouthMediaConfig?) {
        val mediaSceneId = mediaConfig?.media_scene_id ?: ""
        val mediaMixedPositionId = mediaConfig?.media_mixed_position_id ?: ""
        // Any earlier request is cancelled before a new helper replaces it, so one click does not
        // race with a stale ad.
        mobMixedMediaLoadHelper?.handleCancelMediaRequest()
        mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper().apply {
            requestMixedMedia(requireActivity(),
                mediaSceneId,
                mediaMixedPositionId,
                true,
                failedCallback = { eventCode, msg ->
                    YouthLogger.e(classTarget, "示例应用混合类型广告请求失败: PositionId=$mediaMixedPositionId, Code=$eventCode, Message=$msg")
                    ToastUtils.showToast("本次广告请求失败，请您稍后再试！\nPositionId=$mediaMixedPositionId")
                    binding.surpriseRedPacket.postDelayed(surpriseRedPacketHideRunnable, 60_000)
                },
                awardVerifyCallback = { isHit, isAdMob, youthMediaExtra ->
                    if (isHit) {
                        // Verified reward: the banner hides at once and the server grants the
                        // reward with the ad extra as JSON.
                        surpriseRedPacketHideRunnable.run()
                        compositeDisposable.add(
                            ApiService.getInstance().toGetReward2("small_video_urprise_red", "", null, null, null, youthMediaExtra.toJsonOrEmpty())
                                .subscribe({ model ->
                                    if (model.items.isNotNull()) {
                                        val report = CommonDoubleRewardReport("little_video_surprise_red_pop", null,
                                            "little_video_surprise_red_close_button", null, "little_video_surprise_red_task_button")
                                        CommonDoubleRewardDialog.showDialog(requireActivity(), report, model.items) {
                                            val items = model.items
                                            // Account totals are updated first; the reward dialog
                                            // then shows the earlier balance until it is
                                            // dismissed.
                                            UserCenterHelper.updateUserAccount(items.total_red ?: 0, items.total_score ?: 0)
                                            updateBeforeAccount(items.score ?: "0", items.red_packet ?: "0")
                                            val dialog = ShortVideoRewardDialog(requireContext(), items.score, items.red_packet)
                                            dialog.setOnDismissListener { updateAccount() }
                                            dialog.show()
                                            // Guests restart progress here because onResume's
                                            // restart may already have run before the dialog.
                                            if (!MyApp.isLogin()) {
                                                tryVideoStart("surpriseReward")
                                            }
                                        }
                                    } else {
                                        ToastUtils.showToast("奖励获取失败，请稍后重试！")
                                    }
                                }, { e ->
                                    YouthLogger.d("LittleVideoTabFragment", e)
                                    ToastUtils.showToast("服务器异常，请稍后重试！")
                                })
                        )
                    } else {
                        ToastUtils.showToast(R.string.play_reward_video_fail_award)
                        // Failed verification re-arms the 60-second auto-hide, since the click
                        // cancelled it.
                        binding.surpriseRedPacket.postDelayed(surpriseRedPacketHideRunnable, 60_000)
                    }
                })
        }
    }
}
