/*
 * Central singleton for the task-center feature: it holds shared state (the current task and
 * withdraw task, progress popup coordinates, the single ad loader, the newcomer task list and its
 * paging indices) and turns user actions into dialogs, navigation and reward requests. Sign-in
 * data is read from TaskCenterDataHelper's live value, falling back to JSON kept in preferences.
 * Task-list data comes from httpGetTaskList, which flattens the server model into typed rows
 * through parseTaskListInfo, posts them to taskListLiveData and stores the raw JSON for
 * getCacheTaskList. Most reward flows play a rewarded video through MobMixedMediaLoaderHelper,
 * then call toGetReward2 with the media extra and show a reward dialog. clearTaskInfo resets the
 * shared data.
 */
package cn.callerio.news.ui.taskcenter.helper

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.config.BaseAppConfig
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.getCastActivityOrNull
import cn.callerio.news.basic.ext.ifNullOrEmpty
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.YouthJsonUtils
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.basic.widget.dialog.LoadingDialog
import cn.callerio.news.config.SPKey
import cn.callerio.news.extensions.convertToMutableList
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.extensions.inflateView
import cn.callerio.news.extensions.isNullOrZero
import cn.callerio.news.extensions.toJson
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.mob.ui.dialog.RewardLoadingDialog
import cn.callerio.news.model.NewcomerGuide
import cn.callerio.news.model.ShortVideoBox
import cn.callerio.news.model.Sign
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.HomeExitEvent
import cn.callerio.news.model.event.TaskCenterBrowseEarnEvent
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo
import cn.callerio.news.model.mob.model.reward.BrowseRewardActivity
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskCenterSignDialogData
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.model.taskcenter.TaskCenterTaskInfo
import cn.callerio.news.model.taskcenter.WithdrawDialogParams
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.ui.appwidget.NewsAppWidget
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.homearticle.dialog.HomeNewUserAlipayPayWaitDialog
import cn.callerio.news.ui.homearticle.dialog.HomeNewUserPayWaitDialog
import cn.callerio.news.ui.homearticle.fragment.HomeFragment
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardModel
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardReport
import cn.callerio.news.ui.taskcenter.dialog.OnCommonDoubleRewardListener
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterShareRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterSignNeedShareDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterTaskProgressDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterWithdrawProgressDialog
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.dialog.BrowseRedPacketDialog
import com.component.common.core.control.preference.preference.PrefernceUtils
import io.reactivex.Observable

/**
 * 任务中心帮助类
 */
object TaskCenterHelper {

    /**
     * Log tag for the YouthLogger calls here; httpGetTaskList logs its failure under a separate
     * tag through android.util.Log.
     */
    private const val TAG = "TaskCenterHelper"

    /**
     * 浏览奖励完成回调
     */
    var browseRewardCompletedCallback: ((Boolean) -> Unit)? = null

    /**
     * 混合广告加载类
     * 切换前需要手动取消之前的广告请求
     */
    var mobMixedMediaLoadHelper: MobMixedMediaLoaderHelper? = null

    /**
     * 是否是被召回老用户
     */
    @JvmField
    var isUserReturnReward = false

    /**
     * 新人引导任务列表
     */
    private val newcomerTaskList = mutableListOf<TaskCenterItemInfo>()

    /**
     * 当前 newcomerTask 位置索引值
     */
    private var swapFirstIndex = 0
    /**
     * One past the last newcomer task on the most recent page; swapNewcomerTask(true) starts the
     * next page here after wrapping it with takeIndex. With 5 tasks and a page starting at 0 it
     * becomes 3.
     */
    private var swapLastIndex = 0

    /**
     * 宝箱数据
     */
    @JvmStatic
    val boxData = MutableLiveData<ShortVideoBox>()

    /**
     * 任务列表数据
     */
    @JvmStatic
    val taskListLiveData = MutableLiveData<List<TaskCenterItemInfo>>()

    /**
     * 签到成功
     */
    @JvmStatic
    val signSuccess = MutableLiveData<TaskCenterSignDialogData>()

    /**
     * 签到信息(兼容旧版本方法)
     * @see getSignInfo
     */
    @JvmStatic
    @JvmOverloads
    fun getSignInfo(useCache: Boolean = true): TaskCenterSignInfo? = when {
        // The live value from TaskCenterDataHelper wins; only when it is null does useCache choose
        // between parsing the stored JSON and returning null.
        TaskCenterDataHelper.signInfoLiveData.value != null -> {
            TaskCenterDataHelper.signInfoLiveData.value
        }
        useCache -> {
            // cacheSignInfo parses preferences again on every access and fills in fixed demo
            // balances when the user is logged out.
            cacheSignInfo
        }
        else -> {
            null
        }
    }

    /**
     * 签到信息(兼容旧版本方法)
     * @see TaskCenterDataHelper.signInfo
     */
    @Deprecated(message = "use getSignInfo", replaceWith = ReplaceWith("getSignInfo(false)"))
    @JvmStatic
    fun getHttpSignInfo() = getSignInfo(false)

    /**
     * 重新请求签到数据
     * @see TaskCenterDataHelper.signInfo
     */
    @JvmStatic
    fun requestSignInfo(success: Runnable? = null, fail: Runnable? = null) {
        // Logged-out users get no request, so neither callback runs for them.
        if (MyApp.isLogin()) {
            // 发请求
            TaskCenterDataHelper.signInfo.request().subscribe({
                success?.run()
            }, {
                fail?.run()
            })
        }
    }

    var isSignGuideShowing = false

    /**
     * Read again on every access from MyApp.isRedPacket(); showTaskProgressDialog shows nothing
     * unless it is true.
     */
    @JvmStatic
    val isTaskCenterV2: Boolean
        get() = MyApp.isRedPacket()

    // 是否第一次提现
    var wasFirstExtract: Boolean
        get() {
            // Reads the non-cached sign info (getSignInfo(false)), so it is false while the live
            // sign info has not been loaded.
            return getHttpSignInfo()?.user?.isFirstExtract ?: false
        }
        set(value) {
            // Writes into the live sign-info user; with no live value or no user the assignment is
            // dropped.
            getHttpSignInfo()?.user?.isFirstExtract = value
        }


    /**
     * 当前任务中任务
     */
    @JvmStatic
    var curPerformTask: TaskCenterItemInfo? = null

    /**
     * 当前提现任务
     */
    @JvmStatic
    var curWithdrawTask: WithdrawParams? = null

    /**
     * 进度弹窗 x值
     */
    @JvmStatic
    var progressX = 0

    /**
     * 进度弹窗 Y值
     */
    @JvmStatic
    var progressY = 0

    /**
     * Three-way dispatch: logged-out users get the login check with an empty block, so this method
     * does nothing further after login; first-time withdrawers get the first-extract dialog;
     * everyone else goes straight to the withdraw page.
     */
    fun newUserWithdraw(activity: Activity) {
        if (!UserUtil.isLogin()) {
            UserUtil.checkIsLogin {

            }
        } else if (wasFirstExtract) {
            showFirstExtractDialog(activity)
        } else {
            NavHelper.toWithDrawPage(activity)
        }
    }

    /**
     * This overload works from TaskCenterDataHelper.signInfo.cache rather than the live data, and
     * returns quietly when that cache or the context is missing.
     */
    fun showFirstExtractDialog(context: Context?) {
        if (context == null) return
        val signInfo = TaskCenterDataHelper.signInfo.cache ?: return
        // A returning user needs both back_user_type and is_back_user equal to 1; such users take
        // first_draw_params from red_show_data, falling back to their own withdraw_params, while
        // other users take the top-level first_draw_params.
        val isBackUser = signInfo.user?.back_user_type == 1 && signInfo.user?.is_back_user == 1
        val withdrawParams = if (isBackUser) {
            signInfo.user?.red_show_data?.first_draw_params ?: signInfo.user?.withdraw_params
        } else {
            signInfo.first_draw_params
        }
        when {
            // The checks run in order (missing user, missing params, then not enough score) and
            // each ends with a toast. Example: params.score 3000 against a user score of 2000
            // shows the not-enough toast.
            signInfo.user == null -> {
                ToastUtils.showToast("参数错误,请联系客服(1)~")
                return
            }
            withdrawParams == null -> {
                ToastUtils.showToast("参数错误,请联系客服(2)~")
                return
            }
            // Reached only after the user and params checks passed, so both are present here.
            withdrawParams.score > signInfo.user!!.score -> {
                ToastUtils.showToast("青豆不足~")
                return
            }
        }
        // withdrawParams is non-null by this point; let only unwraps it for the overload that
        // takes non-null params.
        withdrawParams?.let { showFirstExtractDialog(context, it) }
    }

