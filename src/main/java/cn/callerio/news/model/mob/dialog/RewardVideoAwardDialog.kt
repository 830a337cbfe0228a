/*
 * Builds and shows a reward dialog from one of two payload types, HttpDialogRewardInfo or
 * DialogInfo. It fills in the text and wires an optional navigation button and an optional
 * reward-video button, then starts an async list-flow ad request before calling showInternal. The
 * companion showDialog creates a new dialog and calls the matching show. If the ad request
 * succeeds, handleMobListFlowMediaDisplay sends the ad by its read type to the material or
 * template renderer. Each renderer sets the container's visibility, hooks show and click
 * reporting, and registers the views with the ad. Both show variants and every renderer write to
 * the one lazily built binding.
 */
package cn.callerio.news.model.mob.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogRewardVideoAwardBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.DialogInfo
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.ToastUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * @Description 观看激励视频获得奖励
 * @Name RewardVideoAwardDialog
 */
class RewardVideoAwardDialog(activity: Activity) : BaseMobMediaDialog(activity) {
    /**
     * Simple class name used as the log tag and appended to the configuration-error toast, so the
     * toast shows which dialog raised it.
     */
    private val classTarget: String = RewardVideoAwardDialog::class.java.simpleName

    /**
     * Lazy, so whichever of show or onCreate first reads binding does the inflating, and both then
     * work on the same view tree for this instance.
     */
    private val binding: DialogRewardVideoAwardBinding by lazy {
        DialogRewardVideoAwardBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = binding.root
        // The inflated root goes to the base class's initDialog; the views the show methods
        // configure live under this root.
        initDialog(root)
    }

    /**
     * Only awardVideoScore is set from the payload title; awardVideoTitle is left as the layout
     * defines it in this variant.
     */
    fun show(dialogRewardInfo: HttpDialogRewardInfo) {
        binding.awardVideoScore.text = dialogRewardInfo.title
        binding.awardVideoClose.setOnClickListener {
            // A missing media config gives an empty scene id, while the interstitial position id
            // is passed on as-is, possibly null.
            val sceneId = dialogRewardInfo.youthMediaConfig?.media_scene_id ?: ""
            handleDialogCloseAction(sceneId, dialogRewardInfo.youthMediaConfig?.media_interstitial_position_id)
        }
        // When button is null, awardVideoAction keeps its layout visibility and gets no listener.
        dialogRewardInfo.button?.let { button ->
            binding.awardVideoAction.visibility = View.VISIBLE
            binding.awardVideoAction.text = button.title
            binding.awardVideoAction.setOnClickListener {
                // Taps rejected by NClick.isNotFastClick do nothing.
                if (NClick.isNotFastClick()) {
                    NavHelper.nav(activity, button)
                    // This variant dismisses after navigating; the DialogInfo variant leaves the
                    // dialog open.
                    dismiss()
                }
            }
        }
        // A null button2 makes the safe call yield null, and null == true is false, so the reward
        // button appears only when both checks pass.
        if (dialogRewardInfo.button2?.isRewardVideoButton() == true
            && dialogRewardInfo.containsRewardVideoConfig()
        ) {
            binding.awardVideoActionMore.visibility = View.VISIBLE
            binding.awardVideoActionMore.text = dialogRewardInfo.button2?.title
            binding.awardVideoActionMore.setOnClickListener {
                if (NClick.isNotFastClick()) {
                    val sceneId = dialogRewardInfo.youthMediaConfig?.media_scene_id ?: ""
                    val positionId = dialogRewardInfo.youthMediaConfig?.media_mixed_position_id
                    // A null or empty mixed position id shows a toast instead of making a request;
                    // the callback ignores its three arguments and just calls
                    // reportRewardVideoAward.
                    if (!positionId.isNullOrEmpty()) {
                        requestMobMixedMedia(sceneId, positionId, true) { _, _, _ ->
                            reportRewardVideoAward()
                        }
                    } else {
                        ToastUtils.showToast("广告位配置信息异常，请稍后再试！\nView=$classTarget")
                    }
                }
            }
        }
        // The ad request is started before showInternal, and its result fills the ad area later
        // through callbacks.
        checkMobListFlowMediaConfig(dialogRewardInfo.youthMediaConfig)
        showInternal()
    }

