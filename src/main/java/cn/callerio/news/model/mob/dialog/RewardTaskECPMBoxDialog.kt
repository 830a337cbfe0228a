/*
 * Shows a daily treasure-box reward dialog from an HttpDialogRewardInfo and, in the same dialog, a
 * list-flow ad. show(dialogRewardInfo) fills the views, wires a half-reward button that claims
 * directly and a main button that first plays a mixed ad, starts the list-flow ad request, and
 * then opens the dialog. A verified ad reward is claimed from the server and followed by
 * CommonDoubleRewardDialog and then TaskCenterRewardDialog. Each claim path posts
 * TaskCenterRewardRefreshEvent, and the ad card reaches the screen only through
 * handleMobListFlowMediaDisplay, which picks a material or template layout.
 */
package cn.callerio.news.model.mob.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson as toYouthJson
import cn.callerio.news.databinding.DialogRewardTaskBoxBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.extensions.toJson
import cn.callerio.news.extensions.toStringOrEmpty
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardDialog
import cn.callerio.news.ui.taskcenter.dialog.CommonDoubleRewardReport
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterRewardDialog
import cn.callerio.news.utils.ScoreLabelUtils
import cn.callerio.news.utils.StringUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

class RewardTaskECPMBoxDialog(activity: Activity) : BaseMobMediaDialog(activity) {

    /**
     * Lazy, so show(dialogRewardInfo) can fill these views before onCreate, and onCreate then
     * hands the same inflated root to initDialog.
     */
    private val binding by lazy {
        DialogRewardTaskBoxBinding.inflate(layoutInflater)
    }

    /**
     * Holds the action of the last shown reward info; not read again in this class.
     */
    private var dialogAction = ""

