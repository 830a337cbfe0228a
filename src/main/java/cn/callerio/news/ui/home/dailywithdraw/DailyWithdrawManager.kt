/*
 * Keeps one app-wide daily-withdraw float view and the withdraw-related dialogs in step with
 * server config and short-video watching. fetchConfig loads the config and builds the float view,
 * and checkRewardVisibleStatus attaches it to YouthWindowManager with a visibility chosen by the
 * host activity. recordVideoExposure reports each new video, stores the returned config, and opens
 * either a double-reward dialog or a lucky-draw dialog. All entry points share
 * currentDailyWithdrawConfig, dailyWithdrawFloatView and baseDialog; baseDialog lets the exposure
 * and tryShowDialog paths skip work while a dialog is up.
 */
package cn.callerio.news.ui.home.dailywithdraw

import android.app.Activity
import android.graphics.Point
import android.graphics.Rect
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.ext.addDestroyObserver
import cn.callerio.news.basic.ext.getLifecycleOrNull
import cn.callerio.news.basic.network.exception.YouthResponseException
import cn.callerio.news.basic.utils.getDp2px
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.extensions.toJson
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.DailyWithdrawConfig
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.RxSubscriber
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.home.dailywithdraw.dialog.DailyWithdrawDoubleDialog
import cn.callerio.news.ui.home.dailywithdraw.floatview.DailyWithdrawFloatView
import cn.callerio.news.ui.home.dailywithdraw.lottery.LuckDrawDialog
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.shortvideo2.utils.ShortVideoUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.window.OnWindowLifecycleCallbacks
import cn.callerio.news.window.YouthWindowManager
import cn.callerio.news.window.impl.FloatWindowContainer
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.BlockingBaseObserver
import java.lang.ref.SoftReference

/**
 * A singleton, so its fields outlive any single activity and are shared by every caller.
 */
object DailyWithdrawManager {
    /**
     * Replaced by fetchConfig, by each successful video report and by updateFloatView. Its window
     * decides whether the float view is built, and its media position id is used when reporting
     * videos.
     */
    var currentDailyWithdrawConfig: DailyWithdrawConfig? = null
    /**
     * Created once, on the first init that passes the checks. It stays until
     * removeDailyWithdrawFloatViewView sets it back to null, which lets the next init create a new
     * one.
     */
    var dailyWithdrawFloatView:DailyWithdrawFloatView? = null
    
    private const val TAG = "DailyWithdrawManager"
    /**
     * Holds the double-reward or lucky-draw dialog opened by this object. It is cleared when that
     * dialog is dismissed or its activity is destroyed; a showing dialog here blocks new reports
     * and tryShowDialog.
     */
    private var baseDialog: SoftReference<BaseDialog>? = null
    /**
     * Non-null and not disposed while a countSmallVideo request runs, so overlapping exposures are
     * dropped rather than queued.
     */
    private var countSmallVideoSubscribe: Disposable? = null
    /**
     * Item ids are added only after a report succeeds, so a failed report can be retried for the
     * same id.
     */
    private val videoArray: HashSet<String> by lazy {
        HashSet<String>()
    }
    /**
     * Builds the float view only for MoreActivity or HomeActivity, when ShortVideoUtils allows it
     * and the config has a window. Each pass that gets that far refreshes the view and re-adds it
     * to the window manager.
     */
    private fun initDailyWithdrawFloatViewView(activity: Activity) { // 每日提现浮窗
        if (activity is MoreActivity || activity is HomeActivity) {
            if (ShortVideoUtils.isCanShow()){
                currentDailyWithdrawConfig?.window?.let {
                    // The position lambda pins the view to the safe area's right edge, 150 (via
                    // getDp2px) below its top. For example, width 120 and safeArea right 1080, top
                    // 0 give x = 960.
                    if (dailyWithdrawFloatView == null) {
                        dailyWithdrawFloatView = DailyWithdrawFloatView(activity).apply {

                            //设置浮层宽、高
                            layoutParams = FloatWindowContainer.LayoutParams(
                                WRAP_CONTENT,
                                WRAP_CONTENT
                            ) { width: Int, height: Int, safeArea: Rect ->
                                //设置初始位置
                                Point(safeArea.right - width, safeArea.top + 150.getDp2px())
                            }

                            SensorsUtils.trackElementShowEvent(
                                "little_video_page",
                                "day_withdraw_suspend_pop",
                                "每日提现悬浮窗"
                            )
                        }.also {
                            // Registered only when the view is first built;
                            // removeDailyWithdrawFloatViewView removes the same lazy instance.
                            YouthWindowManager.getInstance()
                                .addOnWindowLifecycleCallbacks(onWindowLifecycleCallbacks)
                        }
                    }
                    dailyWithdrawFloatView?.updateFloatView(false)
                    checkRewardVisibleStatus(activity)
                } ?: YouthLogger.v(TAG, "初始化提现浮窗,不满足条件(window == null), 跳过")
            } else {
                YouthLogger.v(TAG, "初始化提现浮窗,不满足条件, 跳过")
            }
        } else {
            YouthLogger.v(TAG, "初始化提现浮窗,不满足条件(activity == $activity), 跳过")
        }
    }