    /**
     * Unlike the other variant, this one sets both the title and the score, and the invite button
     * builds a NavInfo from four invate fields instead of passing an object straight through.
     */
    fun show(dialogInfo: DialogInfo) {
        binding.awardVideoTitle.text = dialogInfo.title
        binding.awardVideoScore.text = dialogInfo.score
        binding.awardVideoClose.setOnClickListener {
            val sceneId = dialogInfo.youthMediaConfig?.media_scene_id ?: ""
            handleDialogCloseAction(sceneId, dialogInfo.youthMediaConfig?.media_interstitial_position_id)
        }
        dialogInfo.invate?.let { invate ->
            binding.awardVideoAction.visibility = View.VISIBLE
            binding.awardVideoAction.text = invate.title
            binding.awardVideoAction.setOnClickListener {
                if (NClick.isNotFastClick()) {
                    NavHelper.nav(activity, NavInfo.getInfo(invate.is_wap, invate.action, invate.url, invate.is_login))
                }
            }
        }
        // Checking video_ad for null here lets video_ad.title below be read without a safe call.
        if (dialogInfo.video_ad != null && dialogInfo.containsRewardVideoConfig()) {
            binding.awardVideoActionMore.visibility = View.VISIBLE
            binding.awardVideoActionMore.text = dialogInfo.video_ad.title
            binding.awardVideoActionMore.setOnClickListener {
                if (NClick.isNotFastClick()) {
                    val sceneId = dialogInfo.youthMediaConfig?.media_scene_id ?: ""
                    val positionId = dialogInfo.youthMediaConfig?.media_mixed_position_id
                    if (!positionId.isNullOrEmpty()) {
                        requestMobMixedMedia(sceneId, positionId, true) { _, _, _ ->
                            reportRewardVideoAward()
                        }
                    } else {
                        ToastUtils.showToast("广告位配置信息异常，请稍后再试！\nView=$classTarget")
                    }
                }
            }
        }
        // Same ad request as the HttpDialogRewardInfo path, driven by this payload's config.
        checkMobListFlowMediaConfig(dialogInfo.youthMediaConfig)
        showInternal()
    }

    /**
     * Returns early with no request when the list-flow position id is null or empty, so
     * awardVideoMedia keeps its layout visibility.
     */
    private fun checkMobListFlowMediaConfig(youthMediaConfig: YouthMediaConfig?) {
        val sceneId = youthMediaConfig?.media_scene_id ?: ""
        val positionId = youthMediaConfig?.media_list_flow_position_id
        if (positionId.isNullOrEmpty()) {
            return
        }
        val params = SlotRequestParams()
        // Requests one ad and declares an accepted view size of 300 by 268.
        params.requestCount = 1
        params.viewAcceptedWidth = 300f
        params.viewAcceptedHeight = 268f
        params.mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()

        // Runs without a loading indicator; a failure is only logged and leaves the ad container
        // untouched.
        requestMobListFlowMedia(
            sceneId = sceneId,
            positionId = positionId,
            showLoading = false,
            failedCallback = { code: Int, message: String ->
                YouthLogger.e(classTarget, "中青看点信息流广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
            },
            successCallback = { mobListFlowMedia: MobListFlowMedia ->
                YouthLogger.e(classTarget, "中青看点信息流广告请求成功: PositionId=$positionId")
                handleMobListFlowMediaDisplay(mobListFlowMedia, sceneId)
            },
            slotRequestParams = params,
        )
    }

    private fun handleMobListFlowMediaDisplay(
        mobListFlowMedia: MobListFlowMedia,
        sceneId: String = ""
    ) {
        // Any read type other than material or template makes the container INVISIBLE, which hides
        // it but keeps its layout space.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> { // 信息流广告物料样式
                refreshMaterialView(mobListFlowMedia, sceneId)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> { // 信息流广告模版样式
                refreshTemplateView(mobListFlowMedia, sceneId)
            }
            else -> {
                binding.awardVideoMedia.mobMediaContainer.visibility = View.INVISIBLE
            }
        }
    }

