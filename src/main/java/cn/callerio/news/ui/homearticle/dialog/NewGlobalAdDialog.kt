/*
 * Shows a timed, non-dimming overlay that invites a logged-in user to watch a cached high-value
 * rewarded ad, then grants the reward. The companion's tryShowDialog checks login, new-user age,
 * the daily count, the interval since the last show and the cached ad's price. It then asks the
 * server for a score and stores the text, a random layout index and the close delay in shared
 * companion fields before showing one instance held in mDialog. Each instance builds its view from
 * those fields and closes itself after the delay. Until the user taps, it registers lifecycle
 * callbacks that rebuild it on each newly started app activity.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.config.BaseAppConfig
import cn.callerio.news.basic.ext.toFloatOrZero
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.widget.dialog.LoadingDialog
import cn.callerio.news.config.SPKey
import cn.callerio.news.extensions.isNull
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.extensions.toJson
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.config.GlobalPopDialog
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.YouthObserverStart
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterRewardDialog
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.redrain.RedRainView
import cn.callerio.news.window.isNotYouthActivity
import cn.callerio.news.window.impl.FullActivityLifecycleCallbacks
import com.blankj.utilcode.util.BarUtils
import com.chauthai.swipereveallayout.SwipeRevealLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.BlockingBaseObserver

class NewGlobalAdDialog(

    context: Context,

    private var isReShow: Boolean = false,

    ) : BaseMobMediaDialog(context) {

    companion object {
        const val TAG = "NewGlobalAdDialog"

        var mDialog: NewGlobalAdDialog? = null

        const val popWindowTitle = "watch_video_receive_rewards_guide_pop"

        var showTime = 0L

        /**
         * Read once when the companion is first initialized, unlike tryShowDialog, which reads the
         * config again on each call; the reward request in onAdClick uses this snapshot.
         */
        val globalPopConfig: GlobalPopDialog? = AppConfigHelper.getHomeStyleConfig().high_price_cache_show_config


        fun tryShowDialog(context: Context?, pageName: String?): Boolean {
            if (context.isNull()) return false
            if (!MyApp.isLogin()) return false

            // 180000 ms is three minutes counted from SPKey.getOpenTime(), and this check applies
            // only to users flagged is_newuser == 1.
            if (UserUtil.isLogin() && UserUtil.getUser().is_newuser == 1 && System.currentTimeMillis() - SPKey.getOpenTime() < 180000) {
                YouthLogger.v(TAG, "新用户安装三分钟内不展示")
                return false
            }

            val highPriceCacheShowConfig = AppConfigHelper.getHomeStyleConfig().high_price_cache_show_config ?: return false

            val newGlobalAdShowCountToday = YouthSpUtils.getNewGlobalAdShowCountToday()
            if (newGlobalAdShowCountToday.value >= highPriceCacheShowConfig.times_limit) {
                YouthLogger.v(TAG, "不满足最大显示次数(${newGlobalAdShowCountToday.value}/${highPriceCacheShowConfig.times_limit})")
                return false
            }

            // time_interval is in seconds. For example, an interval of 60 becomes 60000 ms, so a
            // dialog last shown 30000 ms ago is refused.
            if (System.currentTimeMillis() - YouthSpUtils.getNewGlobalAdShowCountDate().timeStamp < highPriceCacheShowConfig.time_interval * 1000f) {
                YouthLogger.v(TAG, "不满足最小时间间隔(${highPriceCacheShowConfig.time_interval * 1000f})")
                return false
            }

            // Kept in the companion so that onAdClick can later read position_id and
            // media_scene_id from the same cached ad.
            meidaExtra = ModuleMediaCacheManager.loadCachedValuableMedia(highPriceCacheShowConfig.youthMediaConfig.media_scene_id)
            val slotPrice = meidaExtra?.slot_price
            val slotPriceFloat = slotPrice.toFloatOrZero()
            // For example, a slot price of "12.5" against a min_ecpm_price of 10 passes, while 8
            // is refused before any network call.
            if (slotPriceFloat < highPriceCacheShowConfig.min_ecpm_price) {
                YouthLogger.v(TAG, "不满足最小需要的价格(${slotPrice}/${highPriceCacheShowConfig.min_ecpm_price}),跳过展示")
                return false
            }

            ApiService.getInstance().rewardPreAcquire(meidaExtra?.toJson())
                // the cached-ad callback comes on a background thread: the dialog is made on the main one
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BlockingBaseObserver<BaseResponseModel<PreAquireResult>>() {
                    override fun onNext(it: BaseResponseModel<PreAquireResult>) {
                        YouthLogger.d(TAG, it.items.toJson())
                        // A score of zero or below is replaced by a fixed fallback, so the dialog
                        // text never shows a non-positive amount.
                        if (it.items.score <= 0) {
                            it.items.score = 238
                        }
                        dialogText = it.items.score.toString()
                        // The random index picks both the layout in onCreate and the 1-based
                        // position sent with the tracking events.
                        index = layoutArray.indices.random()
                        delayCloseTime = 12000L
                        showTime = System.currentTimeMillis()

                        // Any earlier instance is dismissed first, so mDialog refers to at most
                        // one showing dialog.
                        mDialog?.dismiss()
                        mDialog = NewGlobalAdDialog(context)
                        mDialog?.show()

                        YouthLogger.v(TAG, "开始首次展示")

                        //更新展示次数和时间戳
                        val newGlobalAdShowCountToday = YouthSpUtils.getNewGlobalAdShowCountToday()
                        // The counter and timestamp change only after a successful pre-acquire
                        // response, so a failed request does not count against times_limit or the
                        // interval.
                        newGlobalAdShowCountToday.value++
                        YouthSpUtils.getNewGlobalAdShowCountDate().updateTimestamp()
                    }

                    override fun onError(e: Throwable) {
                        YouthLogger.d(TAG, e)
                        ToastUtils.showToast(e.message)
                    }
                })
            // Returns true as soon as the request is sent, before the response arrives and whether
            // or not the dialog ends up showing.
            return true
        }

        var meidaExtra: YouthMediaExtra? = null

        /**
         * Set by onAdClick and reset in initView; while it is true, the lifecycle callback no
         * longer re-creates the dialog.
         */
        private var isClick = false
        var dialogText = ""
        var index = 0
        var delayCloseTime = 12000L

        var layoutArray = arrayOf(
            R.layout.dialog_home_global_ad,
            R.layout.dialog_home_global_ad1,
            R.layout.dialog_home_global_ad2,
            R.layout.dialog_home_global_ad3,
            R.layout.dialog_home_global_ad4
        )

        var callbacks: FullActivityLifecycleCallbacks = object : FullActivityLifecycleCallbacks() {
            override fun onActivityStarted(activity: Activity) {
                super.onActivityStarted(activity)
                YouthLogger.v(TAG, "onActivityStarted  Activity:${activity.localClassName}")
                //非主应用Activity不需要展示
                if (activity.isNotYouthActivity()) {
                    YouthLogger.v(TAG, "非AcmeActivity不展示弹窗11111")
                    return
                }

                if (!isClick) {
                    YouthLogger.v(TAG, "切换activity展示时间：${System.currentTimeMillis() - showTime}")
                    // Gives the new instance only the time left of the original 12 s. For example,
                    // 5000 ms after first showing, it gets 7000 ms; after more than 12 s the delay
                    // is not positive, so the auto-dismiss runs right away.
                    delayCloseTime = 12000L - (System.currentTimeMillis() - showTime)
                    mDialog?.dismiss()
                    // isReShow = true keeps the re-created dialog from sending another exposure
                    // event.
                    mDialog = NewGlobalAdDialog(activity, true)
                    mDialog?.show()

                }

            }
        }

    }


    /**
     * This inflate with the default layout is replaced in onCreate; dismiss acts on whichever view
     * rootView holds at that moment.
     */
    var rootView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_home_global_ad, null)

    private val delayDismissRun = Runnable {
        YouthLogger.d(TAG, "auto dismiss")
        dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val res: Int = layoutArray[index]
        rootView = LayoutInflater.from(activity).inflate(res, null)
        // Posting on the root view ties the timer to it, which is why dismiss removes the callback
        // from rootView.
        rootView.postDelayed(delayDismissRun, delayCloseTime)
        initDialog(rootView)
        initWindow()
        initView()
        if (!isReShow) {
            SensorPopWindowParam(title = popWindowTitle, name = "看视频领奖励引导弹窗", ckRos = (index + 1).toString()).track()
        }

        // Unregistering first keeps the shared callbacks object from being registered twice when
        // another instance is created before the previous one is dismissed.
        BaseApplication.getApplication().unregisterActivityLifecycleCallbacks(callbacks)
        BaseApplication.getApplication().registerActivityLifecycleCallbacks(callbacks)
    }

    private fun initView() {
        isClick = false
        rootView.findViewById<TextView>(R.id.global_ad_income)?.text = StringUtils.fromHtmlSafe("您有<font color='#FF4D3F'>${dialogText}青豆</font>待入账")
        val lay = rootView.findViewById<RelativeLayout>(R.id.home_global_lay)
        (lay?.layoutParams as FrameLayout.LayoutParams).apply {
            topMargin = BarUtils.getStatusBarHeight()
            bottomMargin = BarUtils.getStatusBarHeight()

        }

        rootView.findViewById<View>(R.id.home_global_lay)?.setOnNotFastClickListener {
            onAdClick()
        }
        rootView.findViewById<View>(R.id.global_ad_red_rain)?.setOnNotFastClickListener {
            onAdClick()
        }

        // A full swipe that opens the reveal layout counts as closing the dialog.
        rootView.findViewById<SwipeRevealLayout>(R.id.home_global_swipe)?.apply {
            setSwipeListener(object : SwipeRevealLayout.SwipeListener {

                override fun onClosed(view: SwipeRevealLayout?) {
                    YouthLogger.d(TAG, "onClosed")
                }

                override fun onOpened(view: SwipeRevealLayout?) {
                    YouthLogger.d(TAG, "onOpened")
                    dismiss()
                }

                override fun onSlide(view: SwipeRevealLayout?, slideOffset: Float) {
                    YouthLogger.d(TAG, "onSlide")
                }
            })
        }
    }

    private fun initWindow() {
        // With no dim, the page behind stays visible, which fits the forwarding of untouched
        // events in passThrough.
        window?.attributes?.dimAmount = 0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window?.navigationBarColor = Color.TRANSPARENT
            window?.statusBarColor = Color.TRANSPARENT
        }

        //允许截屏
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only events the dialog itself leaves unhandled are forwarded to the activity underneath.
        return super.onTouchEvent(event) || passThrough(event)
    }

    private fun passThrough(ev: MotionEvent): Boolean {
        // The copy uses raw screen coordinates, so the activity receives the touch at the same
        // on-screen point it had in the dialog.
        val motionEvent = MotionEvent.obtain(ev.downTime, ev.eventTime, ev.action, ev.rawX, ev.rawY, ev.pressure, ev.size.toFloat(), ev.metaState, ev.xPrecision, ev.yPrecision, ev.deviceId, ev.edgeFlags)
        return try {
            activity?.dispatchTouchEvent(motionEvent) ?: false
        } catch (e: Exception) {
            YouthLogger.d(TAG, e)
            false
        }
    }


    private fun onAdClick() {
        isClick = true
        SensorElementClickParam(popWindowTitle, "watch_video_receive_now", "立即领取", (index + 1).toString()).track()

        // Empty strings stand in when no cached ad was stored.
        val positionId = meidaExtra?.position_id ?: ""
        val mediaSceneId = meidaExtra?.media_scene_id ?: ""
        dismiss()
        // The two-argument callback handles a failed request with a failure toast. The
        // three-argument callback receives whether the video played fully and the play result.
        requestMobMixedMedia(mediaSceneId, positionId, true, false, { code, msg ->
            window?.decorView?.visibility = View.VISIBLE
            ToastUtils.showToast(R.string.play_reward_video_fail)
        }, { isFullPlay, isShowSkip, playResultModel ->
            if (isFullPlay && playResultModel != null) {
                //全量播放
                dismiss()
                // The loading dialog exists only when debug logging is on; otherwise it is null
                // and the show and dismiss calls below do nothing.
                val loadingDialog = if (BaseAppConfig.getDebugLog()) LoadingDialog.newInstance(activity) else null
                // The play result is sent as JSON together with the reward actions from the config
                // snapshot taken when the companion was initialized.
                val observable = ApiService.getInstance().toGetReward2(globalPopConfig?.reward_action, globalPopConfig?.send_reward_action, null, null, null, playResultModel.toJson(),null,null)
                observable.youthSubscribe(YouthObserverStart {
                    loadingDialog?.showDialog("奖励发放中")
                }, {
                    val data = it.items
                    // On success, the granted score and red packet are shown in a separate reward
                    // dialog on the same activity.
                    TaskCenterRewardDialog(activity, data.score, data.red_packet, null).show()
                }, {
                    YouthToastUtils.showToast("视频广告奖励发放失败！\nErrorCode=${it.errorCode}")
                }, {
                    loadingDialog?.dismiss()
                })

            } else {
                // Reached when the video did not play fully or no play result came back, so no
                // reward is requested.
                window?.decorView?.visibility = View.VISIBLE
                ToastUtils.toast(R.string.play_reward_video_tips)
            }
        })
    }


    override fun dismiss() {
        rootView.apply {
            // Removing the pending auto-dismiss and stopping the red-rain animation before the
            // window goes away keeps neither running on a detached view.
            removeCallbacks(delayDismissRun)
            rootView.findViewById<RedRainView>(R.id.global_ad_red_rain)?.stopFalling()
        }
        // Once dismissed, later activity starts no longer rebuild the dialog, unless a new
        // instance registers the callbacks again in its onCreate.
        BaseApplication.getApplication().unregisterActivityLifecycleCallbacks(callbacks)

        super.dismiss()
    }

}
