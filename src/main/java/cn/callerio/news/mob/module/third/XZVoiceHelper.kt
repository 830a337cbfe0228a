/*
 * Requests and shows voice ads through SpeechVoiceSdk. It wraps the request in an optional loading
 * dialog and sends each stage to the SensorsUtils tracker. Both requestVoiceMedia overloads drop
 * out for a finishing activity and pass on to handleRequestVoiceMedia. That method starts the SDK
 * on first use and loads an ad. Its load listener checks the cancel flag and SDK readiness before
 * handing off to showVoiceMedia, whose listener reports show, click, error and close. The dialog,
 * cancel flag, show timestamp and init flag live on the singleton, so overlapping requests share
 * them.
 */
package cn.callerio.news.mob.module.third

import android.app.Activity
import android.os.SystemClock
import cn.callerio.news.MyApp
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.widget.dialog.LoadingPromptDialog
import cn.callerio.news.mob.common.bean.SpecialMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorMediaVoiceActionParam
import cn.callerio.news.utils.ToastUtils
import com.meltara.speech.voicereadsdk.bean.AdReward
import com.meltara.speech.voicereadsdk.bean.AdSlot
import com.meltara.speech.voicereadsdk.bean.VoiceConfig
import com.meltara.speech.voicereadsdk.entrance.SpeechVoiceSdk
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener
import com.meltara.speech.voicereadsdk.entrance.VoiceAdLoadListener
import java.util.UUID

object XZVoiceHelper {

    private val classTarget: String = XZVoiceHelper::class.java.simpleName  // 日志标签

    private var loadingPromptDialog: LoadingPromptDialog? = null    // 弹出加载进度对话框

    /**
     * Milliseconds from SystemClock.elapsedRealtime, stamped just before showVoiceAd; onAdClose
     * subtracts it to get the viewing time.
     */
    private var voiceMediaShowTime: Long = 0    // 视频展示时间

    /**
     * Set to true by the dialog's cancel listener or by changeVoiceMediaCancelState, and reset to
     * false at the start of each Task request; while true, a successful load does not show the ad.
     */
    private var canceledVoiceMediaLoad = false  // 是否已取消广告的加载

    /**
     * Checked before every load, so the SDK is started lazily by the first request unless
     * initialize was called earlier; it is set only after SpeechVoiceSdk.init returns.
     */
    private var initialize = false  // 是否初始化

    // 初始化语音主题 SDK
    fun initialize() {
        SpeechVoiceSdk.init(
            BaseApplication.application,
            VoiceConfig.Builder()
                .appId("YOUR_APP_ID")  // 媒体的id
                .appSecret("YOUR_APP_SECRET")    // 与媒体id匹配的密钥
                .debug(false)    // 是否开启debug log
                .showLoadingView(true)    // 是否显示加载视图
                .showToast(true)    // 是否显示toast
                .build()
        )
        initialize = true
    }

    // 显示请求加载视图
    private fun showVoiceMediaLoadingView(
        activity: Activity,
        voiceMediaLoadCallback: ((Boolean) -> Unit)? = null
    ) {
        try {
            // For a finishing activity no dialog is created, so no cancel listener is attached and
            // the previous dialog reference is left as it was.
            if (!activity.isFinishing) {
                // 初始化
                loadingPromptDialog = LoadingPromptDialog(activity, "正在加载中...", 5L).apply {
                    // Cancelling marks the request as abandoned, so a later load success skips
                    // showing, and tells the caller right away that nothing will be shown.
                    setCancelListener {
                        canceledVoiceMediaLoad = true
                        voiceMediaLoadCallback?.invoke(false)
                    }
                }
                // 显示
                if (loadingPromptDialog != null && loadingPromptDialog?.isShowing == false) {
                    loadingPromptDialog?.show()
                }
            }
        } catch (e: Exception) {
            // Dialog errors are only printed; handleRequestVoiceMedia still goes on to start and
            // load the ad.
            e.printStackTrace()
        }
    }