    /**
     * 验证提现浮窗显示状态
     */
    fun checkRewardVisibleStatus(activity: Activity) {
        // Does nothing until the float view exists. Other activity types leave isShow false, so
        // the view is added but hidden.
        dailyWithdrawFloatView?.let {
            var isShow = false
            if (activity is HomeActivity) {
                isShow = activity.isShowDailyWithdrawFloatView()
            } else if (activity is MoreActivity) {
                isShow =activity.isShowDailyWithdrawFloatView()
            }
            YouthLogger.d(TAG, "showWindow:$isShow")
            YouthWindowManager.getInstance()
                .addFloatWindowView(activity, it, isShow) //将提现浮窗添加进窗口管理
        }
    }

    /**
     * Lazy, so registration and removal use the same object; removal matches by that identity.
     */
    private val onWindowLifecycleCallbacks by lazy {
        object : OnWindowLifecycleCallbacks {}
    }

    /**
     * Unregisters the callbacks, then removes the view and drops it, so the next init builds a new
     * one.
     */
    fun removeDailyWithdrawFloatViewView(activity: Activity) {
        YouthWindowManager.getInstance().removeOnWindowLifecycleCallbacks(onWindowLifecycleCallbacks)
        dailyWithdrawFloatView?.let {
            YouthWindowManager.getInstance().removeFloatWindowView(it)
        }
        dailyWithdrawFloatView = null
    }

    /**
     * Lets Java callers leave out successRunnable.
     */
    @JvmOverloads
    fun fetchConfig(activity: Activity, successRunnable: Runnable? = null) {
        if (ShortVideoUtils.isCanShow().not()) {
            return //判断当前是否是可提现状态
        }
        ApiService.getInstance()
            .getDailyWithdrawAlertFloat()
            .youthSubscribe(success = {
                currentDailyWithdrawConfig = it.items
                if (successRunnable != null) {
                    successRunnable.run()
                } else {
                    initDailyWithdrawFloatViewView(activity)
                    dailyWithdrawFloatView?.updateFloatView(false)
                }
            }, failure = {
                when {
                    // Only API exceptions, and only when no runnable was passed, remove the float
                    // view; other failures leave it as it was.
                    successRunnable == null && it.isApiException() -> removeDailyWithdrawFloatViewView(activity)
                    else -> {}
                }
            })
    }

    /**
     * 上次显示提现弹窗的时间
     */
    private var lastClickTime = -1L
    
