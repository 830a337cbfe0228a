/*
 * Routes a server reward payload to a dialog, a coin toast or a list-flow ad request, chosen by
 * its dialogType string. showRewardDialog does nothing when the activity is null or finishing, the
 * payload is null or the type is empty. Otherwise it dispatches in a single when. The ad_white
 * case goes through handleRequestMobListFlowMedia, which requests media asynchronously and opens
 * RewardMediaDialog only from the success callback. Only the lottery case passes closeCallback on.
 */
package cn.callerio.news.model.mob

import android.app.Activity

import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.config.helper.dialog.LotteryRewardResultDialog
import cn.callerio.news.mob.loader.MobListFlowMediaLoaderHelper
import cn.callerio.news.model.DialogInfoAd
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.mob.dialog.RewardCommonDialog
import cn.callerio.news.model.mob.dialog.RewardDoubleDialog
import cn.callerio.news.model.mob.dialog.RewardMediaDialog
import cn.callerio.news.model.mob.dialog.RewardTaskBoxDialog
import cn.callerio.news.model.mob.dialog.RewardVideoAwardDialog
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardModel
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardReport
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterRewardDialog
import cn.callerio.news.utils.ToastUtils

import kotlin.jvm.JvmStatic

object RewardDialogHelper {

    private const val LOTTERY_REWARD = "lottery_reward"

    private const val FLOAT_REWARD = "float_reward"

    /**
     * Not matched in the dispatch; it is written into DialogInfoAd.type for the ad_black case.
     */
    private const val HOME_REWARD = "home_reward"

    /**
     * 文章阅读奖励弹窗
     */
    private const val AD_ARTICLE = "ad_article"

    private const val AD_WHITE_TWO = "ad_white_two"

    private const val AD_WHITE_THREE = "ad_white_three"

    /**
     * 离线收益
     */
    private const val AD_OFFLINE = "ad_offline"

    private const val AD_RED = "ad_red"

    private const val AD_BLACK = "ad_black"

    /**
     * 弹窗奖励接口模版
     */
    private const val AD_COMM_REWARD = "ad_comm_reward"

    /**
     * 任务宝箱跳转接口模版
     */
    private const val AD_BOX_REWARD = "ad_box_reward"

    private const val AD_YELLOW = "ad_yellow"

    /**
     * 看点信息流广告调用接口
     */
    private const val AD_WHITE = "ad_white"

    const val LUCKY = "lucky"

    /**
     * Used as the log tag for every message in this object.
     */
    private val classTarget = RewardDialogHelper::class.java.simpleName

    @JvmStatic
    @JvmOverloads
    fun showRewardDialog(rewardInfo: HttpDialogRewardInfo?, activity: Activity?, closeCallback: (() -> Unit)? = null) {
        activity ?: return
        // Checking isFinishing keeps a dialog from being attached to an activity that is already
        // closing.
        if (activity.isFinishing || rewardInfo == null || rewardInfo.dialogType.isNullOrEmpty()) {
            return
        }

        YouthLogger.e(classTarget, "DialogType: ${rewardInfo.dialogType}")
        // Exact string match; any unknown type falls through to the task-center dialog in the else
        // branch.
        when (rewardInfo.dialogType) {
            AD_BLACK -> {
                val ad = DialogInfoAd()
                // The same title fills both title and rewardTitle, and desc becomes rewardWhy.
                ad.title = rewardInfo.title
                ad.rewardTitle = rewardInfo.title
                ad.rewardWhy = rewardInfo.desc
                ad.type = HOME_REWARD
                ad.youthMediaConfig = rewardInfo.youthMediaConfig
                RewardDoubleDialog.showDialog(activity, ad)
            }
            AD_WHITE_TWO -> {
                RewardVideoAwardDialog.showDialog(activity, rewardInfo)
            }
            AD_ARTICLE -> {
                // The report gets an empty string, and the model has one button whose tips carry
                // desc.
                val report = CommonDoubleRewardReport("")
                val title = rewardInfo.title
                val list = arrayListOf(HttpDialogRewardButtonInfo().apply {
                    this.title = "继续阅读"
                    this.tips = rewardInfo.desc
                })
                val model = CommonDoubleRewardModel("文章阅读奖励", title, "", null, null, null, null, list, null)
                CommonDoubleRewardDialog.showDialog(activity, report, model)
            }
            AD_OFFLINE, AD_COMM_REWARD -> {
                RewardCommonDialog.showDialog(activity, rewardInfo)
            }
            AD_BOX_REWARD -> {
                RewardTaskBoxDialog.showDialog(activity, rewardInfo)
            }
            AD_YELLOW -> {
                // Shows only a coin toast with the score; no dialog opens.
                ToastUtils.showCoinToast(rewardInfo.score, true)
            }
            AD_WHITE -> {
                // Without a non-empty position id, the method returns and shows nothing for this
                // type.
                rewardInfo.youthMediaConfig?.takeIf {
                    !it.media_list_flow_position_id.isNullOrEmpty()
                } ?: return
                handleRequestMobListFlowMedia(activity, rewardInfo)
            }

            LOTTERY_REWARD-> {
                // Only this dialog receives closeCallback; no other branch calls it.
                LotteryRewardResultDialog(activity).show(rewardInfo.score,rewardInfo.youthMediaConfig,closeCallback)
            }
            else -> {
                // The score string is parsed with toIntOrNull, so "30" gives 30 while a
                // non-numeric score gives null.
                TaskCenterRewardDialog(activity, rewardInfo.score.toIntOrNull(), rewardInfo.total_score).show()
            }
        }
    }

    private fun handleRequestMobListFlowMedia(activity: Activity, dialogRewardInfo: HttpDialogRewardInfo) {
        // A missing config or scene id becomes an empty string, but a missing position id stops
        // the request.
        val mobMediaSceneId = dialogRewardInfo.youthMediaConfig?.media_scene_id ?: ""
        val mediaListFlowPositionId = dialogRewardInfo.youthMediaConfig?.media_list_flow_position_id
        if (mediaListFlowPositionId.isNullOrEmpty()) {
            return
        }
        // The request is asynchronous, so this method returns before either callback runs. A
        // failure is only logged.
        MobListFlowMediaLoaderHelper().requestListFlowMedia(
            activity,
            mobMediaSceneId,
            mediaListFlowPositionId,
            true,
            { code, message ->
                YouthLogger.e(classTarget, "List flow media request failed: PositionId=$mediaListFlowPositionId code=$code message=$message")
            },
            { listFlowMedia ->
                YouthLogger.e(classTarget, "中青看点信息流广告请求成功: PositionId=$mediaListFlowPositionId")
                // The activity, payload and scene id captured above are passed to the dialog once
                // the media arrives.
                RewardMediaDialog.showDialog(activity, listFlowMedia, dialogRewardInfo, mobMediaSceneId)
            }
        )
    }
}