    // 隐藏请求加载视图
    fun hideVoiceMediaLoadingView() {
        try {
            // Does nothing when no dialog was ever created. The reference is cleared after dismissing.
            loadingPromptDialog?.dismiss()
            loadingPromptDialog = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 设置是否取消广告加载请求
    fun changeVoiceMediaCancelState(state: Boolean) {
        // Lets outside code set or clear cancellation; a Task request clears it on its own before
        // showing the dialog.
        canceledVoiceMediaLoad = state
    }

    /**
     * @param activity 当前的 activity
     * @param userId 任务请求的 user_id
     * @param requestFrom 触发请求的位置（Task 或 Media）
     */
    @JvmStatic
    fun requestVoiceMedia(
        activity: Activity,
        userId: String,
        resourceId: String,
        requestFrom: String = "Task",
    ) {
        // Returns before any report or load, so a finishing activity leaves no trace in the
        // analytics events.
        if (activity.isFinishing) {
            return
        }
        // This overload builds the extra with type "voice" and the given resource id and passes no
        // callbacks, so the outcome shows only in the UI and the tracked events.
        val specialMediaExtra = SpecialMediaExtra("voice").also { media ->
            media.resourceId = resourceId
        }
        // 处理请求
        handleRequestVoiceMedia(activity, userId, requestFrom, specialMediaExtra)
    }

    /**
     * @param activity 当前的 activity
     * @param userId 任务请求的 user_id
     * @param requestFrom 触发请求的位置（Task 或 Media）
     * @param specialMediaExtra 媒体附加参数
     * @param voiceMediaLoadCallback 语音主题广告加载成功/失败的回调（是否显示广告）
     * @param voiceMediaCloseCallback 语音主题广告关闭的回调（展示时长是否达到要求）
     */
    @JvmStatic
    fun requestVoiceMedia(
        activity: Activity,
        userId: String,
        requestFrom: String = "Task",
        specialMediaExtra: SpecialMediaExtra,
        voiceMediaLoadCallback: ((Boolean) -> Unit)? = null,
        voiceMediaCloseCallback: ((Boolean) -> Unit)? = null
    ) {
        // Unlike the shorter overload, callers here supply their own extra and may get load and
        // close callbacks; a finishing activity triggers neither.
        if (activity.isFinishing) {
            return
        }
        // 处理请求
        handleRequestVoiceMedia(
            activity,
            userId,
            requestFrom,
            specialMediaExtra,
            voiceMediaLoadCallback,
            voiceMediaCloseCallback
        )
    }

    /**
     * @param activity 当前的 activity
     * @param userId 任务请求的 user_id
     * @param requestFrom 触发请求的位置（Task 或 Media）
     * @param specialMediaExtra 媒体附加参数
     * @param voiceMediaLoadCallback 语音主题广告加载成功/失败的回调（是否显示广告）
     * @param voiceMediaCloseCallback 语音主题广告关闭的回调（展示时长是否达到要求）
     */
    private fun handleRequestVoiceMedia(
        activity: Activity,
        userId: String,
        requestFrom: String = "Task",
        specialMediaExtra: SpecialMediaExtra,
        voiceMediaLoadCallback: ((Boolean) -> Unit)? = null,
        voiceMediaCloseCallback: ((Boolean) -> Unit)? = null
    ) {
        // 如果从常规任务请求，则显示
        if (requestFrom == "Task") {
            // 设置切未取消请求
            canceledVoiceMediaLoad = false
            // 显示请求视图
            showVoiceMediaLoadingView(activity, voiceMediaLoadCallback)
        }
        // 初始化
        if (initialize == false) {
            // Starts the SDK the first time only; later requests reuse it through the initialize
            // flag.
            initialize()
        }
        // 语音-请求
        handleVoiceMediaActionReport("Request", specialMediaExtra)
        // 开始请求
        SpeechVoiceSdk.getAdManger().loadVoiceAd(activity, AdSlot.Builder()
            .setUserId(userId)
            .setResourceId(specialMediaExtra.resourceId)
            .setMediaExtra(UUID.randomUUID().toString()) // 媒体自定义参数
            .build(), object : VoiceAdLoadListener {
            // Both request sources pass their load and close callbacks on to showVoiceMedia.
            override fun onAdLoadSuccess(eCPM: Float, maxReadNum: Int, surplusReadNum: Int) {
                // 广告加载成功
                YouthLogger.e(
                    classTarget,
                    "AdLoadSuccess: eCPM=$eCPM, maxReadNum=$maxReadNum, surplusReadNum=$surplusReadNum"
                )
                // Task requests hide the dialog and show a toast when the SDK is not ready; Media
                // requests have no dialog and no toast. Any other requestFrom value matches
                // neither branch, so nothing is shown and no load callback fires, though
                // RequestSuccess is still reported.
                when (requestFrom) {
                    // 常规任务，立刻显示
                    "Task" -> {
                        // 隐藏请求视图
                        hideVoiceMediaLoadingView()
                        // 如果未关闭加载
                        if (canceledVoiceMediaLoad == false) {
                            // 是否已经准备好
                            if (SpeechVoiceSdk.getAdManger().isReady) {
                                // 进行展示
                                showVoiceMedia(activity, specialMediaExtra, voiceMediaLoadCallback, voiceMediaCloseCallback)
                            } else {
                                ToastUtils.showToast("当前没有合适的任务，请稍后再试！")
                                // 不展示
                                voiceMediaLoadCallback?.invoke(false)
                                // 语音-未准备好
                                handleVoiceMediaActionReport("ReadyFailed", specialMediaExtra)
                            }
                        }
                    }
                    // 来自 Media 的请求，显示
                    "Media" -> {
                        // 如果未关闭加载
                        if (canceledVoiceMediaLoad == false) {
                            // 是否已经准备好
                            if (SpeechVoiceSdk.getAdManger().isReady) {
                                // 进行展示
                                showVoiceMedia(activity, specialMediaExtra, voiceMediaLoadCallback, voiceMediaCloseCallback)
                            } else {
                                // 不展示
                                voiceMediaLoadCallback?.invoke(false)
                                // 语音-未准备好
                                handleVoiceMediaActionReport("ReadyFailed", specialMediaExtra)
                            }
                        }
                    }
                }
                // 语音-请求成功
                handleVoiceMediaActionReport("RequestSuccess", specialMediaExtra)
            }

            // The load callback gets false here whatever the source or cancel state; only Task
            // requests hide the dialog and toast the error code.
            override fun onAdLoadError(errorCode: Int, errorMsg: String?) {
                // 广告加载失败
                YouthLogger.e(classTarget, "AdLoadError: errorCode=${errorCode}, errorMsg=$errorMsg")
                // 如果从常规任务请求，则需要关闭显示加载
                if (requestFrom == "Task") {
                    // 隐藏请求视图
                    hideVoiceMediaLoadingView()
                    // 广告请求错误提示
                    ToastUtils.showToast("当前没有合适的任务，请稍后再试！\nErrorCode=$errorCode")
                }
                // 不展示
                voiceMediaLoadCallback?.invoke(false)
                // 语音-请求失败
                handleVoiceMediaActionReport("RequestFailed", specialMediaExtra)
            }
        })
    }

    // 显示语音主题任务
    private fun showVoiceMedia(
        activity: Activity,
        specialMediaExtra: SpecialMediaExtra,
        voiceMediaLoadCallback: ((Boolean) -> Unit)? = null,
        voiceMediaCloseCallback: ((Boolean) -> Unit)? = null
    ) {
        // Stamped before showVoiceAd rather than in onAdShow, so the measured time also counts any
        // delay before the ad appears.
        voiceMediaShowTime = SystemClock.elapsedRealtime()
        // 展示广告
        SpeechVoiceSdk.getAdManger().showVoiceAd(activity, object : VoiceAdListener {
            override fun onAdShow() {
                // 广告展示
                YouthLogger.e(classTarget, "AdShow")
                // App-wide flag that stays raised while the ad is open and is lowered in
                // onAdClose.
                MyApp.showVoiceMedia = true
                // 展示
                voiceMediaLoadCallback?.invoke(true)
                // 语音-展示
                handleVoiceMediaActionReport("ShowSuccess", specialMediaExtra)
            }

            // A show error reports false to the load callback but leaves MyApp.showVoiceMedia and
            // the close callback untouched.
            override fun onAdError(errorCode: Int) {
                // 广告错误
                YouthLogger.e(classTarget, "AdError: errorCode=${errorCode}")
                // 不展示
                voiceMediaLoadCallback?.invoke(false)
                // 语音-展示失败
                handleVoiceMediaActionReport("ShowError", specialMediaExtra)
            }

            override fun onAdClose() {
                // 广告关闭
                YouthLogger.e(classTarget, "onAdClose")
                MyApp.showVoiceMedia = false
                // 关闭回调：展示时长（秒）是否超过配置的必看时长（默认 5 秒）
                val voiceMediaCloseTime: Long = (SystemClock.elapsedRealtime() - voiceMediaShowTime) / 1000
                // The whole-second count is truncated and compared strictly. For example, a show
                // at 10000 ms and a close at 16500 ms gives 6, and 6 > 5 is true. A close at 15999
                // ms gives 5, which is false, so exactly the required time does not qualify.
                voiceMediaCloseCallback?.invoke(voiceMediaCloseTime > ModuleMediaConfigHelper.loadVoiceMediaConfig()?.voiceMediaMustShowTime ?: 5)
                // 语音-关闭
                handleVoiceMediaActionReport("Close", specialMediaExtra)
            }

            // Only logged; no reward handling or report happens here.
            override fun onRewardVerify(tagId: String?, iCPM: Float, stepNum: Int, isMultipleReward: Boolean) {
                // 奖励校验
                YouthLogger.e(classTarget, "RewardVerify: tagId=${tagId}, iCPM=${iCPM}, stepNum=${stepNum}, multipleReward=${isMultipleReward}")
            }

            // Hands the SDK's own reward object back unchanged, null included.
            override fun getRewardInfo(iCPM: Float, adReward: AdReward?, stepNum: Int, isMultipleReward: Boolean): AdReward? {
                // 奖励信息，原样返回
                YouthLogger.e(classTarget, "RewardInfo: iCPM=${iCPM}, stepNum=${stepNum}, multipleReward=${isMultipleReward}")
                return adReward
            }

            // A click is the only user interaction that gets reported besides close.
            override fun onAdVideoBarClick() {
                // 广告点击
                YouthLogger.e(classTarget, "AdVideoBarClick")
                // 语音-点击
                handleVoiceMediaActionReport("Click", specialMediaExtra)
            }

            // Only logged; completion does not affect the close callback's result, which depends
            // on elapsed time alone.
            override fun onVideoComplete() {
                // 小视频播放完成
                YouthLogger.e(classTarget, "VideoComplete")
            }

            // Only logged; a skip is judged later by the elapsed time in onAdClose.
            override fun onSkippedVideo() {
                // 小视频跳过
                YouthLogger.e(classTarget, "SkippedVideo")
            }
        })
    }

    // 语音媒体-行为上报（请求、展示、点击、关闭）
    private fun handleVoiceMediaActionReport(
        action: String,
        specialMediaExtra: SpecialMediaExtra
    ) {
        // Each stage goes out as one event carrying the action name and the media extra. The
        // actions used are Request, RequestSuccess, RequestFailed, ReadyFailed, ShowSuccess,
        // ShowError, Click and Close.
        SensorsUtils.track(SensorMediaVoiceActionParam(action, specialMediaExtra))
    }
}
