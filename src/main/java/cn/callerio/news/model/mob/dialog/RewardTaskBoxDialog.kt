/*
 * Shows a task-center treasure box dialog that offers an optional rewarded video and an optional
 * in-dialog list-flow ad. The companion builds an HttpDialogRewardInfo from a TaskCenterItemInfo
 * and picks either this dialog or RewardTaskECPMBoxDialog from an app config flag. show() then
 * fills the text and images, wires the action button, and requests a list-flow ad. Finally it
 * calls showInternal(). The action button either closes the dialog, navigates, or requests a mixed
 * rewarded ad. When that ad's award is verified, the dialog is dismissed and
 * reportRewardVideoAward reports the second reward, which posts a refresh event on success.
 */
package cn.callerio.news.model.mob.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogRewardTaskBoxBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.TaskCenterRewardRefreshEvent
import cn.callerio.news.model.http.HttpDialogRewardButtonInfo
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.ScoreLabelUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * 任务宝箱广告
 */
class RewardTaskBoxDialog(activity: Activity) : BaseMobMediaDialog(activity) {
    
    /**
     * Simple class name, used as the log tag and added to the toast shown when the ad position
     * config is missing.
     */
    private val classTarget = RewardTaskBoxDialog::class.java.simpleName
    
    /**
     * Inflated on first access. show() reads binding before showInternal(), so inflation happens
     * there, and onCreate later hands the same root to initDialog.
     */
    private val binding: DialogRewardTaskBoxBinding by lazy { DialogRewardTaskBoxBinding.inflate(layoutInflater) }
    