    /**
     * draw_type 3 selects the wait dialog whose close callback calls reportUserReturn; any other
     * draw_type uses the generic pay-wait dialog, which reports nothing from here.
     */
    private fun requestFirstExtract(params: WithdrawParams, context: Context, guide: NewcomerGuide) {
        if (params.draw_type == 3) {
            HomeNewUserAlipayPayWaitDialog(context, guide, params, false) {
                reportUserReturn()
            }.show()
        } else {
            HomeNewUserPayWaitDialog.newInstance(context, guide, params).show()
        }
    }

    /**
     * The newcomer guide config is fetched at most once per successful response and kept in
     * loginRewardConfig; later calls skip the request. On failure only an error is logged and no
     * dialog appears.
     */
    fun showFirstExtractDialog(context: Context, withdrawParams: WithdrawParams) {
        val newcomerGuide = loginRewardConfig
        if (newcomerGuide != null) {
            requestFirstExtract(withdrawParams, context, newcomerGuide)
            return
        }
        // doOnNext stores the config before the success handler uses it, so the next call takes
        // the cached path above.
        ApiService.instance.newcomerGuideConfig().doOnNext {
            loginRewardConfig = it.items
        }.subscribe({
            requestFirstExtract(withdrawParams, context, it.items)
        }, {
            YouthLogger.e(TAG, "newcomerGuideConfig fail: ${it.message}")
        })
    }

    /**
     * zipWith waits for both the report request and a fresh sign-info request and keeps only the
     * report's result. On success the user's user_back_time from signInfoLiveData, or 0 when
     * absent, is saved as the back time for the login reward; a failure shows the error message.
     */
    private fun reportUserReturn() {
        ApiService.instance.requestReportUserReturn()
            .zipWith(TaskCenterDataHelper.signInfo.request(), { t1, _ -> t1 })
            .youthSubscribe(
                success = {
                    YouthSpUtils.acquireLoginRewardForBackTime.value =
                        TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
                },
                failure = {
                    ToastUtils.showToast(it.message)
                })
    }

    /**
     * Memoized newcomer guide config for showFirstExtractDialog; nothing in this object clears it,
     * clearTaskInfo included.
     */
    private var loginRewardConfig: NewcomerGuide? = null

    /**
     * 显示任务进度弹窗
     */
    @JvmStatic
    fun showTaskProgressDialog(activity: FragmentActivity): TaskCenterTaskProgressDialog? = when {
        // Shows only in V2 mode with a task in progress. The popup is anchored 80dp from the right
        // edge and 280dp from the bottom: on a 1080x2340 screen at density 3 that gives x = 1080 −
        // 240 = 840 and y = 2340 − 840 = 1500. The position is kept in the shared
        // progressX/progressY fields.
        isTaskCenterV2 && curPerformTask != null -> {
            val width = YouthResUtils.getWindowWidth()
            val height = YouthResUtils.getWindowHeight()
            val dialog = TaskCenterTaskProgressDialog(activity, curPerformTask!!)
            progressX = width - 80.dp2px()
            progressY = height - 280.dp2px()
            dialog.showPopupWindow(progressX, progressY)
            dialog
        }
        else -> null
    }

    /**
     * Uses the same anchor math as showTaskProgressDialog, but has no V2 check and does not return
     * the dialog.
     */
    @JvmStatic
    fun showWithdrawProgressDialog(activity: FragmentActivity) {
        if (curWithdrawTask != null) {
            val width = YouthResUtils.getWindowWidth()
            val height = YouthResUtils.getWindowHeight()
            val dialog = TaskCenterWithdrawProgressDialog(activity, curWithdrawTask!!)
            progressX = width - 80.dp2px()
            progressY = height - 280.dp2px()
            dialog.showPopupWindow(progressX, progressY)
        }
    }

    /**
     * Routes a tapped task by status: 1 goes to the withdraw or reward dialogs depending on
     * action, 0 goes to countdown, read-task or navigation handling, and any other status does
     * nothing.
     */
    @JvmStatic
    fun dispatchRedPackTask(activity: Activity, taskInfo: TaskCenterItemInfo) {
        YouthLogger.d(TAG, "dispatchRedPackTask(${taskInfo.status}): ${YouthJsonUtils.toJson(taskInfo)}")
        when {
            taskInfo.status == 1 -> {
                when (taskInfo.action) {
                    "withdraw_dialog" -> {
                        requestUserReturnReward(activity, taskInfo.param)
                    }
                    else -> {
                        showAcquireRedPackTaskDialog(activity, taskInfo)
                    }
                }
            }
            taskInfo.status == 0 -> {
                when {
                    // A positive countdown blocks the task. For example, 3725 seconds gives a
                    // toast starting with toHMSTime's 1小时2分5秒.
                    taskInfo.countdown > 0 -> {
                        ToastUtils.showToast("${toHMSTime(taskInfo.countdown)}后可继续观看")
                    }
                    taskInfo.task_action == "new_user_time_limit_read" -> {
                        // Read tasks record themselves as curPerformTask so the progress popup has
                        // a task to show, then show the home tip (the time-limited variant uses
                        // its status_msg as the text) and navigate.
                        curPerformTask = taskInfo
                        showReadTaskTips(activity, taskInfo.status_msg)
                        NavHelper.nav(activity, taskInfo)
                    }
                    taskInfo.task_action == "task_read" -> {
                        curPerformTask = taskInfo
                        showReadTaskTips(activity, null)
                        NavHelper.nav(activity, taskInfo)
                    }
                    // title_num is compared as text, so only the exact string "0" opens the
                    // share-reward dialog; any other count navigates normally.
                    taskInfo.task_action == "task_beread" && taskInfo.title_num == "0" -> {
                        TaskCenterShareRewardDialog(activity, taskInfo).show()
                    }
                    else -> {
                        NavHelper.nav(activity, taskInfo)
                    }
                }
            }
        }
    }

    private fun requestUserReturnReward(activity: Activity, params: String) {
        // params is JSON for WithdrawDialogParams; a null parse result ends the flow with the
        // parameter-error toast.
        val withdrawParams = YouthJsonUtils.fromJson(params, WithdrawDialogParams::class.java)
        if (withdrawParams == null) {
            ToastUtils.showToast("参数错误,请联系客服~")
            return
        }
        // The elvis binds tighter than the comparison, so with no cached sign info the balance
        // counts as 0 and any positive required score fails with the not-enough toast.
        if (withdrawParams.withdraw_params.score > TaskCenterDataHelper.signInfo.cache?.user?.score ?: 0) {
            ToastUtils.showToast("青豆不足~")
            return
        }
        // Unlike the first-extract path, this builds the pay-wait dialog directly from the parsed
        // withdraw params and media config, plus a NavInfo that carries only a title.
        val navInfo = NavInfo()
        navInfo.title = "加速打款秒到账"
        HomeNewUserPayWaitDialog(
            activity,
            withdrawParams.withdraw_params,
            withdrawParams.youth_media_config,
            navInfo,
            true,
            true,
            true
        ).show()
    }

