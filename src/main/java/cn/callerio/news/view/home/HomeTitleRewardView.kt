/*
 * Shows a reward icon in the home title bar whose look and click action come from a bean fetched
 * from the server. requestData stores the response in mTitleBean, and initData picks a display
 * mode from the bean's type flags: normal, ad video, red package or countdown. When there is no
 * bean, it shows a default animated image instead. A click first goes through login, then
 * onTitleClick routes by the same flags; the ad-video and reward-dialog paths fetch the bean again
 * after their reward step. compositeDisposable holds both the pending request and the countdown
 * ticker, so reset() cancels both, and the host forwards onResume, onPause, logout and destroy.
 */
package cn.callerio.news.view.home

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.ext.ifNullOrEmpty
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.extensions.gone
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.extensions.showTimeStr
import cn.callerio.news.extensions.toStringOrEmpty
import cn.callerio.news.extensions.visible
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.model.ActiveInfo
import cn.callerio.news.model.HomeTitleV212Bean
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.HomeWithdrawRefreshEvent
import cn.callerio.news.model.login.AbLoginCallBack
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.RxStickyBus
import cn.callerio.news.utils.ToastUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class HomeTitleRewardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * When true, initData shows the normal look whatever the bean type is; set by logout() and
     * cleared in onResume once the user is logged in and online.
     */
    private var isLogout: Boolean = false
    private val flCountTime by lazy { findViewById<View>(R.id.fl_count_time) }
    private val ivAct by lazy { findViewById<ImageView>(R.id.iv_act) }
    private val ivTitleRight by lazy { findViewById<LottieAnimationView>(R.id.iv_title_right) }
    private val tvCountTime by lazy { findViewById<TextView>(R.id.tv_count_time) }
    private val classTarget = HomeTitleRewardView::class.java.simpleName

    /**
     * Guards against overlapping fetches. destroy and showCountTimeRewardType also clear it,
     * because reset() can dispose a request whose callbacks then never run and would leave it
     * stuck at true.
     */
    @Volatile
    private var isRequest = false
    /**
     * Shared by the server request and the countdown ticker, so clearing it stops both.
     */
    private var compositeDisposable = CompositeDisposable()
    private var mTitleBean: HomeTitleV212Bean? = null
    /**
     * The cast needs the view to live in an Activity context; being lazy, it is only checked at
     * the first click path that uses it.
     */
    private val mActivity by lazy { context as Activity }
    private var mobMixedMediaLoadHelper: MobMixedMediaLoaderHelper? = null
    /**
     * Set when an ad video starts so the onResume that follows the ad screen skips one refresh;
     * cleared there or in the reward callback.
     */
    var isClickAdVideo = false
    /**
     * 3 × 60 × 1000 = 180000 ms, the idle gap after which onResume refetches.
     */
    private val mRefreshTime: Long = 3 * 60 * 1000L
    /**
     * Starts at 0, so the first checked onResume always passes the three-minute test and fetches.
     */
    private var mExitTime: Long = 0



    init {
        initView()
        initListener()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.view_home_title_reward, this)
    }

    fun requestData() {
        requestData(null)
    }

    /**
     * The runnable runs only on success with non-null items, after the view has been redrawn;
     * errors never invoke it. The peeked media cache extra is sent as JSON.
     */
    private fun requestData(runnable: ((t: HomeTitleV212Bean) -> Unit)?) {
        if (isRequest) return
        isRequest = true
        val peekTaskCenterYouthMediaExtra = ModuleMediaCacheManager.peekTaskCenterYouthMediaExtra()

        ApiService.getInstance().getV212HomeTitleRightData(peekTaskCenterYouthMediaExtra.toJson())
                .youthSubscribe(
                        { disposable ->
                            compositeDisposable.add(disposable)
                        },
                        { response ->
                            isRequest = false
                            mTitleBean = response.items
                            // Countdown beans take their navInfo from the home style config
                            // (possibly null); a non-null value later swaps the timer for an
                            // activity icon.
                            if (mTitleBean != null && mTitleBean!!.isCountTime()) {
                                val homeConfig = AppConfigHelper.getHomeStyleConfig()?.home_activity_config
                                mTitleBean?.navInfo = homeConfig
                            }
                            // reset() must come before initData, because initData may start a new
                            // countdown that reset() would otherwise cancel; it also drops any
                            // older ticker so only one runs.
                            reset()
                            initData()
                            response.items?.let { runnable?.invoke(it) }
                        },
                        {
                            isRequest = false
                            // On failure mTitleBean keeps the last successful value, so the view
                            // redraws with old data, or with the default image if nothing was ever
                            // loaded.
                            initData()
                        }
                )
    }

    private fun initData() {
        // Default visibilities; only a countdown with navInfo swaps them.
        flCountTime.visibility = View.VISIBLE
        ivTitleRight.visibility = View.GONE
        mTitleBean?.let {
            SensorsUtils.trackElementShowEvent("home_page", "home_up_coin_icon", "时段奖励icon", it.elementStatus())
            // The first match wins: logout, ad video, red package, 0-yuan buy, countdown, then
            // normal. For example, a countdown bean while logged out shows the normal image with
            // no timer.
            if (isLogout) {
                changeToNormal(it)
            } else if (it.isAdVideo()) {
                changeToAdVideo(it)
            } else if (it.isRedPackage()) {
                changeToRedPackage(it)
            } else if (it.is0YuanBuy()) {
                changeToRedPackage(it)
            } else if (it.isCountTime()) {
                changeToCountTime(it)
            } else {
                changeToNormal(it)
            }
        }
        if (mTitleBean == null) {
            // Also clears isRequest and the disposables, see showCountTimeRewardType.
            showCountTimeRewardType()
        }
    }

    private fun changeToNormal(titleBean: HomeTitleV212Bean) {
        YouthLogger.i(classTarget, "changeToNormal-> titleBean: $titleBean")
        gone(tvCountTime)
        // The placeholder depends on API level: Android M (23) and up uses title_count_time_bg1,
        // older versions a transparent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ImageLoaderHelper.get().load(ivAct, titleBean.img_url, R.drawable.title_count_time_bg1, false)
        } else {
            ImageLoaderHelper.get().load(ivAct, titleBean.img_url, R.drawable.transparent_bg, false)
        }
    }

    private fun changeToCountTime(titleBean: HomeTitleV212Bean) {
        YouthLogger.i(classTarget, "changeToCountTime-> titleBean: $titleBean")
        visible(tvCountTime)
        ivAct.setImageResource(R.drawable.title_count_time_bg2)
        loadLottieView(ivTitleRight, titleBean.navInfo)
        initCountTime(titleBean.last_sec, titleBean.navInfo != null)
    }

    /**
     * 图片地址以 .json 或 .zip 结尾时按 Lottie 动画加载，否则按普通图片加载
     *
     * @param lottieAnimationView
     * @param navInfo
     */
    private fun loadLottieView(lottieAnimationView: LottieAnimationView, navInfo: ActiveInfo?) {
        val lottieLoadJson = navInfo?.image?.endsWith(".json") ?: false
        val lottieLoadZip = navInfo?.image?.endsWith(".zip") ?: false
        if (lottieLoadJson || lottieLoadZip) {
            lottieAnimationView.setAnimationFromUrl(navInfo?.image)
            // navInfo cannot be null here, since either flag is true only when navInfo and its
            // image are non-null.
            lottieAnimationView.repeatCount = navInfo!!.repeat_count
            lottieAnimationView.playAnimation()
        } else {
            // Stops any running animation before a static image is loaded into the same view, for
            // example "a.png" or a null navInfo.
            lottieAnimationView.cancelAnimation()
            lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            ImageLoaderHelper.get().load(lottieAnimationView, navInfo?.image)
        }
    }

    private fun changeToRedPackage(titleBean: HomeTitleV212Bean) {
        YouthLogger.i(classTarget, "changeToRedPackage-> titleBean: $titleBean")
        gone(tvCountTime)
        ImageLoaderHelper.get().load(ivAct, titleBean.img_url, R.drawable.transparent_bg, false)
    }

    private fun changeToAdVideo(titleBean: HomeTitleV212Bean) {
        YouthLogger.i(classTarget, "changeToAdVideo: $titleBean")
        gone(tvCountTime)
        ImageLoaderHelper.get().load(ivAct, titleBean.img_url, R.drawable.home_title_ad_video, false)
    }

    private fun showCountTimeRewardType() {
        // Besides the default image, this releases isRequest and, through reset(), cancels any
        // countdown and pending request.
        ImageLoaderHelper.get().loadGif(ivAct, "http://res.newsapp.example/img-cover/2d0578997997f47002abce79e50d53c8:132:132.gif",
                YouthResUtils.getDrawable(R.drawable.title_count_time_bg1))
        gone(tvCountTime)
        isRequest = false
        reset()
    }

    private fun initListener() {
        // Skipped in the layout editor preview, where the network and login singletons are not
        // available.
        if (isInEditMode) {
            return
        }
        setOnNotFastClickListener {
            SensorsUtils.trackElementClickEvent("home_page", "home_up_coin_icon", "时段奖励icon", mTitleBean?.elementStatus())
            // Without network, only a toast appears; otherwise onTitleClick runs only from the
            // login success callback.
            if (!YouthNetworkUtils.isAvailable()) {
                ToastUtils.showToast(R.string.network_error_msg)
                return@setOnNotFastClickListener
            }
            ZqModel.getLoginModel().wxLogin(object : AbLoginCallBack() {
                override fun onSuccess() {
                    onTitleClick()
                }
            }, "home_feed", "首页右上角icon")
        }
    }

    /**
     * A null bean is fetched first and the fresh bean opens the reward dialog; any bean not
     * matched below, red-package ones included, also opens it.
     */
    fun onTitleClick() {
        val bean = mTitleBean
        if (bean == null) {
            requestData {
                requestRewardDialogData(it)
            }
            return
        }
        if (bean.isAdVideo()) {
            onAdVideoClick(bean)
            return
        }
        if (bean.is0YuanBuy()) {
            NavHelper.nav(mActivity, bean)
            return
        }
        if (bean.isCountTime()) {
            // A countdown without navInfo only tells the user to wait for the next full hour.
            if (bean.navInfo != null) {
                NavHelper.nav(mActivity, bean.navInfo!!)
            } else {
                ToastUtils.showToast("奖励计时中，下个整点再来")
            }
            return
        }
        requestRewardDialogData(bean)
    }

    /**
     * 广告视频激励触发
     */
    private fun onAdVideoClick(bean: HomeTitleV212Bean) {
        isClickAdVideo = true
        // Falls back to "home_title_video" when reward_action is null or empty.
        val action = bean.reward_action ifNullOrEmpty { "home_title_video" }
        val mediaMixedPositionId = bean.youthMediaConfig?.media_mixed_position_id.toStringOrEmpty()
        val mediaSceneId = bean.youthMediaConfig?.media_scene_id.toStringOrEmpty()
        // The previous helper is told to cancel its request and is then replaced, so callbacks
        // come from the latest request only.
        mobMixedMediaLoadHelper?.handleCancelMediaRequest()
        mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()
        mobMixedMediaLoadHelper?.requestMixedMedia(mActivity, mediaSceneId, mediaMixedPositionId, true,
                failedCallback = { stateCode, msg ->
                    YouthLogger.e(classTarget, "示例资讯混合类型广告请求失败: PositionId=$mediaMixedPositionId, Code=$stateCode, Message=$msg")
                    ToastUtils.showToast("本次广告请求失败，请您稍后再试！\nPositionId=$mediaMixedPositionId")
                },
                awardVerifyCallback = { isShow, isFinish, mediaExtra ->
                    if (isShow && mediaExtra != null) {
                        // The reward is requested only when the ad was shown and mediaExtra is
                        // non-null. Its callback posts a withdraw refresh event, clears the ad
                        // flag and refetches only when the result is true.
                        ZqModel.loadRewardRequestModel().requestVideoCloseRewardInterface(mActivity, action, mediaExtra) {
                            RxStickyBus.getInstance().post(HomeWithdrawRefreshEvent())
                            isClickAdVideo = false
                            if (it) {
                                requestData()
                            }
                        }
                    } else {
                        ToastUtils.showMediaRewardTips()
                    }
                })
    }

    /**
     * 开启奖励弹窗
     */
    private fun requestRewardDialogData(bean: HomeTitleV212Bean) {
        // Falls back to "home_title_reward" when reward_action is null or empty.
        val action = bean.reward_action ifNullOrEmpty { "home_title_reward" }
        val mediaMixedPositionId = bean.youthMediaConfig?.media_mixed_position_id.toStringOrEmpty()
        val mediaSceneId = bean.youthMediaConfig?.media_scene_id.toStringOrEmpty()
        ZqModel.loadRewardRequestModel().requestTitleRightReward(mActivity, action, mediaMixedPositionId) {
            RxStickyBus.getInstance().post(HomeWithdrawRefreshEvent())
            // After the reward dialog flow, the bean is fetched again so the icon reflects the new
            // state.
            requestData()
        }
    }

    fun destroy() {
        // Cleared before reset(), because disposing the request drops the callbacks that would
        // clear it.
        isRequest = false
        reset()
    }

    fun reset() {
        compositeDisposable.clear()
    }

    /**
     * @param lastSec  剩余时间
     * @param showActivityIcon true 时隐藏倒计时，展示右侧活动图标
     */
    private fun initCountTime(lastSec: Long, showActivityIcon: Boolean) {
        // With an activity icon, the timer frame is hidden until the countdown completes.
        if (showActivityIcon) {
            flCountTime.visibility = View.GONE
            ivTitleRight.visibility = View.VISIBLE
        }
        // Emits 0 to lastSec, the first at once and then one each second. With lastSec = 5 it
        // shows 5, 4, 3, 2, 1, 0 and then completes; with lastSec = 0 it emits once and completes
        // at once.
        compositeDisposable.add(Flowable.intervalRange(0, 1 + lastSec, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    flCountTime.visibility = View.VISIBLE
                    ivTitleRight.visibility = View.GONE
                    // Clears navInfo so a click no longer navigates. showCountTimeRewardType runs
                    // before requestData because its reset() would otherwise cancel the new
                    // request.
                    mTitleBean?.navInfo = null
                    showCountTimeRewardType()

                    // 倒计时结束后调一次接口刷新数据
                    requestData()
                }
                .subscribe({
                    // Shows the remaining seconds, lastSec minus the ticks elapsed.
                    tvCountTime.text = showTimeStr(lastSec - it)
                }) {
                })
    }

    fun onResume(isCheck : Boolean = true) {

        // With checking on, being logged out or offline switches to the logged-out look. A return
        // from an ad video skips one refresh. Otherwise a fetch happens only after more than three
        // minutes since onPause. Without checking, it always tries to fetch.
        if (isCheck){

            if (!MyApp.isLogin() || !YouthNetworkUtils.isAvailable()) {
                logout()
                return
            }
            isLogout = false
            if (isClickAdVideo) {
                isClickAdVideo = false
                return
            }

            /*判断是否超过3分钟没有操作*/
            if (System.currentTimeMillis() - mExitTime > mRefreshTime) {
                requestData()
            }
        }else {
            requestData()
        }

    }


    fun onPause() {
        // Records when the page was left, for the idle test in onResume.
        mExitTime = System.currentTimeMillis()
    }

    fun logout() {
        isLogout = true
        // The logged-out look is the default image; isLogout also makes the next initData show the
        // normal look.
        showCountTimeRewardType()
    }
}