    private fun refreshMaterialView(
        mobListFlowMedia: MobListFlowMedia,
        sceneId: String = ""
    ) {
        // The material layout is shown and the template layout is set to GONE, so only one of the
        // two takes up space.
        binding.awardVideoMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.awardVideoMedia.mobMediaMaterial.visibility = View.VISIBLE
        binding.awardVideoMedia.mobMediaTemplate.visibility = View.GONE
        // 加载广告内容主图
        if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                imageView = binding.awardVideoMedia.mobMediaPicture,
                imageUrl = mobListFlowMedia.image,
                radius = dp2px(4f),
                isCenterCrop = true
            )
        }
        // 加载广告营销组件图片
        val marketingWidgetUrl = checkMarketingWidgetUrl(mobListFlowMedia)
        // An empty or null widget URL hides the marketing view; otherwise it is loaded as a GIF.
        if (marketingWidgetUrl.isNullOrEmpty()) {
            binding.awardVideoMedia.mobMediaMarketing.visibility = View.INVISIBLE
        } else {
            binding.awardVideoMedia.mobMediaMarketing.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(
                imageView = binding.awardVideoMedia.mobMediaMarketing,
                imageUrl = marketingWidgetUrl
            )
        }
        // 设置广告平台标识
        when (mobListFlowMedia.platformName) {
            "KS" -> {
                binding.awardVideoMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            }

            "BQT" -> {
                binding.awardVideoMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            }

            "CSJ" -> {
                binding.awardVideoMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            }

            "JZT" -> {
                binding.awardVideoMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            }

            "YLH" -> {
                binding.awardVideoMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            }

            else -> {
                // Any platform name not matched above, including null, gets the generic logo.
                binding.awardVideoMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
            }
        }
        // 优先使用图标，缺失时回退为主图
        if (mobListFlowMedia.icon.isNotEmpty()) {
            // The icon falls back to the main image; if both are empty, the icon view is not
            // loaded.
            ImageLoaderHelper.get().loadRoundCorner(
                imageView = binding.awardVideoMedia.mobMediaIcon,
                imageUrl = mobListFlowMedia.icon,
                radius = dp2px(4f),
                isCenterCrop = true
            )
        } else if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                imageView = binding.awardVideoMedia.mobMediaIcon,
                imageUrl = mobListFlowMedia.image,
                radius = dp2px(4f),
                isCenterCrop = true
            )
        }
        // Empty title or description fall back to fixed Chinese texts; the action text is set as
        // given.
        binding.awardVideoMedia.mobMediaTitle.text = mobListFlowMedia.title.ifEmpty { "广告推广" }
        binding.awardVideoMedia.mobMediaDesc.text = mobListFlowMedia.description.ifEmpty { "中青看点为您推荐" }
        binding.awardVideoMedia.mobMediaAction.text = mobListFlowMedia.recommendActionText

        // 信息流广告曝光监听
        mobListFlowMedia.mediaShowListener = {
            reportMediaShow(mobListFlowMedia, sceneId)
        }
        // 信息流广告点击监听
        mobListFlowMedia.mediaClickListener = {
            reportMediaClick(mobListFlowMedia, sceneId)
        }
        // 将信息流广告物料视图注册至对应的容器中
        mobListFlowMedia.registerViewForInteraction(
            binding.awardVideoMedia.mobMediaContainer,
            null,
            arrayListOf(binding.awardVideoMedia.mobMediaMaterial),
            arrayListOf()
        )
    }

    /**
     * Template ads bring their own views, so this path sets no text or images and only prepares
     * the container.
     */
    private fun refreshTemplateView(
        mobListFlowMedia: MobListFlowMedia,
        sceneId: String = ""
    ) {
        binding.awardVideoMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.awardVideoMedia.mobMediaMaterial.visibility = View.GONE
        binding.awardVideoMedia.mobMediaTemplate.visibility = View.VISIBLE
        // Clears any template views added earlier to this container before the new ad registers
        // into it.
        binding.awardVideoMedia.mobMediaTemplate.removeAllViews()

        // 信息流广告曝光、点击、关闭事件监听
        mobListFlowMedia.mediaShowListener = {
            reportMediaShow(mobListFlowMedia, sceneId)
        }
        mobListFlowMedia.mediaClickListener = {
            reportMediaClick(mobListFlowMedia, sceneId)
        }
        // Only the template path sets a close listener; closing hides the whole ad container but
        // keeps its space.
        mobListFlowMedia.mediaCloseListener = {
            binding.awardVideoMedia.mobMediaContainer.visibility = View.INVISIBLE
        }
        // 将信息流广告模版视图注册至对应的容器中
        mobListFlowMedia.registerViewForInteraction(
            binding.awardVideoMedia.mobMediaTemplate,
            null,
            arrayListOf(),
            arrayListOf()
        )
    }

    /**
     * Called from the mixed-media callbacks of both show variants to ask the reward request model
     * for the video reward with this dialog's activity.
     */
    internal fun reportRewardVideoAward() {
        ZqModel.loadRewardRequestModel().requestVideoRewardInterface(activity)
    }

    companion object {

        /**
         * Each call builds a new dialog instance, so listeners and views from an earlier dialog
         * are never reused.
         */
        fun showDialog(activity: Activity, dialogRewardInfo: HttpDialogRewardInfo) {
            RewardVideoAwardDialog(activity).show(dialogRewardInfo)
        }

        fun showDialog(activity: Activity, dialogInfo: DialogInfo) {
            RewardVideoAwardDialog(activity).show(dialogInfo)
        }
    }
}