    /**
     * 在首页显示阅读任务提示
     */
    fun showReadTaskTips(activity: Activity, text: CharSequence? = null, delayMillis: Long = 3000) {
        // 当前主页
        val tagName = HomeFragment::class.java.name
        // The tip is attached only when the activity is a FragmentActivity holding a fragment
        // tagged with HomeFragment's class name; otherwise nothing is shown.
        val tagFragment = (activity as? FragmentActivity)
            ?.supportFragmentManager
            ?.findFragmentByTag(tagName) ?: return
        // 添加提示view
        val rootGroup = tagFragment.requireView() as ViewGroup
        // Inflated without attaching, then added explicitly below; the layout root must be a
        // TextView for the cast on the next line.
        val popupView = rootGroup.inflateView(R.layout.layout_task_guide_toast, false)
        (popupView as TextView).text = YouthSpanString.apply(ReadTaskTipsSpanFiller(text))
        // There are two removal paths: ToastDismissObserver tied to the fragment's lifecycle, and
        // the delayed runnable after delayMillis, 3 seconds by default.
        rootGroup.addView(popupView)
        // 生命周期感知
        tagFragment.lifecycle.addObserver(ToastDismissObserver(tagFragment, rootGroup, popupView))
        // 定时移除
        RunUtils.runByMainThreadDelayed({
            // Runs on the main thread once the delay passes, whether or not the observer already
            // removed the tip.
            rootGroup.removeView(popupView)
        }, delayMillis)
    }

    /**
     * 获取新手流程中的红包任务
     *
     * @param activity
     * @param taskInfo
     */
    @JvmStatic
    fun showAcquireRedPackTaskDialog(
        activity: Activity,
        taskInfo: TaskCenterItemInfo
    ) {
        // Claiming clears the in-progress task, so the progress popup has no task to show
        // afterwards.
        curPerformTask = null
        // 报表数据
        val report = CommonDoubleRewardReport(
            "new_user_task_red_pop", "新手红包奖励",
            "new_user_task_red_close_button",
            null,
            "new_user_task_red_open_button",
            null
        )
        // A null or zero red_packet switches the title to the bean-only wording.
        val title: String = if (taskInfo.red_packet.isNullOrZero()) {
            "恭喜获得任务青豆奖励"
        } else {
            "新手红包奖励"
        }
        // A single video button: its reward_action and send_reward_action come from the task's
        // reward_action and task_action, and its title falls back to the default watch-video text
        // when dialog_text is null.
        val buttonInfo = HttpDialogRewardButtonInfo()
        buttonInfo.action = "videoButton"
        buttonInfo.title = taskInfo.dialog_text ?: "看视频领取"
        buttonInfo.tips = taskInfo.dialog_tips
        buttonInfo.reward_action = taskInfo.reward_action
        buttonInfo.send_reward_action = taskInfo.task_action
        // When the double-reward dialog finishes, its listener opens TaskCenterRewardDialog with
        // the total score and red packet carried in the result.
        val model = CommonDoubleRewardModel(
            title,
            taskInfo.score,
            taskInfo.red_packet.toString(),
            taskInfo.score_label,
            taskInfo.red_packet_label,
            true,
            null,
            buttonInfo.convertToMutableList(),
            taskInfo.youthMediaConfig,
            OnCommonDoubleRewardListener { result ->
                TaskCenterRewardDialog(
                    activity,
                    result.totalScore,
                    result.totalRedPack,
                    null,
                    false,
                    false,
                    false
                ).show()
            }
        )
        CommonDoubleRewardDialog.showDialog(activity, report, model)
    }

    /**
     * Claims a not-yet-signed day, with an extra step chosen by condition_type: 1 with a share
     * config requires sharing, 2 requires a browse stay or a rewarded video, and anything else
     * claims directly. It returns quietly when the live sign info has no reward_action or the
     * context is not a HomeActivity, and does nothing for days already signed.
     */
    @JvmStatic
    fun requestSignRedPack(
        context: Context,
        sign: Sign,
        runnable: Runnable
    ) {
        // 获取奖励key
        val rewardAction = getHttpSignInfo()?.reward_action ?: return
        // 获取activity
        val activity = context.getCastActivityOrNull() as? HomeActivity ?: return
        // 分享配置
        val config = getHttpSignInfo()?.share_config
        // 签到一天
        if (sign.isUnsign) {
            when {
                // condition_type 1 without a share config falls through to the direct claim in the
                // else branch.
                sign.condition_type == 1 && config != null -> {
                    // 分享
                    TaskCenterSignNeedShareDialog(activity, config) {
                        // Reset to 0 after sharing, so a later call with this same Sign object
                        // takes the direct path.
                        sign.condition_type = 0
                        requestAcquireSignReward(activity, rewardAction, sign.day.toString(), null, runnable)
                    }.show()
                }
                sign.condition_type == 2 -> {
                    // show_browse_reward_view 1 chooses the browse flow: a 1.5 s loading dialog,
                    // after which the global callback is armed before BrowseRewardActivity starts.
                    // Only a true argument to that callback claims the reward.
                    if (sign.show_browse_reward_view == 1) {
                        // 浏览奖励
                        showLoadingDialog(activity, 1500) {
                            browseRewardCompletedCallback = { completed ->
                                if (completed) {
                                    requestAcquireSignReward(activity, rewardAction, sign.day.toString(), null, runnable)
                                }
                            }
                            BrowseRewardActivity.toStartActivity(activity, sign.browse_reward_stay_time)
                        }
                    } else {
                        val mediaSceneId = sign.youthMediaConfig?.media_scene_id ?: ""
                        val mediaMixedPositionId = sign.youthMediaConfig?.media_mixed_position_id ?: ""
                        // An empty mixed position id blocks the video with a config-error toast;
                        // an empty scene id is still passed on.
                        if (mediaMixedPositionId.isEmpty()) {
                            ToastUtils.showToast("配置信息异常，暂时无法完成任务")
                        } else {
                            // 创建广告资源处理类
                            mobMixedMediaLoadHelper?.handleCancelMediaRequest()
                            // The shared field holds one loader at a time, so any pending request
                            // from the previous loader is cancelled before it is replaced.
                            mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()
                            // 使用接口，通过回调来处理广告
                            mobMixedMediaLoadHelper?.requestMixedMedia(
                                activity,
                                mediaSceneId,
                                mediaMixedPositionId,
                                showLoading = true,
                                failedCallback = SignInVideoAdFailureCallback(mediaMixedPositionId)
                            ) { completed, _, mediaExtra ->
                                if (completed) {
                                    // Only a fully watched video claims, and the ad's media extra
                                    // is passed on to toGetReward2.
                                    requestAcquireSignReward(activity, rewardAction, sign.day.toString(), mediaExtra, runnable)
                                } else {
                                    ToastUtils.showToast("完整观看视频，可获得奖励")
                                }
                            }
                        }
                    }
                }
                else -> {
                    // Covers condition_type values other than 1 and 2, plus type 1 when no share
                    // config is present.
                    requestAcquireSignReward(activity, rewardAction, sign.day.toString(), null, runnable)
                }
            }
        }
    }

    /**
     * Plays the video configured on the first task of today's sign alert, and returns quietly when
     * there is none. Award verification goes to SignRedPackDoubleCallback, built from the
     * activity, the sign and that task.
     */
    fun requestSignRedPackDouble(
        context: Context,
        sign: Sign
    ) {
        // 获取activity
        val activity = context.getCastActivityOrNull() as? HomeActivity ?: return
        // 获取mediaKey
        val signDoubleTask = sign.alert?.task?.firstOrNull() ?: return
        val mediaSceneId = signDoubleTask.youthMediaConfig?.media_scene_id ?: ""
        val mediaMixedPositionId = signDoubleTask.youthMediaConfig?.media_mixed_position_id ?: ""
        // The same guard as the other video flows: without a mixed position id no ad is requested.
        if (mediaMixedPositionId.isEmpty()) {
            ToastUtils.showToast("配置信息异常，暂时无法完成任务")
        } else {
            // 创建广告资源处理类
            mobMixedMediaLoadHelper?.handleCancelMediaRequest()
            mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()
            // 使用接口，通过回调来处理广告
            mobMixedMediaLoadHelper?.requestMixedMedia(
                activity,
                mediaSceneId,
                mediaMixedPositionId,
                showLoading = true,
                failedCallback = SignInVideoAdFailureCallback(mediaMixedPositionId),
                awardVerifyCallback = SignRedPackDoubleCallback(activity, sign, signDoubleTask),
            )
        }
    }

