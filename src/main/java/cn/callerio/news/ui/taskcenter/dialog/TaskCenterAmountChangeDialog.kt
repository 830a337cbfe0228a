/*
 * Shows a reward-arrival dialog for bean and red-packet amount changes, and can chain into a
 * rewarded video ad that grants a further reward. showDialog picks the icon and amount labels,
 * records a popup tracking event, and wires the close and action buttons, then shows the dialog.
 * For the read-reward kind, the action button navigates through NavHelper. For the general kind,
 * it hands the button info to showRewardMedia. That method dismisses this dialog, requests the ad,
 * and either claims the reward through toGetReward2 or, if the ad did not play to completion,
 * re-shows this dialog with a pre-acquire button text.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.app.Activity
import androidx.core.view.isVisible
import cn.callerio.news.R
import cn.callerio.news.basic.ext.ifNullOrEmpty
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.databinding.DialogTaskCenterAmountChangedBinding
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.ScoreLabelUtils
import cn.callerio.news.utils.ToastUtils
import io.reactivex.internal.observers.BlockingBaseObserver

/**
 * One instance serves one showDialog call, since the listeners and the labels it sets capture that
 * call's arguments.
 */
class TaskCenterAmountChangeDialog(activity: Activity) : BaseMobMediaDialog(activity) {

    /**
     * Lazy, so the layout is inflated on first use inside showDialog, before initDialog receives
     * its root; the ad callbacks later reuse this same binding to update the button.
     */
    private val binding: DialogTaskCenterAmountChangedBinding by lazy {
        DialogTaskCenterAmountChangedBinding.inflate(layoutInflater)
    }

    /**
     * scoreDiff and redPacketDiff are the added amounts shown with a plus sign. readReward selects
     * between two title, tracking and button flows. navInfo may be null, and each flow handles
     * that case differently.
     */
    fun showDialog(
        scoreDiff: Int,
        redPacketDiff: Int,
        readReward: Boolean,
        navInfo: HttpDialogRewardButtonInfo?
    ) {
        initDialog(binding.root)

        // Only scoreDiff decides the score cases. For example, (10, 0) takes the score-only
        // branch. Any scoreDiff of 0 or less falls to the red-packet branch, so (0, 0) shows "+0"
        // on the red-packet label.
        if (scoreDiff > 0 && redPacketDiff > 0) {
            //青豆和红包都有
            binding.amountChangeIcon.setImageResource(R.drawable.icon_task_center_amount_change_double)
            binding.amountChangeRedBox.text = "+$redPacketDiff"
            binding.amountChangeRedBox.isVisible = true
            binding.amountChangeCoin.text = "+$scoreDiff"
            binding.amountChangeCoin.isVisible = true
        } else if (scoreDiff > 0) {
            binding.amountChangeIcon.setImageResource(R.drawable.icon_task_center_amount_change_score)
            binding.amountChangeRedBox.isVisible = false
            binding.amountChangeCoin.text = "+$scoreDiff"
            binding.amountChangeCoin.isVisible = true
        } else {
            binding.amountChangeIcon.setImageResource(R.drawable.icon_task_center_amount_change_red_packet)
            binding.amountChangeRedBox.text = "+$redPacketDiff"
            binding.amountChangeRedBox.isVisible = true
            binding.amountChangeCoin.isVisible = false
        }

        // The popup_type string here must match the first argument of the click events below, so
        // that the popup and its clicks are grouped under the same popup.
        if (readReward) {
            SensorPopWindowParam(
                popup_type = "be_read_award_get_pop",
                popup_name = "被阅读奖励到账弹窗"
            ).track()
        } else {
            SensorPopWindowParam(
                popup_type = "general_award_get_pop",
                popup_name = "通用奖励到账弹窗"
            ).track()
        }

        binding.amountChangeClose.setOnClickListener {
            if (readReward) {
                SensorElementClickParam(
                    "be_read_award_get_pop",
                    "be_read_award_get_close_icon",
                    "弹窗关闭"
                ).track()
            } else {
                SensorElementClickParam(
                    "general_award_get_pop",
                    "general_award_get_close_icon",
                    "弹窗关闭"
                ).track()
            }
            dismiss()
        }

        // In the read-reward flow, tapping the button always calls NavHelper.nav with navInfo and
        // then dismisses, whatever text the button shows.
        if (readReward) {
            binding.amountChangeTitle.text = "被阅读奖励到账"

            val view = binding.amountChangeAction

            // A missing, empty or "dismiss" action gets the share-more text; any other action gets
            // the accept text.
            view.text = if (navInfo?.action.isNullOrEmpty() || navInfo?.action == "dismiss") {
                "继续分享赚更多"
            } else {
                "开心收下"
            }

            view.setOnClickListener {
                SensorElementClickParam(
                    "be_read_award_get_pop",
                    "be_read_award_get_open_button",
                    view.text?.toString().ifNullOrEmpty { "继续分享赚更多" }.toString()
                ).track()

                NavHelper.nav(activity, navInfo)
                dismiss()
            }
        } else {
            binding.amountChangeTitle.text = "奖励变更实时报"

            val params = navInfo?.param
            // With a non-empty param, the default title embeds reward_amount from the parsed JSON.
            // For example, "120" gives 看视频再领120青豆. A missing or non-numeric value gives 68. A
            // non-empty navInfo.title replaces either default.
            binding.amountChangeAction.text = if (!params.isNullOrEmpty()) {
                val reward = JsonUtils.getResponseParams(navInfo?.param)
                var amount = 68
                if (reward != null) {
                    if (reward.containsKey("reward_amount")) {
                        val amountStr = reward["reward_amount"]
                        amount = amountStr?.toIntOrNull() ?: 68
                    }
                }
                navInfo?.title.ifNullOrEmpty { "看视频再领${amount}青豆" }
            } else {
                navInfo?.title.ifNullOrEmpty { "开心收下" }
            }

            ScoreLabelUtils.convertButtonStyle(
                binding.amountChangeActionLabel,
                navInfo?.score_label
            )

            binding.amountChangeAction.setOnClickListener {
                val text = binding.amountChangeAction.text?.toString() ?: "开心收下"

                SensorElementClickParam(
                    "general_award_get_pop",
                    "general_award_get_open_button",
                    text
                ).track()

                // The "dismiss" action is checked before the null check, so a configured close
                // action never reaches the ad flow.
                if (navInfo?.action == "dismiss") {
                    dismiss()
                    return@setOnClickListener
                }

                if (navInfo == null) {
                    YouthToastUtils.showToast("广告位配置信息异常~")
                    dismiss()
                    return@setOnClickListener
                }

                showRewardMedia(navInfo)
            }
        }

        show()
    }