    /**
     * Both values are overwritten from the reward info on every show() call. A null index becomes
     * an empty string.
     */
    private var dialogAction: String = ""
    private var dialogRewardAction: String = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
    }
    
    /**
     * The steps run in order: fill static content, bind the action button, start the async
     * list-flow ad request, and only then display. The ad container is hidden first so it does not
     * flash before the ad arrives.
     */
    fun show(dialogRewardInfo: HttpDialogRewardInfo) {
        dialogAction = dialogRewardInfo.action
        dialogRewardAction = dialogRewardInfo.index ?: ""
        
        // Only the exact string "0" counts as an unopened box and shows the HTML description. Any
        // other extra, including null, switches to the opened title and case images and hides the
        // description. Example: item.status 0 leads to extra "0", which shows "您再完成2个任务…".
        if ("0" == dialogRewardInfo.extra) {
            binding.rewardTaskBoxDesc.text = StringUtils.fromHtmlSafe(dialogRewardInfo.desc)
            binding.rewardTaskBoxDesc.isVisible = true
        } else {
            binding.rewardTaskBoxTitleBg.setImageResource(R.drawable.task_center_dialog_box_title_open_bg)
            binding.rewardTaskBoxCase.setImageResource(R.drawable.task_center_dialog_box_opened_bg)
            binding.rewardTaskBoxDesc.isVisible = false
        }
        binding.rewardTaskBoxScore.text = dialogRewardInfo.score
        
        binding.close.setOnNotFastClickListener {
            dismiss()
        }
        
        initialActionView(dialogRewardInfo)
        checkMobListFlowMediaConfig(dialogRewardInfo)
        showInternal()
    }
    
    /**
     * With no button, the label falls back to "确定" and a click only runs executeDialogClose.
     */
    private fun initialActionView(dialogRewardInfo: HttpDialogRewardInfo) {
        
        val button: HttpDialogRewardButtonInfo? = dialogRewardInfo.button
        val text: String = button?.title ?: "确定"
        binding.rewardTaskBoxAction.text = text
        ScoreLabelUtils.convertButtonStyle(binding.rewardTaskBoxActionLabel, button?.label)
        
        binding.rewardTaskBoxAction.setOnNotFastClickListener {
            if (button == null) {
                executeDialogClose()
                return@setOnNotFastClickListener
            }
            
            // Rewarded-video buttons request a mixed ad. All other buttons take the navigation
            // branches below.
            val rewardVideoButton = button.isRewardVideoButton()
            if (rewardVideoButton) {
                val mediaSceneId = dialogRewardInfo.youthMediaConfig?.media_scene_id ?: ""
                val mixedPositionId: String = dialogRewardInfo.youthMediaConfig?.media_mixed_position_id ?: ""
                
                // An empty mixed position id shows a toast and returns. The dialog stays open and
                // no ad is requested.
                if (mixedPositionId.isEmpty()) {
                    ToastUtils.showToast("广告位配置信息异常，请稍后再试！\nView=$classTarget")
                    return@setOnNotFastClickListener
                }
                
                // The loading indicator is shown while the ad loads. The dialog is dismissed and
                // the reward reported only inside awardVerifyCallback, so closing the ad without
                // verification leaves the dialog in place.
                requestMobMixedMedia(
                    sceneId = mediaSceneId,
                    positionId = mixedPositionId,
                    showLoading = true,
                    ignoreSpecialMedia = true,
                    awardVerifyCallback = { _, _, mediaExtra ->
                        dismiss()
                        reportRewardVideoAward(dialogRewardInfo, mediaExtra)
                    }
                )
            } else {
                // A wap button navigates only when it has a URL. A wap button without a URL falls
                // through to the action check below.
                if (button.isWap() && !button.url.isNullOrEmpty()) {
                    dismiss()
                    NavHelper.nav(activity, button)
                    return@setOnNotFastClickListener
                }
                // A button with no action just closes. Otherwise the dialog is dismissed before
                // navigating, so it does not stay on top of the target screen.
                if (button.action.isNullOrEmpty()) {
                    executeDialogClose()
                    return@setOnNotFastClickListener
                }
                dismiss()
                NavHelper.nav(activity, button)
            }
        }
    }
    
    /**
     * 上报任务宝箱广告激励视频奖励
     *
     * @param dialogRewardInfo 当前激励弹框信息
     * @param mediaExtra 当前广告信息
     */
    private fun reportRewardVideoAward(dialogRewardInfo: HttpDialogRewardInfo, mediaExtra: YouthMediaExtra?) {
        // Missing button fields are sent as empty strings. The cached mixed media is looked up by
        // the position id from the verified ad's extra. On success, a sticky
        // TaskCenterRewardRefreshEvent is posted so that task center observers can reload. On
        // failure, the error message is logged and shown as a toast.
        val button: HttpDialogRewardButtonInfo? = dialogRewardInfo.button
        ZqModel.loadRewardRequestModel().requestTaskBoxSecondReward(
            activity = activity, action = button?.reward_action ?: "",
            send_reward_action = button?.send_reward_action ?: "",
            mobMediaExtra = mediaExtra,
            mobMedia = peekMobMixedMediaCache(mediaExtra?.position_id),
            success = { info ->
                RxStickyBus.getInstance().post(TaskCenterRewardRefreshEvent())
                YouthLogger.e(classTarget, "上报激励视频奖励成功: $info")
            }, error = { throwable ->
                YouthLogger.e(classTarget, "上报激励视频奖励失败: ${throwable.message}")
                YouthToastUtils.showToast(throwable.message)
            }
        )
    }
    
    private fun checkMobListFlowMediaConfig(dialogRewardInfo: HttpDialogRewardInfo) {
        // Set to invisible rather than gone, so the dialog keeps its layout size while the ad slot
        // stays empty. Every later path makes it visible only after an ad is delivered.
        binding.rewardTaskBoxMedia.mobMediaContainer.isInvisible = true
        val mediaSceneId = dialogRewardInfo.youthMediaConfig?.media_scene_id ?: ""
        val mobListFlowPositionId: String = dialogRewardInfo.youthMediaConfig?.media_list_flow_position_id ?: ""
        // Without a list-flow position id, no ad is requested and the container stays invisible.
        if (mobListFlowPositionId.isEmpty()) {
            return
        }
        
        // Asks for a single ad sized for a 300 by 268 slot, and includes the configured order
        // cash-back amount.
        val requestParams = SlotRequestParams().apply {
            requestCount = 1
            viewAcceptedWidth = 300f
            viewAcceptedHeight = 268f
            mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
        }
        
        // No loading indicator is shown for this background request. On failure the error is only
        // logged, leaving the container invisible.
        requestMobListFlowMedia(
            sceneId = mediaSceneId,
            positionId = mobListFlowPositionId,
            showLoading = false,
            failedCallback = { code, message ->
                YouthLogger.e(classTarget, "中青信息流广告请求失败: PositionId=$mobListFlowPositionId, Code=$code, Message=$message")
            },
            successCallback = { mobListFlowMedia ->
                YouthLogger.e(classTarget, "中青信息流广告请求成功: PositionId=$mobListFlowPositionId")
                handleMobListFlowMediaDisplay(mobListFlowMedia = mobListFlowMedia, sceneId = mediaSceneId)
            },
            slotRequestParams = requestParams
        )
    }
    
    /**
     * 处理信息流广告不同样式的显示逻辑
     */
    private fun handleMobListFlowMediaDisplay(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        // Material ads are laid out by this dialog's own views, while template ads render into the
        // template container. Any other read type keeps the slot hidden.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(mobListFlowMedia, sceneId)
            }
            
            MobListFlowReadType.TYPE_TEMPLATE -> {
                refreshTemplateView(mobListFlowMedia, sceneId)
            }
            
            else -> {
                binding.rewardTaskBoxMedia.mobMediaContainer.isInvisible = true
            }
        }
    }
    
    /**
     * The material and template subviews are mutually exclusive, so each refresh method sets both
     * flags explicitly.
     */
    private fun refreshMaterialView(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        binding.rewardTaskBoxMedia.mobMediaContainer.isVisible = true
        binding.rewardTaskBoxMedia.mobMediaMaterial.isVisible = true
        binding.rewardTaskBoxMedia.mobMediaTemplate.isVisible = false
        
        /** 展示大图 */
        if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardTaskBoxMedia.mobMediaPicture,
                mobListFlowMedia.image,
                4f.dp2px(), true
            )
        }
        
        
        // The marketing widget is set to invisible rather than gone when there is no URL, so the
        // material layout keeps its shape.
        val nativeMarketingWidgetUrl = checkMarketingWidgetUrl(mobListFlowMedia)
        /** 展示营销组件 */
        if (nativeMarketingWidgetUrl.isNullOrEmpty()) {
            binding.rewardTaskBoxMedia.mobMediaMarketing.isInvisible = true
        } else {
            binding.rewardTaskBoxMedia.mobMediaMarketing.isVisible = true
            ImageLoaderHelper.get().loadGif(binding.rewardTaskBoxMedia.mobMediaMarketing, nativeMarketingWidgetUrl)
        }
        
        // Maps the platform name to its logo. An unknown or empty name gets the generic ADX logo.
        when (mobListFlowMedia.platformName) {
            "CSJ" -> binding.rewardTaskBoxMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            "YLH" -> binding.rewardTaskBoxMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            "BQT" -> binding.rewardTaskBoxMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            "KS" -> binding.rewardTaskBoxMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            "JZT" -> binding.rewardTaskBoxMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            else -> binding.rewardTaskBoxMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
        }
        // The icon falls back to the large image. If both are empty, the icon view is left as it
        // was.
        if (mobListFlowMedia.icon.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                imageView = binding.rewardTaskBoxMedia.mobMediaIcon,
                imageUrl = mobListFlowMedia.icon,
                radius = 4f.dp2px,
                isCenterCrop = true
            )
        } else if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                imageView = binding.rewardTaskBoxMedia.mobMediaIcon,
                imageUrl = mobListFlowMedia.image,
                radius = 4f.dp2px,
                isCenterCrop = true
            )
        }
        // Empty title and description are replaced with fixed promotional text, so the rows are
        // never blank.
        binding.rewardTaskBoxMedia.mobMediaTitle.text = mobListFlowMedia.title.ifEmpty { "广告推广" }
        binding.rewardTaskBoxMedia.mobMediaDesc.text = mobListFlowMedia.description.ifEmpty { "中青看点为您推荐" }
        binding.rewardTaskBoxMedia.mobMediaAction.text = mobListFlowMedia.recommendActionText
        
        // Show and click listeners are set before registration, so the reports carry this dialog's
        // scene id.
        mobListFlowMedia.setMediaShowListener {
            reportMediaShow(mobListFlowMedia, sceneId)
        }
        mobListFlowMedia.setMediaClickListener {
            reportMediaClick(mobListFlowMedia, sceneId)
        }
        
        // Registers the container with the media, passing the material view in the first list and
        // an empty second list.
        mobListFlowMedia.registerViewForInteraction(
            binding.rewardTaskBoxMedia.mobMediaContainer, null,
            arrayListOf(binding.rewardTaskBoxMedia.mobMediaMaterial), ArrayList()
        )
    }
    
    
    /**
     * Clears any earlier template view before registering the new ad into the same container.
     */
    private fun refreshTemplateView(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        binding.rewardTaskBoxMedia.mobMediaContainer.isVisible = true
        binding.rewardTaskBoxMedia.mobMediaMaterial.isVisible = false
        binding.rewardTaskBoxMedia.mobMediaTemplate.isVisible = true
        binding.rewardTaskBoxMedia.mobMediaTemplate.removeAllViews()
        
        mobListFlowMedia.setMediaShowListener {
            reportMediaShow(mobListFlowMedia, sceneId)
        }
        mobListFlowMedia.setMediaClickListener {
            reportMediaClick(mobListFlowMedia, sceneId)
        }
        // Only the template path listens for close: closing the ad hides the whole slot.
        mobListFlowMedia.setMediaCloseListener {
            binding.rewardTaskBoxMedia.mobMediaContainer.isInvisible = true
        }
        
        mobListFlowMedia.registerViewForInteraction(
            binding.rewardTaskBoxMedia.mobMediaTemplate, null,
            arrayListOf<View>(), arrayListOf<View>()
        )
    }
    
    companion object {
        
        /**
         * The description counts the remaining tasks, for example task_num 5 and complete_num 3
         * give "您再完成2个任务". The status becomes the extra string that show() checks against "0".
         */
        fun showDialog(activity: Activity, item: TaskCenterItemInfo) {
            val desc: String = String.format("您再完成%d个任务，就可领取该宝箱", (item.task_num - item.complete_num))
            val rewardInfo: HttpDialogRewardInfo = HttpDialogRewardInfo("每日宝箱", desc, item.score, item.youthMediaConfig)
            rewardInfo.extra = item.status.toString()
            
            // Only status 1 gets a button, with a fixed title and action and the item's
            // reward_action. Other statuses have no button, so the action label falls back to "确定"
            // and a click only closes the dialog.
            if (item.status == 1) {
                val buttonInfo: HttpDialogRewardButtonInfo = HttpDialogRewardButtonInfo()
                buttonInfo.title = "看视频全部领取"
                buttonInfo.action = "task_reward_action"
                buttonInfo.reward_action = item.reward_action
                rewardInfo.button = buttonInfo
                rewardInfo.half_button = item.half_button
            }
            showDialog(activity, rewardInfo)
        }
        
        fun showDialog(activity: Activity, dialogRewardInfo: HttpDialogRewardInfo) {
            // A task_box_reward_use_ecpm value of exactly 1 selects the ECPM variant. Any other
            // value uses this dialog.
            if (AppConfigHelper.getConfig().task_box_reward_use_ecpm == 1) {
                RewardTaskECPMBoxDialog(activity).show(dialogRewardInfo)
            } else {
                RewardTaskBoxDialog(activity).show(dialogRewardInfo)
            }
        }
    }
}