    /**
     * Holds the index of the last shown reward info, or an empty string when that index is null.
     */
    private var dialogRewardAction = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the root that show(dialogRewardInfo) may already have filled, because the binding
        // is created only once.
        initDialog(binding.root)
    }

    /**
     * Must be called instead of the plain show(): it sets up every view and listener and ends by
     * calling show() itself.
     */
    fun show(dialogRewardInfo: HttpDialogRewardInfo) {
        dialogAction = dialogRewardInfo.action
        dialogRewardAction = dialogRewardInfo.index ?: ""
        SensorsUtils.trackShowEventByPop("task_page_day_treasure_box_pop", "每日宝箱奖励弹窗", "")

        // Only the exact string "0" selects the unopened layout; any other value, including null,
        // selects the opened box and hides the description.
        if (dialogRewardInfo.extra == "0") {
            //领取前
            binding.rewardTaskBoxCase.setImageResource(R.drawable.task_center_dialog_box_bg)
            binding.rewardTaskBoxDesc.text = StringUtils.fromHtmlSafe(dialogRewardInfo.desc)
            binding.rewardTaskBoxDesc.isVisible = true
        } else {
            //领取后
            binding.rewardTaskBoxTitleBg.setImageResource(
                R.drawable.task_center_dialog_box_title_open_bg
            )
            binding.rewardTaskBoxCase.setImageResource(R.drawable.task_center_dialog_box_opened_bg)
            binding.rewardTaskBoxDesc.isVisible = false
        }
        binding.rewardTaskBoxScore.text = dialogRewardInfo.score

        //half_button
        binding.rewardTaskDirectlyReceive.text = dialogRewardInfo.half_button?.title
        // A null title becomes empty text, so the direct-claim button is hidden when the server
        // sends no half_button title.
        binding.rewardTaskDirectlyReceive.isVisible = binding.rewardTaskDirectlyReceive.text.isNotNullOrEmpty
        binding.rewardTaskDirectlyReceive.setOnNotFastClickListener {
            //箱子直接领取按钮
            SensorsUtils.trackElementClickEvent(
                "task_page_day_treasure_box_pop",
                "box_direct_receive",
                "直接领取"
            )
            // The claim request is subscribed without handlers, and the lines below do not wait
            // for its result: the dialog closes and the reward dialog opens with half_button.score
            // right away.
            ApiService.getInstance().toGetReward2(
                dialogRewardInfo.half_button.reward_action,
                mapOf("reward_action" to dialogRewardInfo.half_button.send_reward_action)
                    .toJson()
            )
                .subscribe()

            dismiss()
            RxStickyBus.getInstance().post(TaskCenterRewardRefreshEvent())
            TaskCenterRewardDialog(activity, dialogRewardInfo.half_button.score, null, null, true, false, true).show()
        }

        //button
        binding.rewardTaskBoxAction.text = dialogRewardInfo.button?.title ?: "确定"
        ScoreLabelUtils.convertButtonStyle(binding.rewardTaskBoxActionLabel, dialogRewardInfo.button?.label)
        binding.rewardTaskBoxAction.setOnNotFastClickListener {
            //广告奖励按钮
            val button = dialogRewardInfo.button
            SensorsUtils.trackElementClickEvent(
                "task_page_day_treasure_box_pop",
                "box_watch_video_receive",
                binding.rewardTaskBoxAction.text.toStringOrEmpty(),
            )
            // A null button closes the dialog before any ad is requested or any reward is claimed.
            button ?: let {
                dismiss()
                return@setOnNotFastClickListener
            }
            // Missing media config turns into empty ids rather than null, and those empty ids are
            // still passed to the ad request.
            val mediaMixedPositionId =
                dialogRewardInfo.youthMediaConfig?.media_mixed_position_id ?: ""
            val mediaSceneId = dialogRewardInfo.youthMediaConfig?.media_scene_id ?: ""

            requestMobMixedMedia(
                mediaSceneId,
                mediaMixedPositionId,
                true,
                true,
                null,
            ) { awardVerify, clickState, mobAdParams ->
                if (!awardVerify) {
                    // When the reward is not verified, the dialog stays open and no reward request is sent.
                    return@requestMobMixedMedia
                }
                // Sends the button's action and reward_action together with the ad callback params
                // and the cached mixed-ad data for the same position id, both as JSON.
                ApiService.getInstance().toGetReward2(
                    button.action,
                    button.reward_action,
                    mobAdParams = mobAdParams.toYouthJson(),
                    mobAdCacheData = peekMobMixedMediaCache(mediaMixedPositionId).toYouthJson(),
                )
                    .youthSubscribe(
                        success = {
                            val items = it.items ?: return@youthSubscribe
                            dismiss()
                            val report = CommonDoubleRewardReport(
                                pageName = "task_page_day_treasure_box_finish_pop",
                                clickAction = "box_finish_receive_reward",
                            )
                            CommonDoubleRewardDialog.showDialog(activity, report, items) {
                                // Runs when the double-reward dialog finishes; it shows lastScore
                                // and lastRedPack, each falling back to its total when null.
                                dismiss()
                                RxStickyBus.getInstance().post(TaskCenterRewardRefreshEvent())
                                TaskCenterRewardDialog(
                                    activity,
                                    it.lastScore ?: it.totalScore,
                                    it.lastRedPack ?: it.totalRedPack,
                                    null,
                                    true,
                                    false,
                                    true,
                                ).show()
                            }
                        },
                    )
            }
        }

        // Closing only dismisses the dialog; no reward is requested and no refresh event is
        // posted.
        binding.close.setOnNotFastClickListener {
            dismiss()
        }

        // Starts the ad request before the dialog is shown, so the ad card may fill in after the
        // dialog is already on screen.
        checkMobListFlowMediaConfig(dialogRewardInfo)

        show()
    }

    /**
     * 检查并更新中青信息流广告配置和展示
     */
    private fun checkMobListFlowMediaConfig(dialogRewardInfo: HttpDialogRewardInfo) {
        // INVISIBLE keeps the card's space reserved; the container stays hidden when there is no
        // position id, when the request fails, or when the read type is unknown.
        binding.rewardTaskBoxMedia.mobMediaContainer.visibility = View.INVISIBLE
        val mediaListFlowPositionId =
            dialogRewardInfo.youthMediaConfig?.media_list_flow_position_id ?: ""
        val mediaSceneId = dialogRewardInfo.youthMediaConfig?.media_scene_id ?: ""
        // The id is never null here, so this is only an empty check; an empty list-flow position
        // id means no ad request at all.
        if (mediaListFlowPositionId.isNullOrEmpty()) {
            return
        }
        // Asks for a single ad sized for a 300 by 268 slot and includes the configured order
        // cash-back amount.
        val params = SlotRequestParams()
        params.setRequestCount(1)
        // 信息流广告卡片宽度
        params.setViewAcceptedWidth(300f)
        params.setViewAcceptedHeight(268f)
        params.setMediaOrderCashBackAmount(ModuleMediaConfigHelper.loadMediaOrderCashBackAmount())
        // Failure is only logged, which leaves the container invisible; success passes the ad and
        // scene id to handleMobListFlowMediaDisplay.
        requestMobListFlowMedia(
            sceneId = mediaSceneId,
            positionId = mediaListFlowPositionId,
            showLoading = false,
            failedCallback = { code, message ->
                YouthLogger.e(
                    TAG,
                    "中青信息流广告请求失败: PositionId=$mediaListFlowPositionId, Code=$code, Message=$message",
                )
            },
            successCallback = { mobListFlowMedia ->
                YouthLogger.e(
                    TAG,
                    "中青信息流广告请求成功: PositionId=$mediaListFlowPositionId",
                )
                handleMobListFlowMediaDisplay(mobListFlowMedia, mediaSceneId)
            },
            slotRequestParams = params,
        )
    }

    /**
     * 处理中青信息流广告的展示逻辑
     * @param mobListFlowMedia 信息流媒体对象
     * @param mediaSceneId 媒体场景ID
     */
    fun handleMobListFlowMediaDisplay(
        mobListFlowMedia: MobListFlowMedia,
        mediaSceneId: String = "",
    ) {
        // Material ads are built from their fields in this dialog's own views, while template ads
        // are placed in a container; any other read type hides the card.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> refreshMaterialView(mobListFlowMedia, mediaSceneId)
            MobListFlowReadType.TYPE_TEMPLATE -> refreshTemplateView(mobListFlowMedia, mediaSceneId)
            else -> binding.rewardTaskBoxMedia.mobMediaContainer.visibility = View.INVISIBLE
        }
    }

    /**
     * 刷新物料视图展示
     */
    private fun refreshMaterialView(
        mobListFlowMedia: MobListFlowMedia,
        mediaSceneId: String = "",
    ) {
        // Shows the material layout and removes the template one with GONE, so only one of the two
        // takes up space.
        binding.rewardTaskBoxMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.rewardTaskBoxMedia.mobMediaMaterial.visibility = View.VISIBLE
        binding.rewardTaskBoxMedia.mobMediaTemplate.visibility = View.GONE

        // 设置图片内容
        if (mobListFlowMedia.image.isNotEmpty()) {
            // When the image is empty nothing is loaded, and the picture view keeps whatever it
            // already showed.
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardTaskBoxMedia.mobMediaPicture,
                mobListFlowMedia.image,
                4f.dp2px(),
                true,
            )
        }
        // 设置营销创意内容
        val marketingWidgetUrl = mobListFlowMedia.checkMarketingWidgetUrl()
        // Without a marketing widget URL the slot goes INVISIBLE, so the layout does not shift.
        if (marketingWidgetUrl.isNullOrEmpty()) {
            binding.rewardTaskBoxMedia.mobMediaMarketing.visibility = View.INVISIBLE
        } else {
            binding.rewardTaskBoxMedia.mobMediaMarketing.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(
                binding.rewardTaskBoxMedia.mobMediaMarketing,
                marketingWidgetUrl,
            )
        }
        // 设置平台图标
        when (mobListFlowMedia.platformName) {
            "CSJ" ->
                binding.rewardTaskBoxMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_csj_logo)

            "YLH" ->
                binding.rewardTaskBoxMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_ylh_logo)

            "BQT" ->
                binding.rewardTaskBoxMedia.mobMediaPlatform
                    .setImageResource(
                        R.drawable.youth_icon_bqt_logo,
                    )

            "KS" ->
                binding.rewardTaskBoxMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_ks_logo)

            "JZT" ->
                binding.rewardTaskBoxMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_jd_logo)

            else ->
                binding.rewardTaskBoxMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_adx_logo)
        }
        // 设置广告图标
        if (mobListFlowMedia.icon.isNotEmpty()) {
            // The small icon uses the ad icon and falls back to the main image; when both are
            // empty nothing is loaded.
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardTaskBoxMedia.mobMediaIcon,
                mobListFlowMedia.icon,
                4f.dp2px,
                true,
            )
        } else if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardTaskBoxMedia.mobMediaIcon,
                mobListFlowMedia.image,
                4f.dp2px,
                true,
            )
        }
        // 设置广告标题
        binding.rewardTaskBoxMedia.mobMediaTitle.text =
            mobListFlowMedia.title.ifEmpty { "广告推广" }
        // 设置广告内容
        binding.rewardTaskBoxMedia.mobMediaDesc.text =
            mobListFlowMedia.description.ifEmpty { "中青看点为您推荐" }
        // 设置广告动作文字
        binding.rewardTaskBoxMedia.mobMediaAction.text = mobListFlowMedia.recommendActionText

        // 设置广告统计监听
        mobListFlowMedia.setMediaShowListener {
            // Reports the show against the scene id passed in, which defaults to empty when the
            // caller leaves it out.
            mobListFlowMedia.reportMediaShow(mediaSceneId)
        }
        mobListFlowMedia.setMediaClickListener {
            mobListFlowMedia.reportMediaClick(mediaSceneId)
        }

        // 注册中青广告曝光和点击交互事件
        mobListFlowMedia.registerViewForInteraction(
            binding.rewardTaskBoxMedia.mobMediaContainer,
            null,
            arrayListOf(binding.rewardTaskBoxMedia.mobMediaMaterial),
            arrayListOf(),
        )
    }

    /**
     * 刷新模版视图展示
     */
    private fun refreshTemplateView(
        mobListFlowMedia: MobListFlowMedia,
        mediaSceneId: String = "",
    ) {
        binding.rewardTaskBoxMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.rewardTaskBoxMedia.mobMediaMaterial.visibility = View.GONE
        binding.rewardTaskBoxMedia.mobMediaTemplate.visibility = View.VISIBLE
        // Clears any earlier template before registering this one, so repeated calls do not stack
        // views in the container.
        binding.rewardTaskBoxMedia.mobMediaTemplate.removeAllViews()

        // 设置模版级信息流广告统计监听
        mobListFlowMedia.setMediaShowListener {
            mobListFlowMedia.reportMediaShow(mediaSceneId)
        }
        mobListFlowMedia.setMediaClickListener {
            mobListFlowMedia.reportMediaClick(mediaSceneId)
        }
        // Only template ads get a close listener, and closing hides the whole container while
        // keeping its space.
        mobListFlowMedia.setMediaCloseListener {
            binding.rewardTaskBoxMedia.mobMediaContainer.visibility = View.INVISIBLE
        }

        // 注册中青广告模版视图
        mobListFlowMedia.registerViewForInteraction(
            binding.rewardTaskBoxMedia.mobMediaTemplate,
            null,
            arrayListOf(),
            arrayListOf(),
        )
    }

    companion object {
        /**
         * Tag for the ad request log lines in checkMobListFlowMediaConfig.
         */
        private const val TAG = "RewardTaskECPMBoxDialog"
    }
}
