/*
 * Shows a reward dialog with the earned score, the reader's total score and a money estimate, and
 * one action button taken from the head of a button list. The companion builders create the
 * dialog, and onCreate binds the views once. Tapping the action button dismisses the dialog and
 * then either claims the reward directly, navigates, or plays a mixed ad and claims a doubled
 * reward. After a successful claim the model and button list are updated: the same instance is
 * rebound and shown again, or it ends by passing a CommonDoubleRewardResult to rewardListener.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import cn.callerio.news.R
import cn.callerio.news.basic.ext.ifNullOrEmpty
import cn.callerio.news.basic.ext.toFloatOrZero
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.utils.StringUtils
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.databinding.DialogDailyWithdrawLuckLotteryResult1Binding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.extensions.isNotNullOrZero
import cn.callerio.news.extensions.isPositiveNumber
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.utils.ScoreLabelUtils
import io.reactivex.internal.observers.BlockingBaseObserver

/**
 * 通用的双倍领奖弹窗
 */
class CommonDoubleRewardDialog private constructor(
    activity: Activity,
    private val reportModel: CommonDoubleRewardReport,
    private val rewardModel: CommonDoubleRewardModel,
) : BaseMobMediaDialog(activity) {

    companion object {

        /**
         * 直接显示弹窗
         */
        fun showDialog(
            activity: Activity?,
            report: CommonDoubleRewardReport,
            rewardModel: CommonDoubleRewardModel,
        ) {
            // A null activity shows nothing and reports nothing to any listener.
            activity ?: return
            CommonDoubleRewardDialog(activity, report, rewardModel).show()
        }

        /**
         * 根据接口返回的奖励信息显示弹窗
         */
        fun showDialog(
            activity: Activity?,
            reportModel: CommonDoubleRewardReport,
            rewardInfo: HttpDialogRewardInfo,
            listener: OnCommonDoubleRewardListener?,
        ) {
            activity ?: return
            // When the response has no button, a new empty button info is used so the list always
            // holds exactly one entry. Its empty title makes the action text fall back to the
            // default.
            val button = rewardInfo.button ?: HttpDialogRewardButtonInfo().apply {
                title = rewardInfo.button?.title
            }
            // Copies the response fields into the model: total_score becomes a string, and the
            // listener becomes rewardListener, which receives the result when the dialog finishes.
            val rewardModel = CommonDoubleRewardModel(
                title = rewardInfo.title,
                scoreNum = rewardInfo.score,
                redPacketNum = rewardInfo.red_packet_str,
                scoreLabel = rewardInfo.score_label,
                redPacketLabel = rewardInfo.red_packet_label,
                totalScore = rewardInfo.total_score.toString(),
                button = mutableListOf(button),
                youthMediaConfig = rewardInfo.youthMediaConfig,
                rewardListener = listener
            )
            CommonDoubleRewardDialog(activity, reportModel, rewardModel).show()
        }
    }

    /**
     * Inflated on first access, which happens only in the score-present branch of initView.
     */
    private val binding: DialogDailyWithdrawLuckLotteryResult1Binding by lazy {
        DialogDailyWithdrawLuckLotteryResult1Binding.inflate(layoutInflater)
    }

    override fun isOverlay(): Boolean {
        return true
    }

    /**
     * Kept as fields so the pre-acquire callback can update the button text and label after the
     * dialog has been dismissed, before it is shown again.
     */
    var commonRewardAction: TextView? = null
    var rewardActionLabel: TextView? = null

    private var lightAnim: ObjectAnimator? = null

    /**
     * Dialog.onCreate runs only once per instance, so the callback that re-shows the dialog after
     * a claim calls initView itself.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(rewardModel)
    }

    private var showRunnable: Runnable? = null

    private fun initView(rewardModel: CommonDoubleRewardModel) {
        // 如果没有上报名称 不埋点
        if (reportModel.popWindowName.isNotEmpty()) {
            // The title comes from the report title if set, otherwise from the model title,
            // otherwise from the default text. hasMultipleButtons is "1" only when the list holds
            // two or more buttons.
            SensorPopWindowParam(
                popWindowName = reportModel.popWindowName,
                popWindowTitle = if (reportModel.popWindowTitle != null) {
                    reportModel.popWindowTitle
                } else {
                    rewardModel.title ?: "恭喜获得青豆"
                },
                hasMultipleButtons = if (rewardModel.button?.size ?: 0 > 1) "1" else "0"
            ).track()
        }
        // Only the head of the list is shown. The buttons after it are used only when the list
        // shifts after a claim.
        val buttonModel = rewardModel.button?.firstOrNull()
        // The layout is only attached and bound when a score is present; with a null or zero score
        // nothing is bound and the dialog stays cancelable.
        if (rewardModel.scoreNum.isNotNullOrZero()) {
            initDialog(binding.root)
            binding.rewardResultTitleText.text = StringUtils.fromHtmlSafe(rewardModel.title).ifNullOrEmpty { "恭喜获得青豆" }
            binding.rewardResultText.text = rewardModel.scoreNum
            binding.rewardResultTipsText.text = StringUtils.fromHtmlSafe(buttonModel?.tips)
            // The tips line is hidden when the button has no tips or they render to empty text.
            binding.rewardResultTipsText.isVisible = binding.rewardResultTipsText.text.isNotNullOrEmpty()
            binding.closeIcon.setOnNotFastClickListener {
                callOnCloseClick(rewardModel)
            }
            ScoreLabelUtils.convertStyle(binding.rewardResultLabel, rewardModel.scoreLabel)
            binding.actionButton.text = StringUtils.fromHtmlSafe(buttonModel?.title).ifNullOrEmpty { "开心收下" }
            binding.actionButton.setOnNotFastClickListener {
                callOnActionClick(rewardModel, rewardModel.button?.toMutableList())
            }
            ScoreLabelUtils.convertButtonStyle(binding.actionButtonLabel, buttonModel?.label)
            // Converts the total to an amount in yuan at 10000 points per yuan, with two decimals.
            // For example, "12345" gives 12345 / 10000f = 1.2345, shown as "1.23"; text that does
            // not parse gives 0 and "0.00".
            val totalScore = rewardModel.totalScore?.toIntOrZero() ?: 0
            val totalPriceNum = String.format("%.2f", totalScore / 10000f)
            // The line is hidden when totalScore is null or empty, although the text is still
            // built, with 0 in that case.
            binding.rewardResultDescText.isVisible = rewardModel.totalScore.isNotNullOrEmpty()
            binding.rewardResultDescText.text = YouthSpanString.apply {
                append("我的青豆: ") {
                    textColor(Color.WHITE)
                }
                appendSpace(2.dp2px)
                // Inserts a 20 dp icon between the label and the number, with 2 dp of space before
                // it and 3 dp after it.
                append(YouthResUtils.getDrawable(R.drawable.clockpacket_qingdou_icon, 20.dp2px, 20.dp2px))
                appendSpace(3.dp2px)
                append("$totalScore ≈ ") {
                    textColor(Color.WHITE)
                }
                append("${totalPriceNum}元") {
                    textColor(0xFFFFE179.toInt())
                }
            }
            commonRewardAction = binding.actionButton
            rewardActionLabel = binding.actionButtonLabel
            // 如果可以关闭
            if (rewardModel.closeListener != null) {
                // This second close icon is shown only when closeListener is set. It calls that
                // listener and dismisses, but it does not dispatch a reward result.
                binding.closeIconNew.visibility = View.VISIBLE
                binding.closeIconNew.setOnNotFastClickListener {
                    this@CommonDoubleRewardDialog.rewardModel.closeListener?.onClick(it)
                    dismiss()
                }
            }
            // Back presses and outside touches do nothing, so the dialog closes only through the
            // close icons or the action button.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun show() {
        super.show()
        showRunnable?.run()
    }

    /**
     * Passes the final amounts to the caller's listener, if one was given.
     */
    private fun dispatchRewardDialogDismiss(rewardResult: CommonDoubleRewardResult) {
        rewardModel.rewardListener?.invoke(rewardResult)
    }

    override fun dismiss() {
        super.dismiss()
        lightAnim?.cancel()
    }

    private fun callOnCloseClick(model: CommonDoubleRewardModel) {
        if (reportModel.closeElementName.isNotEmpty()) {
            SensorElementClickParam(
                page_name = reportModel.popWindowName,
                element_name = reportModel.closeElementName,
                element_title = reportModel.closeElementTitle ?: "弹窗关闭",
                element_status = if ((model.button?.size).isPositiveNumber()) "1" else "0"
            ).track()
        }
        // Missing config values become empty strings, and an empty string counts as not
        // configured.
        val mediaSceneId = model.youthMediaConfig?.media_scene_id ?: ""
        val mediaInterstitialPositionId = model.youthMediaConfig?.media_interstitial_position_id ?: ""
        // 配置了场景和插屏广告位时 由插屏流程处理关闭
        if (mediaSceneId.isNotNullOrEmpty() && mediaInterstitialPositionId.isNotNullOrEmpty()) {
            // In this case the method neither dismisses the dialog nor dispatches a result here.
            // Both are left to handleDialogCloseAction.
            handleDialogCloseAction(mediaSceneId, mediaInterstitialPositionId)
            return
        }
        dismiss()
        // A fake reward is reported with empty amounts, so the caller does not count a reward that
        // was not claimed.
        val rewardResult = CommonDoubleRewardResult(
            scoreNum = if (model.fakeReward == true) "" else model.scoreNum,
            redPacketNum = if (model.fakeReward == true) "" else model.redPacketNum,
        )
        dispatchRewardDialogDismiss(rewardResult)
    }

    /**
     * The button argument is a copy of the model's list (see the caller), so the changes below
     * reach the model only when it is assigned back after a successful claim.
     */
    private fun callOnActionClick(rewardModel: CommonDoubleRewardModel, button: MutableList<HttpDialogRewardButtonInfo>?) {
        val buttonModel = button?.firstOrNull()
        if (reportModel.actionElementName.isNotEmpty()) {
            SensorElementClickParam(
                page_name = reportModel.popWindowName,
                element_name = reportModel.actionElementName,
                element_title = reportModel.actionElementTitle ?: buttonModel?.title ?: "开心收下",
                element_status = if ((button?.size).isPositiveNumber()) "1" else "0"
            ).track()
        }
        // Every click path dismisses first. A failed video redisplays this same instance through
        // show(), after refreshing the button when the pre-acquire request answers.
        dismiss()
        // With no button, the current amounts are reported straight away.
        if (buttonModel == null) {
            dispatchRewardDialogDismiss(CommonDoubleRewardResult(rewardModel.scoreNum, rewardModel.redPacketNum))
            return
        }
        val mediaSceneId = rewardModel.youthMediaConfig?.media_scene_id ?: ""
        val mediaMixedPositionId = rewardModel.youthMediaConfig?.media_mixed_position_id ?: ""
        // The ad path needs a reward-video button and a mixed position ID. Any other button goes
        // to the navigation branch at the end.
        if (buttonModel.isRewardVideoButton() && mediaMixedPositionId.isNotEmpty() && button != null) {
            requestMobMixedMedia(
                mediaSceneId,
                mediaMixedPositionId,
                true,
                false,
                null
            ) { isSuccess, _, mediaExtra ->
                if (!isSuccess) {
                    // The ad was not completed, so nothing is claimed.
                    YouthToastUtils.showToast("成功观看才能领取奖励")
                    // 重新请求预领取接口，刷新按钮文案后再次显示弹窗
                    val extra = ModuleMediaCacheManager.peekYouthMediaExtra(mediaMixedPositionId)?.toJson()
                    // Sends the cached extra data for this position, if there is any. Both
                    // outcomes end by showing the same instance again.
                    ApiService.getInstance()
                        .rewardPreAcquire(extra)
                        .subscribe(object : BlockingBaseObserver<BaseResponseModel<PreAquireResult>>() {
                            override fun onNext(response: BaseResponseModel<PreAquireResult>) {
                                YouthLogger.d("TAG", "" + response.items.toJson())
                                // If the response has no button text, the default text is used.
                                commonRewardAction?.text = StringUtils.fromHtmlSafe(response.items.buttonText).ifNullOrEmpty { "开心收下" }
                                rewardActionLabel?.let { label -> ScoreLabelUtils.convertButtonStyle(label, response.items.labelStr) }
                                show()
                            }

                            override fun onError(e: Throwable) {
                                YouthLogger.d("TAG", e)
                                // Shown again as it was, so the reader can still take or close it.
                                show()
                            }
                        })
                } else {
                    // 第二个按钮为视频按钮时一并上报
                    val nextButton = button.getOrNull(1)?.takeIf { it.isRewardVideoButton() }
                    val rewardExtra = peekMobMixedMediaCache(mediaMixedPositionId)
                    // These reward actions claim through toGetRewardSecond; every other action
                    // goes through toGetReward2 with the same media, nextButton and cache payloads.
                    val rewardRequest = when (buttonModel.reward_action) {
                        "task_video_reward_double",
                        "sign_video_reward_double",
                        "step_reward_coin_double_action",
                        "video_detail_video_finish_play_double",
                        "golden_egg_action",
                        "bag_reward_action",
                        "offline_reward_double_action",
                        "ximalaya_double",
                        "right_corner_inspire_video" -> {
                            // Both branches send the same reward actions and the JSON payloads for
                            // the ad result, nextButton and the cache.
                            ApiService.getInstance().toGetRewardSecond(
                                buttonModel.reward_action,
                                buttonModel.send_reward_action,
                                null,
                                mediaExtra.toJson(),
                                nextButton.toJson(),
                                rewardExtra.toJson()
                            )
                        }

                        else -> {
                            ApiService.getInstance().toGetReward2(
                                buttonModel.reward_action,
                                buttonModel.send_reward_action,
                                null,
                                null,
                                null,
                                mediaExtra.toJson(),
                                nextButton.toJson(),
                                rewardExtra.toJson()
                            )
                        }
                    }
                    // On failure only a toast appears: the dialog stays dismissed and no result is
                    // dispatched.
                    rewardRequest.youthSubscribe(
                        success = {
                            val items = it.items
                            UserCenterHelper.updateUserAccount(items.total_red, items.total_score)
                            var scoreNum = items.score.toIntOrZero()
                            var redPacketNum = rewardModel.redPacketNum.toFloatOrZero()
                            if (rewardModel.fakeReward == true) {
                                // Clearing the flag makes the next claim in the same dialog add to
                                // the totals instead of replacing them.
                                rewardModel.fakeReward = false
                            } else {
                                scoreNum += rewardModel.scoreNum.toIntOrZero()
                                redPacketNum += items.red_packet.toFloatOrZero()
                            }
                            rewardModel.scoreNum = scoreNum.toString()
                            rewardModel.redPacketNum = redPacketNum.toString()
                            rewardModel.totalScore = items.total_score.toString()
                            button.removeFirstOrNull()
                            // 如果有替换按钮，则替换第一个按钮，如果没有的话则保持原状态
                            items.replace_button?.apply {
                                // The used head button has already been removed, so the
                                // replacement applies only if another button remains. For example,
                                // [video, nav] becomes [nav], then [replace], and insert_button
                                // makes it [insert, replace]. For [video], the list becomes [] and
                                // the replacement is ignored.
                                if (button.size >= 1) {
                                    button[0] = this
                                }
                            }
                            // 如果有新增的按钮的话，则插入到第一个
                            items.insert_button?.also {
                                // An inserted button becomes the next action and is added even
                                // when the list was empty.
                                button.add(0, it)
                            }
                            rewardModel.button = button
                            // 如果没有按钮数量了，则销毁当前弹窗，并返回信息
                            if (button.isEmpty()) {
                                // The result carries the running totals and also this claim's raw
                                // score and red packet.
                                dismiss()
                                val rewardResult = CommonDoubleRewardResult(
                                    rewardModel.scoreNum,
                                    rewardModel.redPacketNum,
                                    items.score,
                                    items.red_packet
                                )
                                dispatchRewardDialogDismiss(rewardResult)
                            } else {
                                // 否则则更改为新的弹窗，将新的按钮作为下一个操作
                                initView(rewardModel)
                                // Re-shows the dismissed instance after initView has rebound the
                                // views with the new head button. The pop window tracking in
                                // initView runs again.
                                show()
                            }
                        },
                        failure = {
                            YouthToastUtils.showToast("奖励领取失败~\nErrorCode=${it.errorCode}")
                        }
                    )
                }
            }

        } else {
            // Non-video buttons navigate using the button info and report the amounts shown,
            // without any claim.
            NavHelper.nav(activity, buttonModel)
            dispatchRewardDialogDismiss(CommonDoubleRewardResult(rewardModel.scoreNum, rewardModel.redPacketNum))
        }
    }


}
