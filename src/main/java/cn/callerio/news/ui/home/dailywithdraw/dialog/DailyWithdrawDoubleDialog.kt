/*
 * Shows a dialog that offers to double a daily-withdraw reward by watching a rewarded video.
 * onCreate fills in the task progress and the reward from withdrawConfig and wires up the close
 * and claim buttons. Claiming dismisses the dialog and requests a mixed ad. A verified reward is
 * reported to the server, updates the cached account and float view, and posts a sticky reward
 * event. An unusable reward fetches pre-acquire data, rewrites the reward text and shows the
 * dialog again. isShow is driven by the show and dismiss listeners, and every dismiss runs the
 * close-interstitial handling.
 */
package cn.callerio.news.ui.home.dailywithdraw.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogDailyWithdrawResultShowRewardVideoBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.extensions.toJson
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.common.ModuleMediaCommonHelper
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.DailyWithdrawConfig
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.event.ShortVideoRewardEvent
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.home.dailywithdraw.DailyWithdrawManager
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.utils.ScoreLabelUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import io.reactivex.internal.observers.BlockingBaseObserver

/**
 * 每日提现视频奖励翻倍
 */
class DailyWithdrawDoubleDialog(activity: Activity, private val withdrawConfig: DailyWithdrawConfig) :
    BaseMobMediaDialog(activity) {

    /**
     * Inflated lazily on first access in onCreate, so the pre-acquire callback reuses the same
     * views when it rewrites the reward and re-shows the dialog.
     */
    private val binding: DialogDailyWithdrawResultShowRewardVideoBinding by lazy {
        DialogDailyWithdrawResultShowRewardVideoBinding.inflate(layoutInflater)
    }

    private val classTarget: String = DailyWithdrawDoubleDialog::class.java.simpleName

    /**
     * Set true by the show listener and false by the dismiss listener, so it reflects only shows
     * that have actually completed.
     */
    var isShow = false

    /**
     * Screen position of the daily-withdraw float view, captured on each show; both stay 0 when no
     * float view exists.
     */
    private var floatViewX = 0
    private var floatViewY = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)

        // Runs on every dismiss, including those from the close button and the claim button, so
        // interstitial handling happens in both cases.
        setOnDismissListener {
            isShow = false
            handleDialogCloseInterstitial()
        }

        //进度条
        val completeNum = withdrawConfig.window!!.completeNum
        // Both reads use window!!, so a config without a window throws here during onCreate.
        val totalNum = withdrawConfig.window!!.totalNum
        binding.taskProgress.setPrompt("$completeNum/$totalNum")
        // Integer percentage; coerceAtLeast(1) avoids division by zero when totalNum is 0. For
        // example, completeNum 3 and totalNum 10 give 3*100/10 = 30.
        binding.taskProgress.setProgress(completeNum * 100 / totalNum.coerceAtLeast(1))
        //剩余次数
        binding.leftText.text = "再刷${totalNum - completeNum}个可提"

        //奖励
        binding.rightText.text = "+${withdrawConfig.score}青豆"
        binding.rightTextLabel.text = withdrawConfig.score_label
        // The label is hidden when score_label is null or empty.
        binding.rightTextLabel.isVisible = withdrawConfig.score_label.isNotNullOrEmpty()
        ScoreLabelUtils.convertStyle(binding.rightTextLabel, withdrawConfig.score_label)


        setOnShowListener {
            isShow = true

            val floatView = DailyWithdrawManager.dailyWithdrawFloatView
            floatView?.let {
                val location = IntArray(2)
                it.getLocationOnScreen(location)
                floatViewX = location[0]
                floatViewY = location[1]
            }
        }

        //关闭按钮
        binding.closeIcon.setOnNotFastClickListener {
            dismissAction()
        }
        //领取按钮
        binding.actionButton.setOnNotFastClickListener {
            showRewardVideo()
        }
    }

    private fun handleDialogCloseInterstitial() {

        // Passes the fixed position id "216" and an empty from, together with the configured close
        // control and the stored time and count, to the shared helper, which decides what to do.
        ModuleMediaCommonHelper.handleDialogCloseInterstitial(
            activity = activity,
            from = "",
            positionId = "216",
            dialogCloseControl = AppConfigHelper.geAdConfig().getShort_video_double_close_control(),
            closeControlVideoTime = YouthSpUtils.getShortVideoDoubleCloseControl190Time(),
            closeControlVideoCount = YouthSpUtils.getShortVideoDoubleCloseControl190Count()
        )

    }

    /**
     * Reports showing only when the show listener has fired since the last dismiss and the base
     * dialog also says it is showing.
     */
    override fun isShowing(): Boolean {
        return isShow && super.isShowing()
    }

    /**
     * 显示奖励视屏
     */
    private fun showRewardVideo() {
        // The dialog is dismissed before the ad request. The reward failure path makes the decor
        // view visible again, and the unusable-reward path calls show().
        dismiss()

        // A missing doubleYouthMediaConfig yields empty scene and position ids, which are still
        // passed to the request.
        val positionId = withdrawConfig.doubleYouthMediaConfig?.media_mixed_position_id ?: ""
        val scene_id = withdrawConfig.doubleYouthMediaConfig?.media_scene_id ?: ""
        requestMobMixedMedia(
            sceneId = scene_id,
            positionId = positionId,
            showLoading = true,
            failedCallback = { code, message ->
                YouthLogger.e(classTarget, "中青看点混合类型广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
                ToastUtils.showToast("本次广告请求失败，请您稍后再试！\nPositionId=$positionId")
            },
            awardVerifyCallback = { rewardCanUse, _, youthMediaExtra ->
                if (rewardCanUse) {
                    //点击事件领取二倍奖励
                    val observable = ApiService.getInstance().sendSmallVideoRewardAction(
                        withdrawConfig.score,
                        withdrawConfig.rewardAction ?: "",
                        youthMediaExtra?.let { youthMediaExtra.toJson() })
                    // On success, the totals are parsed with toIntOrNull, so non-numeric strings
                    // reach updateUserAccount as null. The reward event carries a third value of
                    // 0, and interstitial handling runs a second time after the dismiss-triggered
                    // run.
                    observable.youthSubscribe(success = { response ->

                        //更新缓存数据
                        UserCenterHelper.updateUserAccount(
                            response.items.totalRed.toIntOrNull(),
                            response.items.totalScore.toIntOrNull()
                        )
                        //发送奖励事件
                        RxStickyBus.getInstance().post(
                            ShortVideoRewardEvent(
                                response.items!!.score,
                                response.items!!.redPack, 0
                            )
                        )

                        handleDialogCloseInterstitial()

                        DailyWithdrawManager.updateFloatView(response.items)
                    }, failure = {
                        window?.decorView?.visibility = View.VISIBLE
                        ToastUtils.showToast(it.message)
                    })
                } else {
                    //获取广告中间数据
                    ApiService.getInstance()
                        .rewardPreAcquire(
                            ModuleMediaCacheManager.peekYouthMediaExtra(positionId)
                                ?.toJson()
                        )
                        .subscribe(object : BlockingBaseObserver<BaseResponseModel<PreAquireResult>>() {
                            // Replaces the reward text and label with the server's pre-acquire
                            // values, then shows the dialog again so the user can retry.
                            override fun onNext(t: BaseResponseModel<PreAquireResult>) {
                                YouthLogger.d("TAG", "${t.items.toJson()}")
                                binding.rightText.text = "+${t.items.score}青豆"
                                binding.rightTextLabel.text = t.items.labelStr
                                binding.rightTextLabel.isVisible =
                                    t.items.labelStr.isNotNullOrEmpty()
                                ScoreLabelUtils.convertStyle(
                                    binding.rightTextLabel,
                                    t.items.labelStr
                                )
                                show()
                            }

                            // Errors are only logged, so the dialog stays dismissed and only the
                            // reward tip toast appears.
                            override fun onError(e: Throwable) {
                                YouthLogger.d("TAG", e)
                            }
                        })

                    //奖励不可用时的提示
                    ToastUtils.showMediaRewardTips()
                }
            }
        )

        // Tracked on every claim click right after the request starts, whatever the ad outcome
        // turns out to be.
        SensorPopWindowElementClickParam(
            0,
            "day_withdraw_video_plan_pop",
            "day_withdraw_video_open_button",
            "领红包"
        ).track()
    }

    /**
     * The popup exposure event is sent each time the dialog window is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SensorPopWindowParam(
            0,
            "day_withdraw_video_plan_pop",
            "每日提现视频翻倍弹窗",
            "1",
            "任务"
        ).track()
    }

    /**
     * 关闭弹窗并提示放弃奖励
     */
    private fun dismissAction() {
        // Dismissing fires the dismiss listener, so the close interstitial is handled before the
        // give-up toast and the close-click tracking.
        dismiss()
        ToastUtils.showToast(
            "放弃奖励，这个视频白刷了！",
            false,
            18
        )
        SensorPopWindowElementClickParam(
            0,
            "day_withdraw_video_plan_pop",
            "day_withdraw_video_close_button",
            "弹窗关闭"
        ).track()
    }
}