    /**
     * Reads the video scene, the reward action and the claim parameter from navInfo.param, then
     * requests a mixed media ad at the task-center position.
     */
    private fun showRewardMedia(navInfo: NavInfo) {
        val positionId = ModuleMediaConfigHelper.loadTaskCenterRewardPositionId()
        var rewardAction: String = ""
        var param: String = ""
        // Stays "3" unless the parsed param supplies a non-empty video_scene_id.
        var sceneId: String = "3"
        val infoParams = JsonUtils.getResponseParams(navInfo.param)
        if (infoParams != null) {
            if (!infoParams["video_scene_id"].isNullOrEmpty()) {
                sceneId = infoParams["video_scene_id"].toString()
            }
            if (!infoParams["reward_action"].isNullOrEmpty()) {
                rewardAction = infoParams["reward_action"].toString()
            }
            if (!infoParams["param"].isNullOrEmpty()) {
                param = infoParams["param"].toString()
            }
        }

        // The dialog is dismissed before validation, so a missing position ID or reward_action
        // ends the flow with only a toast.
        dismiss()

        if (positionId.isEmpty() || rewardAction.isEmpty()) {
            //直接失败
            YouthToastUtils.showToast("广告位配置信息异常~")
            return
        }

        requestMobMixedMedia(
            sceneId,
            positionId,
            showLoading = true,
            failedCallback = { code, message ->
                window?.decorView?.isVisible = true
                ToastUtils.showToast("本次广告请求失败，请稍后再试 \nPositionId=$positionId")
            },
            awardVerifyCallback = { showSuccess, success, media ->
                if (!showSuccess) {
                    // The ad was not completed. After the tip toast, rewardPreAcquire fetches new
                    // button text and label for this dialog, and show() brings the dialog back
                    // only when that request succeeds. onError only logs, so the dialog stays
                    // dismissed.
                    window?.decorView?.isVisible = true

                    ToastUtils.toast(R.string.play_reward_video_tips)

                    ApiService.getInstance()
                        .rewardPreAcquire(ModuleMediaCacheManager.peekYouthMediaExtra(positionId)?.toJson())
                        .subscribe(object : BlockingBaseObserver<BaseResponseModel<PreAquireResult>>() {
                            override fun onNext(rewardInfo: BaseResponseModel<PreAquireResult>) {
                                YouthLogger.d("TAG", "" + rewardInfo.items.toJson())

                                binding.amountChangeAction.text = rewardInfo.items.buttonText
                                ScoreLabelUtils.convertButtonStyle(
                                    binding.amountChangeActionLabel,
                                    rewardInfo.items.labelStr
                                )
                                show()
                            }

                            override fun onError(e: Throwable) {
                                YouthLogger.d("TAG", e)
                            }
                        })
                    return@requestMobMixedMedia
                }

                val observable = ApiService.getInstance()
                    .toGetReward2(
                        rewardAction,
                        param,
                        null,
                        null,
                        null,
                        media.toJson(),
                        null,
                        peekMobMixedMediaCache(positionId).toJson()
                    )

                observable.youthSubscribe(
                    success = { response ->
                        val detailDialog = TaskCenterRewardDialog(
                            activity,
                            response.items.score,
                            response.items.red_packet)

                        detailDialog.show()
                    },
                    failure = {
                        YouthToastUtils.showToast("视频广告奖励发放失败！\nErrorCode=${it.errorCode}")
                    }
                )
            },
        )
    }
}