    /**
     * 首页高价签到,观看视频领取奖励
     * @param context
     */
    fun requestSignInVideoAd(
        context: Context
    ) {
        // 获取activity
        val activity = context.getCastActivityOrNull() as? HomeActivity ?: return
        // 获取mediaKey
        val signDoubleTask = AppConfigHelper.getHomeStyleConfig().high_price_sign_config ?: return
        val mediaSceneId = signDoubleTask.youthMediaConfig?.media_scene_id ?: ""
        // Unlike the other video flows, the position id comes from media cached for the scene
        // rather than from config, so with no cached media the user sees the config-error toast.
        val mediaMixedPositionId = ModuleMediaCacheManager.loadCachedValuableMedia(mediaSceneId)?.position_id ?: ""
        if (mediaMixedPositionId.isEmpty()) {
            ToastUtils.showToast("配置信息异常，暂时无法完成任务")
        } else {
            // 创建广告资源处理类
            mobMixedMediaLoadHelper?.handleCancelMediaRequest()
            mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper()
            // 使用接口，通过回调来处理广告
            mobMixedMediaLoadHelper?.requestMixedMedia(
                activity,
                mediaSceneId,
                mediaMixedPositionId,
                showLoading = true,
                failedCallback = SignInVideoAdFailureCallback(mediaMixedPositionId),
                awardVerifyCallback = SignInVideoAdCallback(activity),
            )
        }
    }

    /**
     * 签到双倍,广告奖励完成
     * @param mediaExtra            广告配置数据
     * @param successRunnable       网络成功后回调
     */
    fun requestSignRedPackDoubleReward(
        activity: Activity,
        todaySign: Sign?,
        signDoubleTask: TaskCenterItemInfo?,
        mediaExtra: YouthMediaExtra?,
        successRunnable: Runnable? = null,
    ) {

        // Each missing input is logged and stops the flow before any request is made.
        if (mediaExtra == null) {
            YouthLogger.e(TAG, "requestSignRedPackDoubleGetReward fail(mediaExtra == null)")
            return
        }

        if (todaySign == null) {
            YouthLogger.e(TAG, "requestSignRedPackDoubleGetReward fail(sign == null)")
            return
        }

        if (signDoubleTask == null) {
            YouthLogger.e(TAG, "requestSignRedPackDoubleGetReward fail(task == null)")
            return
        }

        // The live sign info supplies rand_watch_reward_ecpm, from which a button queue is built
        // by adding a trailing accept button. The queue's head is this request's reward_action,
        // and the new head is sent as the next button when it is a reward-video button. Example:
        // [A, B] becomes [A, B, accept]; A is claimed, B is sent as next, and [B, accept] stays
        // for the dialog. With no list, the accept button itself is taken and its reward_action,
        // unset here, is sent.
        val signInfo = getHttpSignInfo()
        if (signInfo == null) {
            YouthLogger.e(TAG, "初始化或传参异常")
            return
        }

        // 位置key
        val positionId = signDoubleTask.youthMediaConfig?.media_mixed_position_id
        // 随机奖励按钮
        val randomVideoList = signInfo.rand_watch_reward_ecpm?.toMutableList() ?: mutableListOf()
        // 末尾追加一个收下按钮
        randomVideoList.add(HttpDialogRewardButtonInfo().apply { title = "开心收下" })
        // 本次领取的奖励
        val rewardVideoInfo = randomVideoList.removeFirstOrNull()
        // 下一个奖励视频按钮
        val nextButton = randomVideoList.firstOrNull()?.takeIf { it.isRewardVideoButton() }
        // The request carries this ad's media extra plus a peeked cached extra for the task's
        // position. On success, sign info is requested again while the local rand_watch_last_times
        // drops by one at once, and a replace_button from the server takes the queue's head before
        // the queue becomes the dialog's buttons; successRunnable runs after the dialog is shown.
        ApiService.instance.toGetReward2(
            rewardVideoInfo?.reward_action,
            null,
            null,
            null,
            null,
            mediaExtra.toJson(),
            nextButton.toJson(),
            ModuleMediaCacheManager.peekYouthMediaExtra(positionId).toJson()
        ).youthSubscribe(
            success = {
                requestSignInfo()
                getSignInfo()?.let { info ->
                    info.rand_watch_last_times = (info.rand_watch_last_times ?: 0) - 1
                }
                it.items.replace_button?.let { button ->
                    randomVideoList[0] = button
                }
                val model = CommonDoubleRewardModel(
                    "恭喜获得随机青豆",
                    it.items.score,
                    "",
                    null,
                    null,
                    null,
                    it.items.total_score.toString(),
                    randomVideoList,
                    todaySign.alert?.youthMediaConfig,
                    OnCommonDoubleRewardListener { result ->
                        TaskCenterRewardDialog(
                            activity,
                            result.totalScore,
                            result.totalRedPack,
                            null,
                            true,
                            false,
                            true
                        ).apply {
                            // Closing the final reward dialog posts TaskCenterBrowseEarnEvent on
                            // RxStickyBus for its subscribers.
                            setOnDismissListener {
                                RxStickyBus.getInstance().post(TaskCenterBrowseEarnEvent())
                            }
                        }.show()
                    }
                )
                val report = CommonDoubleRewardReport(
                    "new_user_sign_success_award_pop", "签到成功奖励弹窗",
                    "new_user_sign_success_award_close",
                    null,
                    "new_user_sign_success_award_click",
                    null
                )
                CommonDoubleRewardDialog.showDialog(activity, report, model)
                successRunnable?.run()
            },
            failure = {
                ToastUtils.toast(it.message)
            }
        )
    }

    /**
     * 高价签到,视频广告奖励发放
     * @param mediaExtra            广告配置数据
     * @param successRunnable       网络成功后回调
     */
    internal fun requestSignInVideoAdReward(
        activity: Activity,
        mediaExtra: YouthMediaExtra?,
        successRunnable: Runnable? = null,
    ) {
        // A missing media extra stops the flow before any request, as does a missing high-price
        // config just below.
        if (mediaExtra == null) {
            YouthLogger.e(TAG, "requestSignRedPackDoubleGetReward fail(mediaExtra == null)")
            return
        }
        // reward_action and send_reward_action both come from the high-price config, unlike the
        // double flow, which takes its action from a button queue.
        val highPriceConfig = AppConfigHelper.getHomeStyleConfig().high_price_sign_config
            ?: return
        // 奖励key
        val rewardAction = highPriceConfig.reward_action
        // 任务Key
        val sendRewardAction = highPriceConfig.send_reward_action
        // 本次广告数据
        val currentMediaInfo = mediaExtra.toJson()

        // 调试模式下显示加载框
        val loadingDialog = if (BaseAppConfig.debugLog) {
            // The loading dialog exists only when debug logging is on; otherwise the request runs
            // with no progress indicator.
            LoadingDialog.newInstance(activity)
        } else {
            null
        }
        // 发起请求
        ApiService.instance.toGetReward2(
            rewardAction,
            sendRewardAction,
            null,
            null,
            null,
            currentMediaInfo
        ).youthSubscribe(
            beforeRequest = {
                loadingDialog?.also {
                    it.showDialog("奖励发放中")
                }
            },
            success = {
                it.items.apply {
                    // Success shows the reward dialog, adds one to today's rewarded-ad count and
                    // refreshes that count's date stamp; complete dismisses the debug dialog
                    // whether or not the request succeeded.
                    TaskCenterRewardDialog(activity, score, red_packet, null, true, false, false).show()
                }
                YouthSpUtils.taskRewardAdShowCountToday.value += 1
                YouthSpUtils.taskRewardAdShowCountDate.updateTimestamp()
            },
            failure = {
                YouthToastUtils.showToast("视频广告奖励发放失败！\nErrorCode=${it.errorCode}")
            },
            complete = {
                loadingDialog?.dismiss()
            }
        )
    }

    /**
     * 弹窗加载中
     * @param activity  上下文管理
     * @param delay     占位时间(ms)
     */
    private fun showLoadingDialog(activity: Activity, delay: Long, dismissCallback: () -> Unit) {
        // Skipped entirely for a finishing activity, in which case dismissCallback never runs.
        if (activity.isFinishing.not()) {
            RewardLoadingDialog(activity).apply {
                show()
            }.also {
                // After delay milliseconds on the main thread the dialog is dismissed first, so
                // the callback runs with the dialog already gone.
                RunUtils.runByMainThreadDelayed({
                    it.dismiss()
                    dismissCallback()
                }, delay)
            }
        }
    }