    /**
     *  @param itemId id
     */
    fun recordVideoExposure(activity: Activity?, itemId: String, showRedPackageFun: (YouthMediaConfig) -> Unit) {
        if (activity == null) {
            return
        }
        if (ShortVideoUtils.isCanShow().not()) {
            YouthLogger.v(TAG, "上报视频,不满足条件, 跳过")
            return
        }
        if (baseDialog?.get()?.isShowing == true) {
            YouthLogger.v(TAG, "上报视频,baseDialog(${baseDialog?.get()?.javaClass?.simpleName}) 显示中, 跳过")
            return
        }
        if (countSmallVideoSubscribe?.isDisposed == false) {
            YouthLogger.v(TAG, "上报视频,countSmallVideoSubscribe 请求中, 跳过")
            return
        }
        if (videoArray.contains(itemId)) {
            YouthLogger.v(TAG, "当前视频已上报, 跳过")
            return
        }
        // Falls back to the helper's small-video position id when the config gives none.
        val mediaMixedPositionId = currentDailyWithdrawConfig?.doubleYouthMediaConfig?.media_mixed_position_id
            ?: ModuleMediaConfigHelper.loadSmallVideoRewardPositionId()
        ModuleMediaCacheManager.peekYouthMediaExtra(mediaMixedPositionId).let {
            countSmallVideoSubscribe = ApiService.getInstance()
                .countSmallVideo(itemId, it.run { if (this == null)null else toJson() })
                .compose(RxSchedulers.io_main())
                .subscribe({ response ->
                    videoArray.add(itemId)
                    currentDailyWithdrawConfig = response.items
                    // dialogStatus "1" with a media config and a reward action selects the
                    // double-reward dialog; "2" with a luck disk selects the lottery.
                    val isShow = response.items.dialogStatus == "1"
                            && response.items.doubleYouthMediaConfig != null
                            && response.items.rewardAction != null
                    val hasLuckDisk = response.items.dialogStatus == "2" && response.items.luckDisk != null
                    if (isShow) {
                        // 120 * 1000 ms is two minutes. If the dialog was shown at t=0, an
                        // eligible response at 90 s is dropped and one at 125 s shows it.
                        if(System.currentTimeMillis() - lastClickTime >= 120 * 1000){// 如果上次显示弹框的时间匹配120秒间隔
                            lastClickTime = System.currentTimeMillis() //更新时间
                            tryShowDialog(activity, response.items) //尝试显示双倍奖励弹框
                        }
                    } else if (hasLuckDisk) {
                        // Checked again because a dialog may have opened while the request ran.
                        val lotteryDialogShowing = baseDialog?.get()?.isShowing == true
                        val isShowLuckDrawDialog = lotteryDialogShowing.not()
                        if (isShowLuckDrawDialog) {
                            LuckDrawDialog(activity, response.items.luckDisk!!, false).let {
                                baseDialog = SoftReference(it)
                                val dialog = it
                                activity.getLifecycleOrNull()?.run {
                                    // Cancels only if this dialog is still the tracked one, so a
                                    // newer dialog's reference survives.
                                    addDestroyObserver(this) {
                                        if (baseDialog?.get() === dialog) {
                                            dialog.cancel()
                                            baseDialog = null
                                        }
                                    }
                                }
                                // Dismissal clears the reference, which opens the gates for later
                                // reports and dialogs.
                                it.setOnDismissListener {
                                    baseDialog?.get()?.cancel()
                                    baseDialog = null
                                }
                                it.show()
                            }
                        }
                    }
                    // Passes true only when neither dialog case was chosen. An eligible double
                    // dialog held back by the two-minute rule still passes false.
                    dailyWithdrawFloatView?.updateFloatView(!isShow && !hasLuckDisk)
                    // Handled on its own: the surprise red package can appear alongside either
                    // dialog case.
                    if (response.items.showSurpriseRed == "1") {
                        response.items.surpriseYouthMediaConfig?.let(showRedPackageFun)
                    }
                }, { e ->
                    YouthLogger.e(TAG, e)
                }, {
                    // Runs on completion. After an error RxJava disposes the observer, so the
                    // in-flight check lets the next report through either way.
                    countSmallVideoSubscribe = null
                })
        }
    }