    /**
     * 领取签到奖励
     *
     * @param activity
     * @param action
     * @param extra
     * @param mediaExtra
     * @param successRunnable 成功后回调
     */
    @JvmStatic
    fun requestAcquireSignReward(
        activity: HomeActivity,
        action: String,
        extra: String,
        mediaExtra: YouthMediaExtra?,
        successRunnable: Runnable
    ) {

        // 隐藏loading框
        val runnable = Runnable {
            // Shared by the 2 s timer below and by the complete handler, so loading is hidden by
            // whichever comes first and hideLoading may run twice.
            activity.hideLoading()
        }
        // The request's disposable goes into the activity's compositeDisposable. On success the
        // stored user is marked signed (sign_status 1), successRunnable runs, HomeExitEvent asks
        // the home screen to refresh, the app widget is updated and signSuccess publishes the
        // earned score.
        YouthThreadUtils.runOnUiThreadDelayed(runnable, 2000L)

        // 发起网络请求
        ApiService.instance.toGetReward2(
            action,
            "",
            extra,
            null,
            null,
            mediaExtra.toJson()
        ).youthSubscribe(
            beforeRequest = {
                activity.compositeDisposable.add(it)
                activity.showLoading()
            },
            success = {
                activity.closeTaskTabAnim()
                val user = MyApp.getUser()
                user.sign_status = 1
                ZqModel.getLoginModel().updateUser(user)
                successRunnable.run()
                // 通知主页刷新
                cn.callerio.news.utils.RxStickyBus.getInstance().post(HomeExitEvent())
                // 刷新桌面小组件
                NewsAppWidget.updateOnceAppWidget(activity)
                signSuccess.value = TaskCenterSignDialogData(true, it.items.score)
            },
            complete = {
                // 关闭loading框
                runnable.run()
            }
        )
    }

    /**
     * Returns the first entry of the live sign list whose isToday() is true, or null when the sign
     * info, its list or such an entry is missing.
     */
    @JvmStatic
    fun getTodaySign(): Sign? {
        val signInfo = getHttpSignInfo() ?: return null
        for (it: Sign in signInfo.sign ?: return null) {
            if (it.isToday()) {
                return it
            }
        }
        return null
    }

    /**
     * 网络请求获取任务列表
     */
    @JvmStatic
    var httpTaskList: List<TaskCenterItemInfo>? = null
        /**
         * Only httpGetTaskList sets it and only clearTaskInfo clears it; taskList prefers it over
         * the cached list.
         */
        private set

    /**
     * 任务中心任务列表
     */
    @JvmStatic
    val taskList: List<TaskCenterItemInfo>?
        get() = httpTaskList ?: getCacheTaskList()

    /**
     * 本地数据
     */
    @JvmStatic
    val cacheSignInfo: TaskCenterSignInfo?
        get() {
            // Parsed on every access. Logged-in users read the myTaskSign preference (an empty
            // string when unset), logged-out users the built-in JSON from CacheSignInfoJsonStr.
            // Parsing also adjusts the browse-earn task inside red_packet_task, and any exception
            // is logged and yields null.
            var info: TaskCenterSignInfo? = null
            try {
                val json = if (MyApp.isLogin()) {
                    YouthSpUtils.myTaskSign.value.ifNullOrEmpty { "" }
                } else {
                    CacheSignInfoJsonStr()
                }
                info = YouthJsonUtils.fromJson(json, TaskCenterSignInfo::class.java)

                // 浏览看看赚任务显隐
                info?.red_packet_task?.let {
                    setBrowseEarnTask(it)
                }

                // Logged-out users see fixed demo figures: money 9.99, score and red packet 99900,
                // and the red-packet sign type.
                if (!MyApp.isLogin()) {
                    info?.user?.money = "9.99"
                    info?.user?.score = 99900
                    info?.user?.red_packet = 99900
                    info?.sign_type = "red_packet_sign"
                }
            } catch (e: Exception) {
                YouthLogger.e(TAG, e)
            }
            return info
        }

    /**
     * Keeps the browse-earn entry in step with BrowseRedPacketDialog's state. When it should show
     * and is absent, a locally built entry is inserted at the front; when it should not show and
     * is present, the first match is removed; otherwise the list is untouched.
     */
    private fun setBrowseEarnTask(array: ArrayList<TaskCenterItemInfo>) {
        // 获取当前项
        val index = array.indexOfFirst { it.action == "to_browse_earn" }
        val show = BrowseRedPacketDialog.getTaskCenterBrowseState()
        // 如果需要显示,且当前没有,主动添加
        if (show && index == -1) {
            TaskCenterItemInfo().apply {
                title = "浏览看看赚"
                event = "to_browse_earn"
                is_login = "0"
                score_text = "最高3元"
                icon_type = "red"
                action = "to_browse_earn"
                jumpType = "0"
                but = "去浏览"
                status = 0
            }.also {
                array.add(0, it)
            }
        } else if (show.not() && index != -1) {
            array.removeAt(index)
        }
    }

    private var cacheTaskList: List<TaskCenterItemInfo>? = null

    /**
     * 本地数据
     */
    @JvmStatic
    fun getCacheTaskList(): List<TaskCenterItemInfo>? {
        // The parsed list is memoized in cacheTaskList. Only httpGetTaskList and clearTaskInfo reset it, so later
        // changes to the stored preference are not re-read until then.
        cacheTaskList?.let {
            return it
        }
        // Reads the stored task JSON; when it is missing or empty, the built-in default JSON below
        // is used, so a list can be built before any network fetch. An exception leaves
        // cacheTaskList null, so the next call tries again.
        try {
            val json = PrefernceUtils.getString(
                "my_task_content",
                ""
            ).takeIf { prefer ->
                prefer.isNullOrEmpty().not()
            } ?: "{\"heard\":[{\"title\":\"火爆转发\",\"event\":\"task_page_fire_share_icon\",\"logo\":\"http://res.newsapp.example/img-cover/10bdf5c3c8cca6c1176107044b50472f:88:88.gif\",\"topIcon\":\"点我领豆\",\"minlogo\":\"\",\"action\":\"\",\"url\":\"https://kd.newsapp.example/h5/20200612makeMoney\",\"jump_type\":1,\"is_anim\":1},{\"title\":\"好友红包\",\"event\":\"task_sign_friends_icon\",\"logo\":\"http://res.newsapp.example/img-cover/d7fba7568b8b93340356b8f53786cdd3:88:88.png\",\"topIcon\":\"6个可领取\",\"minlogo\":\"\",\"action\":\"\",\"url\":\"https://kd.newsapp.example/h5/20201020missionSign/?full_screen=1&bar_color=F5F5F5\",\"jump_type\":1},{\"title\":\"看看赚\",\"event\":\"task_page_looks_icon\",\"logo\":\"http://res.newsapp.example/img-cover/24c833abc8f19c6d97bb962bbc50890f:88:88.png\",\"topIcon\":\"开宝箱\",\"minlogo\":\"\",\"action\":\"\",\"url\":\"https://kd.newsapp.example/h5/20190527watchMoney\",\"jump_type\":1},{\"title\":\"定时红包\",\"event\":\"task_page_luckybag_icon\",\"logo\":\"http://res.newsapp.example/app_icon/20220120/ic_dingshirp.png\",\"topIcon\":\"\",\"minlogo\":\"\",\"action\":\"to_clock_packet\",\"url\":\"\",\"jump_type\":0}],\"daily\":[{\"title\":\"阅读文章\",\"title_num\":\"0\",\"title_total\":\"20\",\"event\":\"task_page_read_article_button\",\"desc\":\"每看30秒可获得大量阅读青豆，累计20篇额外加奖200青豆\",\"score\":\"+200\",\"but\":\"去阅读\",\"class\":\"\",\"action\":\"read_article\",\"url\":\"\",\"status\":0,\"reward_action\":\"watch_article_reward\",\"jump_type\":\"0\"},{\"title\":\"观看视频\",\"title_num\":\"0\",\"title_total\":\"20\",\"event\":\"task_page_watch_video_button\",\"desc\":\"每看30秒可获得大量观看青豆，累计20个额外加奖200青豆\",\"score\":\"+200\",\"but\":\"去观看\",\"class\":\"\",\"action\":\"to_video_page\",\"url\":\"\",\"status\":0,\"reward_action\":\"watch_video_reward\",\"jump_type\":\"0\"},{\"title\":\"转发文章\",\"title_num\":\"0\",\"title_total\":\"2\",\"event\":\"task_page_day_share_article_button\",\"desc\":\"转发文章到微信群或朋友圈2次，被好友阅读可共获得1100青豆\",\"score\":\"+1100\",\"but\":\"去分享\",\"class\":\"\",\"action\":\"read_article\",\"status\":0,\"reward_action\":\"first_share_article\",\"jump_type\":\"0\"}],\"advance\":[{\"title\":\"邀请亲友赚6元\",\"desc\":\"只需两步，轻松帮亲友和自己领现金\",\"score\":\"+6元\",\"but\":\"去邀请\",\"event\":\"task_page_invit_friends_button\",\"class\":\"bean\",\"icon_type\":\"red\",\"badge\":\"奖励高\",\"action\":\"\",\"url\":\"https://kd.newsapp.example/h5/20190410invitefriend\",\"jump_type\":\"1\",\"status\":\"0\"},{\"title\":\"转发文章\",\"desc\":\"转发文章到微信群或朋友圈，好友阅读即可获得奖励，500青豆/人\",\"score\":\"+30万/天\",\"but\":\"去转发\",\"event\":\"task_page_adv_share_article_button\",\"class\":\"bean\",\"icon_type\":\"bean\",\"badge\":\"\",\"action\":\"read_article\",\"url\":\"\",\"jump_type\":0,\"status\":\"0\"},{\"title\":\"连续转发奖励\",\"desc\":\"连续4天转发被阅读后，第5天转发被阅读即可升至1000青豆/人\",\"score\":\"+1000/人\",\"but\":\"去分享\",\"event\":\"task_page_share_continue_button\",\"class\":\"bean\",\"icon_type\":\"bean\",\"badge\":\"\",\"action\":\"\",\"url\":\"https://kd.newsapp.example/h5/20200612makeMoney\",\"jump_type\":\"1\",\"status\":\"0\",\"share_num\":0,\"double\":0,\"title_num\":0,\"title_total\":4},{\"title\":\"阅读推送文章\",\"desc\":\"本应用每天会不定时推送给您精彩文章，点击浏览文章即可获得奖励\",\"score\":\"+50/次\",\"but\":\"查看示例\",\"event\":\"task_page_read_push_button\",\"class\":\"bean\",\"icon_type\":\"bean\",\"badge\":\"\",\"action\":\"push_read_article\",\"url\":\"\",\"jump_type\":\"4\",\"status\":\"0\"}],\"box\":{\"zero\":{\"status\":0,\"reward_action\":\"box_zero\",\"score\":5,\"title\":\"随机\",\"sub_title\":\"定时宝箱\",\"url\":\"https://kd.newsapp.example/h5/20190410invitefriend\"},\"three\":{\"status\":0,\"reward_action\":\"box_three\",\"score\":188,\"more_num\":3},\"six\":{\"status\":0,\"reward_action\":\"box_six\",\"score\":368,\"more_num\":6},\"nine\":{\"status\":0,\"reward_action\":\"box_nine\",\"score\":688,\"more_num\":9},\"complete_num\":0,\"available_score\":188,\"more_task_num\":3},\"new_user_seven_task\":[{\"title\":\"填写邀请码\",\"img\":\"http://res.newsapp.example/img-cover/7c09d66e01d0dfe29fab0866c61b02cb:96:96.png\",\"sub_title\":\"+50青豆\",\"score\":50,\"but\":\"去填写\",\"url\":\"https://kd.newsapp.example/h5/20200408invitationCode/?usertype=1&\",\"action\":\"\",\"status\":0,\"reward_action\":\"task_invite_code\",\"param\":\"{\\\"from_type\\\":\\\"task_center\\\",\\\"ctype\\\":0}\",\"jump_type\":\"1\",\"index\":1,\"task_type\":0},{\"title\":\"开宝箱有礼\",\"img\":\"http://res.newsapp.example/app_icon/task_new_user/ic_yaoqing.png\",\"sub_title\":\"+80青豆\",\"score\":80,\"but\":\"去完成\",\"url\":\"https://kd.newsapp.example/h5/20190410invitefriend\",\"action\":\"\",\"status\":0,\"reward_action\":\"task_open_box\",\"param\":\"{\\\",from_type\\\":\\\",task_center\\\",\\\"ctype\\\":0}\",\"jump_type\":\"1\",\"index\":2,\"task_type\":0},{\"title\":\"浏览火爆转发\",\"jump_title\":\"前往火爆转发\",\"img\":\"http://res.newsapp.example/app_icon/task_new_user/ic_hot.png\",\"banner\":\"http://res.newsapp.example/app_icon/task_new_user/img_huobao.png\",\"sub_title\":\"+50青豆\",\"score\":50,\"but\":\"去完成\",\"url\":\"https://kd.newsapp.example/h5/20200612makeMoney\",\"action\":\"\",\"status\":0,\"reward_action\":\"task_hot_share\",\"time_action\":\"task_hot_share\",\"param\":\"{\\\"time_sec\\\":15,\\\"from_type\\\":\\\"task_center\\\",\\\"ctype\\\":0}\",\"jump_type\":\"1\",\"index\":3,\"task_type\":1}],\"more_task\":{\"jump_type\":\"1\",\"action\":\"\",\"url\":\"https://kd.newsapp.example/h5/activitys/videoList/videoList.html\"},\"customer_task\":[{\"title\":\"查看新手教程\",\"img\":\"https://res.newsapp.example/img-cover/63c8d78daad97c8baef78e7c93425fce:96:96.png\",\"jump_type\":\"1\",\"action\":\"\",\"url\":\"http://highlights.newsapp.example/h5/activitys/videoList/videoList.html\"},{\"title\":\"联系专属客服\",\"img\":\"https://res.newsapp.example/img-cover/b1a7cfdfbcc3b08f1b4fc4c74d5c4253:96:96.png\",\"url\":\"\",\"jump_type\":0,\"action\":\"joinWxMiNiProgram\",\"param\":\"{\\\"appId\\\":\\\"WX_APP_ID_PLACEHOLDER\\\",\\\"miniprogramId\\\":\\\"MINI_PROGRAM_ID_PLACEHOLDER\\\",\\\"miniprogramType\\\":0,\\\"package_name\\\":\\\"cn.callerio.news\\\",\\\"path\\\":\\\"\\\\/pages\\\\/webView\\\\/publicArticles?navigationBarTitle=\\\\u4fe1\\\\u606f\\\\u670d\\\\u52a1\\\\u7ad9&news_url=https:\\\\/\\\\/highlights.newsapp.example\\\\/h5\\\\/activitys\\\\/shareHot_kf\\\\/wap.html\\\"}\"}]}"
            // The same TaskCenterTaskInfo model as the network response, flattened by the same
            // parser.
            val original: TaskCenterTaskInfo? = JsonUtils.getObject(json, TaskCenterTaskInfo::class.java)
            cacheTaskList = parseTaskListInfo(original)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cacheTaskList
    }

    /**
     * 网络获取数据
     * @param success
     * @param fail
     */
    @JvmStatic
    fun httpGetTaskList(success: Runnable?, fail: Runnable?) {
        // On a successful response with items, the memo is dropped, the parsed rows become
        // httpTaskList and go to taskListLiveData, and the raw items are written back to
        // preferences on an IO thread for getCacheTaskList. A response without success or items
        // runs neither callback; only a stream error calls fail.
        ApiService.instance.getTaskCenterTaskInfo("", SPKey.NOTIFICATION_TYPE)
            .subscribe({ model ->
                if (model.success && model.items != null) {
                    cacheTaskList = null
                    httpTaskList = parseTaskListInfo(model.items)
                    // setValue is LiveData's main-thread setter, so this handler has to run on the
                    // main thread.
                    taskListLiveData.value = httpTaskList!!
                    if (httpTaskList != null) {
                        RunUtils.runByIOThread(Runnable {
                            PrefernceUtils.setString(
                                "my_task_content", JsonUtils.toJson(
                                    model.items
                                )
                            )
                        })
                    }
                    success?.run()
                }
            }, {
                Log.e("splash", "httpGetTaskList -->" + it.message)
                fail?.run()
            })
    }

    /**
     * 解析数据
     */
    private fun parseTaskListInfo(taskInfo: TaskCenterTaskInfo?): List<TaskCenterItemInfo>? {
        // A null model gives null; otherwise rows are appended in the order of the checks below,
        // each a TaskCenterItemInfo tagged by item_type: header 2, header v2 10, header v3 11,
        // newcomer red packet 9, banner 7, promotion 8 (logged-in only), box and daily 4, invite
        // 5, customer service 6. The list may be empty.
        if (taskInfo == null) {
            return null
        }
        val listInfo = mutableListOf<TaskCenterItemInfo>()
        // 顶部入口
        if (taskInfo.heard != null) {
            parseHeard(taskInfo, listInfo)
        }
        if (taskInfo.heard_v2 != null) {
            parseHeardV2(taskInfo, listInfo)
        }
        if (taskInfo.heard_v3 != null) {
            parseHeardV3(taskInfo, listInfo)
        }
        // 新手红包
        val hasRedPack = taskInfo.newcomerRedpack?.redpack.isNullOrEmpty().not()
        // The newcomer row is added only when the red packet list is non-empty, and building it
        // also rebuilds the shared newcomerTaskList.
        if (hasRedPack) {
            parseNewcomer(taskInfo, listInfo)
        }
        val hasBanner = taskInfo.banner.isNullOrEmpty().not()
        // banner
        if (hasBanner) {
            parseBanner(taskInfo, listInfo)
        }
        // 任务推荐
        if (taskInfo.task_promotion != null && MyApp.isLogin()) {
            parseTaskPromotion(taskInfo, listInfo)
        }
        // 开宝箱、日常任务
        if (taskInfo.box != null || taskInfo.daily != null) {
            // One row carries both boxes and daily tasks; either part may be missing.
            parseBoxAndDaily(taskInfo, listInfo)
        }
        // 邀请好友
        if (taskInfo.invite_task != null) {
            parseInviteTask(taskInfo, listInfo)
        }
        // 客服
        if (taskInfo.customer_task != null) {
            TaskCenterItemInfo().apply {
                item_data = taskInfo.customer_task
                item_type = 6
            }.let {
                listInfo.add(it)
            }
        }
        return listInfo
    }

    /**
     * 处理"邀请好友"等信息
     */
    private fun parseInviteTask(
        taskInfo: TaskCenterTaskInfo,
        listInfo: MutableList<TaskCenterItemInfo>
    ) {
        val itemInfo = TaskCenterItemInfo()
        itemInfo.item_type = 5
        itemInfo.item_data = mutableListOf()
        itemInfo.item_data.addAll(taskInfo.invite_task!!)
        listInfo.add(itemInfo)
    }

    /**
     * 宝箱、日常任务
     */
    private fun parseBoxAndDaily(
        taskInfo: TaskCenterTaskInfo,
        listInfo: MutableList<TaskCenterItemInfo>
    ) {
        val itemInfo = TaskCenterItemInfo()
        itemInfo.item_type = 4
        // Boxes go into other_data in the fixed order zero, three, six, nine, skipping nulls, with
        // complete_num, more_task_num and available_score copied alongside; daily tasks go into
        // item_data.
        if (taskInfo.box != null) {
            itemInfo.other_data = mutableListOf()
            if (taskInfo.box.zero != null) {
                itemInfo.other_data.add(taskInfo.box.zero)
            }
            if (taskInfo.box.three != null) {
                itemInfo.other_data.add(taskInfo.box.three)
            }
            if (taskInfo.box.six != null) {
                itemInfo.other_data.add(taskInfo.box.six)
            }
            if (taskInfo.box.nine != null) {
                itemInfo.other_data.add(taskInfo.box.nine)
            }
            itemInfo.complete_num = taskInfo.box.complete_num
            itemInfo.more_task_num = taskInfo.box.more_task_num
            itemInfo.available_score = taskInfo.box.available_score
        }
        if (taskInfo.daily != null) {
            itemInfo.item_data = mutableListOf()
            itemInfo.item_data.addAll(taskInfo.daily!!)
        }
        listInfo.add(itemInfo)
    }

    /**
     * 任务推荐
     */
    private fun parseTaskPromotion(
        taskInfo: TaskCenterTaskInfo,
        listInfo: MutableList<TaskCenterItemInfo>
    ) {
        val itemInfo = TaskCenterItemInfo()
        itemInfo.item_type = 8
        itemInfo.setTaskPromotion(taskInfo.task_promotion)
        listInfo.add(itemInfo)
    }

    /**
     * 顶部入口item
     */
    private fun parseHeard(
        taskInfo: TaskCenterTaskInfo,
        listInfo: MutableList<TaskCenterItemInfo>
    ) {
        val itemInfo = TaskCenterItemInfo()
        itemInfo.item_type = 2
        itemInfo.item_data = mutableListOf()
        itemInfo.item_data.addAll(taskInfo.heard!!)
        listInfo.add(itemInfo)
    }

    /**
     * 顶部入口item(v2)
     */
    private fun parseHeardV2(
        taskInfo: TaskCenterTaskInfo,
        listInfo: MutableList<TaskCenterItemInfo>
    ) {
        val itemInfo = TaskCenterItemInfo()
        itemInfo.item_type = 10
        itemInfo.item_data = mutableListOf()
        itemInfo.item_data.addAll(taskInfo.heard_v2!!)
        listInfo.add(itemInfo)
    }

    /**
     * 文章被阅读奖励区域item(v3)
     */
    private fun parseHeardV3(
        taskInfo: TaskCenterTaskInfo,
        listInfo: MutableList<TaskCenterItemInfo>
    ) {
        val itemInfo = TaskCenterItemInfo()
        itemInfo.item_type = 11
        // The title is HTML with the beread_money amount inside a red font tag; for example, 500
        // puts "500青豆" in the tag. The row also takes action, url and jumpType from heard_v3.jump
        // when present.
        itemInfo.title = "文章被好友打开阅读都奖<font color='#FC4245'>${taskInfo.heard_v3.beread_money}青豆</font>/位"
        taskInfo.heard_v3.jump?.also {
            itemInfo.action = it.action
            itemInfo.url = it.url
            itemInfo.jumpType = it.jumpType
        }
        itemInfo.item_data = mutableListOf()
        itemInfo.item_data.addAll(taskInfo.heard_v3.list)
        listInfo.add(itemInfo)
    }

    /**
     * banner区域
     */
    private fun parseBanner(
        taskInfo: TaskCenterTaskInfo,
        listInfo: MutableList<TaskCenterItemInfo>
    ) {
        val itemInfo = TaskCenterItemInfo()
        itemInfo.item_type = 7
        itemInfo.item_data = mutableListOf()
        itemInfo.item_data.addAll(taskInfo.banner!!)
        listInfo.add(itemInfo)
    }

    /**
     * 新手红包
     */
    private fun parseNewcomer(
        taskInfo: TaskCenterTaskInfo,
        listInfo: MutableList<TaskCenterItemInfo>
    ) {
        val itemInfo = TaskCenterItemInfo()
        itemInfo.item_type = 9
        // other_data is a copy of the red packet list; title_num and title_total come from
        // completeTask and totalTask, and taskTotal counts every newcomer task, not just the page
        // shown.
        itemInfo.other_data = ArrayList(taskInfo.newcomerRedpack.redpack)
        itemInfo.title_num = taskInfo.newcomerRedpack.completeTask
        itemInfo.title_total = taskInfo.newcomerRedpack.totalTask
        itemInfo.taskTotal = taskInfo.newcomerTask.size
        listInfo.add(itemInfo)

        // 解析新手任务
        parseNewcomerTask(taskInfo, itemInfo)
    }

    // 解析新手任务
    private fun parseNewcomerTask(
        taskInfo: TaskCenterTaskInfo,
        itemInfo: TaskCenterItemInfo
    ) {
        // Rebuilds the shared list from the response, then rewrites each task's param JSON so it
        // also holds task_action equal to time_action whenever time_action is set. The row shows
        // the page from swapNewcomerTask(false), which keeps the current start index and puts
        // claimable tasks first.
        newcomerTaskList.clear()
        if (!taskInfo.newcomerTask.isNullOrEmpty()) {
            newcomerTaskList.addAll(taskInfo.newcomerTask)
            // 添加任务Key
            newcomerTaskList.forEach {
                JsonUtils.getResponseParams(it.param).apply {
                    if (it.time_action.isNullOrEmpty().not()) {
                        put("task_action", it.time_action)
                    }
                }.also { map ->
                    it.param = JsonUtils.toJson(map)
                }
            }
            itemInfo.item_data = ArrayList(swapNewcomerTask(false))
        }
    }

    /**
     * 时间格式化(秒)
     */
    fun toHMSTime(seconds: Long): String {
        // Only 1..86400 seconds are formatted; 0, negatives and anything above a day give an empty
        // string. Examples: 45 gives 45秒, 125 gives 2分5秒, 3725 gives 1小时2分5秒, and inside an hour
        // zero minutes still print, so 3605 gives 1小时0分5秒.
        return if (seconds in 1..86400) {
            StringBuilder().apply {
                val sec = (seconds % 60).toInt()
                val min = (seconds / 60 % 60).toInt()
                val hour = (seconds / 3600).toInt()
                if (hour > 0) {
                    append("${hour}小时${min}分${sec}秒")
                } else if (min > 0) {
                    append("${min}分${sec}秒")
                } else {
                    append("${sec}秒")
                }
            }.toString()
        } else {
            ""
        }
    }

    /**
     * 请求宝箱数据
     */
    @JvmStatic
    fun requestBoxData() {
        // The ad config from the previous box data chooses which cached media extra to send; on
        // the first call there is none, so an empty position id is peeked.
        val config = boxData.value?.youthMediaConfig
        ApiService.instance.requestShortVideoBox(
            MyApp.getUser().uid,
            ModuleMediaCacheManager.peekYouthMediaExtra(config?.media_mixed_position_id ?: "").toJson()
        ).youthSubscribe(
            success = {
                boxData.value = it.items ?: ShortVideoBox(null, 0)
                // 首次没有广告配置时,拿到配置后重新请求
                if (config == null && boxData.value?.youthMediaConfig != null) {
                    // A null items payload is stored as ShortVideoBox(null, 0). When the first
                    // response brings a media config, one more request follows so it can send a
                    // cached extra for that config; after that config is non-null and no further
                    // repeat happens.
                    requestBoxData()
                }
            }
        )
    }

    /**
     * 新手任务展示个数
     */
    @JvmStatic
    val newcomerTaskPageSize: Int
        get() = 3

    /**
     * item切换
     */
    fun swapNewcomerTask(fetchNext: Boolean = true): List<TaskCenterItemInfo> {
        // 可领取状态
        fun isAcquirable(info: TaskCenterItemInfo) = info.status == 1 || info.status == 666

        // With at most three tasks every task is returned. Otherwise the page starts at
        // swapLastIndex when fetching the next page, or stays at swapFirstIndex, wrapped by
        // takeIndex, and takes three consecutive tasks with wraparound.
        val result = mutableListOf<TaskCenterItemInfo>()
        if (newcomerTaskList.size <= newcomerTaskPageSize) {
            result.addAll(newcomerTaskList)
        } else {
            // 更新索引
            swapFirstIndex = if (fetchNext) {
                swapLastIndex
            } else {
                swapFirstIndex
            }.takeIndex()
            // 获取数据
            result.add(newcomerTaskList[swapFirstIndex.takeIndex()])
            // Example with 5 tasks: starting at 0 gives tasks 0,1,2 and last 3; the next page
            // gives 3,4,0 and last 6; the page after that wraps 6 to 1 and gives 1,2,3.
            result.add(newcomerTaskList[(swapFirstIndex + 1).takeIndex()])
            result.add(newcomerTaskList[(swapFirstIndex + 2).takeIndex()])
            // 标记末尾数据
            swapLastIndex = swapFirstIndex + newcomerTaskPageSize
        }
        // 非切换时,将可领取的任务插入头部
        if (fetchNext.not()) {
            // 降序排列,便于依次插入头部
            newcomerTaskList.sortByDescending { it.index }
            // 执行插入逻辑
            newcomerTaskList.asSequence()
                .filter { isAcquirable(it) && !result.contains(it) }
                .forEach {
                    // On a non-paging call, claimable tasks (status 1 or 666) not already on the
                    // page are pushed to the front, and take(3) then drops the overflow. Because
                    // of the descending sort, the lowest index ends up first: page [t3,t4,t5] with
                    // t2 and t7 claimable becomes [t2,t7,t3]. The sort reorders the shared
                    // newcomerTaskList itself, so later pages follow descending index order.
                    result.add(0, it)
                }
        }
        // 最后展示数据
        return result.take(newcomerTaskPageSize)
    }

    /**
     * 索引处理: 超出末尾时回到头部
     */
    private fun Int.takeIndex(): Int {
        // Wraps by one list length: with 5 tasks (lastIndex 4), 5 becomes 0 and 6 becomes 1.
        return if (this > newcomerTaskList.lastIndex) {
            this - newcomerTaskList.lastIndex - 1
        } else {
            this
        }
    }

    /**
     * 移除
     */
    fun removeNewcomerTask(taskInfo: TaskCenterItemInfo) {
        // Removes by equality from the shared list; the swap indices stay as they are.
        newcomerTaskList.remove(taskInfo)
    }

    /**
     * 新手任务 -- 下一个可领取任务
     */
    fun obtainNextNewcomerTask() = newcomerTaskList.asSequence()
        .filter { it.status == 1 || it.status == 666 }
        .minByOrNull { it.index }

    /**
     * 获取新手任务
     */
    @JvmStatic
    fun findNewcomerTask(taskAction: String): TaskCenterItemInfo? {
        // A linear scan by time_action that returns the first match or null; with an empty list
        // size is -1, so the range 0..-1 is empty.
        val size = newcomerTaskList.size - 1
        for (i in 0..size) {
            if (newcomerTaskList[i].time_action == taskAction) {
                return newcomerTaskList[i]
            }
        }
        return null
    }

    /**
     * 完成接口
     */
    @JvmStatic
    fun newcomerTaskComplete(taskInfo: TaskCenterItemInfo): Observable<Any> {
        // The response is mapped to its items, and the task leaves the shared list in doOnNext, so
        // the removal happens only when a subscriber receives the reply.
        return ApiService.instance
            .newcomerTaskComplete(taskInfo.time_action)
            .map { it.items }
            .doOnNext {
                removeNewcomerTask(taskInfo)
            }
    }

    /**
     * 清除所有数据：主要在退出登录后
     */
    @JvmStatic
    fun clearTaskInfo() {
        // Live sign data is set to null first, then the sign info, newcomer login reward and guide
        // config caches in TaskCenterDataHelper are cleared, along with TaskGuildHelper's own task
        // state.
        TaskCenterDataHelper.signInfoLiveData.value = null
        TaskCenterDataHelper.signInfo.clear()
        TaskCenterDataHelper.newcomerLoginReward.clear()
        TaskCenterDataHelper.newcomerGuideConfig.clear()
        TaskGuildHelper.clearTaskInfo()

        // Returning-user counters and back-time stamps are cleared, including the login-reward
        // back time that reportUserReturn writes.
        YouthSpUtils.returnUserReadGuildShowCountToday.clear()
        YouthSpUtils.taskCenterHotShareBackTime.clear()
        YouthSpUtils.acquireLoginRewardForBackTime.clear()
        YouthSpUtils.giveLoginRewardForBackTime.clear()
        YouthSpUtils.laterAcquireRewardForBackTime.clear()
        YouthSpUtils.returnUserReadGuildBackTime.clear()
        YouthSpUtils.returnUserWithdrawTaskGuildBackTime.clear()
        // 签到数据
        YouthSpUtils.myTaskSign.clear()
        // 任务中心-缓存任务列表
        httpTaskList = null
        cacheTaskList = null
        // Only the task lists and the stored task JSON are cleared here; the newcomer task state is
        // left as it is.
        PrefernceUtils.remove("my_task_content")
    }
}