    /**
     * Replaces the shared config and redraws the float view if it exists.
     */
    fun updateFloatView( withdrawWindow: DailyWithdrawConfig ) {
        currentDailyWithdrawConfig = withdrawWindow
        dailyWithdrawFloatView?.updateFloatView()
    }
    /**
     * 尝试显示提现弹窗
     */
    private fun tryShowDialogWithRefresh(activity: Activity?, withdrawConfig: DailyWithdrawConfig) { //重新预请求
        // Unlike recordVideoExposure, there is no fallback here, so the id may be null.
        val mediaMixedPositionId = withdrawConfig.doubleYouthMediaConfig?.media_mixed_position_id
        ModuleMediaCacheManager.peekYouthMediaExtra(mediaMixedPositionId).let {
            ApiService.getInstance().rewardPreAcquire(it?.toJson()).subscribe(object : BlockingBaseObserver<BaseResponseModel<PreAquireResult>>() {
                override fun onNext(response: BaseResponseModel<PreAquireResult>) { // 获取信息
                    YouthLogger.d(
                        TAG,
                        response.items.toJson()
                    )
                    // Writes score and label into the caller's config object before showing the
                    // dialog with it.
                    withdrawConfig.score =  response.items!!.score.toString()
                    withdrawConfig.score_label =  response.items!!.labelStr
                    showDialog(activity, withdrawConfig)
                }

                // On failure only a toast appears; no dialog opens.
                override fun onError(e: Throwable) {
                    YouthLogger.d(
                        TAG,
                        e
                    )
                    ToastUtils.showToast(e.message)
                }
            })
        }
    }

    /**
     * 尝试显示提现弹窗
     */
    fun tryShowDialog(activity: Activity?, withdrawConfig: DailyWithdrawConfig, isRefresh: Boolean = false): Boolean {
        if (activity == null) {
            YouthLogger.v(TAG, "显示提现弹窗(activity == null), 跳过展示")
            return false
        }
        if (baseDialog?.get()?.isShowing == true) {
            YouthLogger.v(TAG, "显示提现弹窗(baseDialog==${baseDialog?.get()?.javaClass?.simpleName})显示中, 跳过展示")
            return false
        }
        val isShow = withdrawConfig.dialogStatus == "1" &&
                withdrawConfig.doubleYouthMediaConfig != null &&
                withdrawConfig.rewardAction != null
        // Uses the same three conditions as the exposure path, so only configs with a media source
        // open the dialog.
        return if (isShow) {
            //当前配置中有广告源
            if (isRefresh) {
                tryShowDialogWithRefresh(activity, withdrawConfig)
            } else {
                showDialog(activity, withdrawConfig)
            }
            true
        } else {
            YouthLogger.v(TAG, "显示提现弹窗,不满足条件(${withdrawConfig.dialogStatus == "1"},${withdrawConfig.doubleYouthMediaConfig},${withdrawConfig.rewardAction != null}), 跳过展示")
            //当前配置中没有广告源 : 按原来逻辑去处理即可
            false
        }
    }

    /**
     * Does not check baseDialog itself; it replaces any tracked dialog with the new one.
     */
    fun showDialog(activity: Activity?, withdrawConfig: DailyWithdrawConfig) {
        if (activity != null) {
            DailyWithdrawDoubleDialog(activity, withdrawConfig).let {
                baseDialog = SoftReference(it)
                val dialog = it
                activity.getLifecycleOrNull()?.run {
                    addDestroyObserver(this) {
                        if (baseDialog?.get() === dialog) {
                            dialog.cancel()
                            baseDialog = null
                        }
                    }
                }
                it.setOnDismissListener {
                    baseDialog?.get()?.cancel()
                    baseDialog = null
                }
                it.show()
            }
        }
    }

    /**
     * 显示幸运转盘
     */
    fun showLuckDrawDialog(activity: Activity, isInWithdrawPage: Boolean = false, showBlock: (() -> Unit)?) {
        ApiService.getInstance().getLuckDisk()
            .compose(RxSchedulers.io_main())
            .subscribe(RxSubscriber({ response ->
                showBlock?.invoke()
                if (response.items.lotteryItems.isNotEmpty())
                    LuckDrawDialog(activity, response.items, isInWithdrawPage).apply { show() }
                else
                    ToastUtils.showToast(R.string.service_error_msg)
            }, {
                // Server-side errors show their own message; any other error shows the generic
                // service error text.
                when (it) {
                    is YouthResponseException -> ToastUtils.showToast(it.message)
                    else -> ToastUtils.showToast(R.string.service_error_msg)
                }
            }))
    }

    /**
     * Opens the short-video page through NavHelper, using the "to_short_video_page" action.
     */
    fun toShortVideo(activity: Activity) {
        val navInfo = NavInfo()
        navInfo.action = "to_short_video_page"
        NavHelper.nav(activity, navInfo)
    }

    


}
