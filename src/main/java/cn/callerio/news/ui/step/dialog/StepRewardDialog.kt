/*
 * Shows a step-reward dialog with the earned score as a styled title, a three-second countdown
 * that gives way to a close icon, and an optional list-flow ad slot. showDialog runs the whole
 * flow: it hides the ad container and requests an ad when a list-flow position id exists, builds
 * the title, wires the close views, starts the timer, preloads interstitial media and finally
 * calls show(). A successful ad response is routed by read type to either material or template
 * rendering. Both renderers hook show and click reporting to the scene id and register the view
 * for interaction.
 */
package cn.callerio.news.ui.step.dialog

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogRewardStepExchangeBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import com.blankj.utilcode.util.SpanUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

class StepRewardDialog(context: Activity) : BaseMobMediaDialog(context) {

    private val classTarget = StepRewardDialog::class.java.simpleName

    /**
     * Lazy so that showDialog, which touches the binding before show() triggers onCreate, and
     * initDialog both use the same inflated instance.
     */
    private val binding by lazy { DialogRewardStepExchangeBinding.inflate(layoutInflater) }

    /**
     * Kept in a field so onDetachedFromWindow can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops pending ticks from writing to views after the window is gone.
        countDownTimer?.cancel()
    }

    /**
     * 展示弹窗
     */
    fun showDialog(score: CharSequence, youthMediaConfig: YouthMediaConfig?) {

        // Runs first so the ad container starts hidden and is only revealed if an ad arrives.
        checkMobListFlowMediaConfig(youthMediaConfig)

        // Each setFontSize styles the text appended just before it, in dp. A score of "100" gives
        // "+" at 44, "100" at 48 and the suffix at 16. create() writes the result into the bound
        // TextView.
        val utils = SpanUtils.with(binding.dialogTitle)
        utils.append("+")
        utils.setFontSize(44, true)
        utils.append(score.toString())
        utils.setFontSize(48, true)
        utils.append("青豆")
        utils.setFontSize(16, true)
        utils.create()
        // Fake bold on the paint applies to the whole title, not just one span.
        binding.dialogTitle.paint.isFakeBoldText = true

        binding.closeIcon.setOnClickListener {
            // With no config, the scene id becomes empty and the interstitial id is null.
            handleDialogCloseAction(youthMediaConfig?.media_scene_id.orEmpty(), youthMediaConfig?.media_interstitial_position_id)
        }
        binding.closeText.setOnClickListener {
            handleDialogCloseAction(youthMediaConfig?.media_scene_id.orEmpty(), youthMediaConfig?.media_interstitial_position_id)
        }
        // Ticks every 1000 ms over 3000 ms. The integer division truncates, so 2998 ms remaining
        // displays as 2.
        countDownTimer = object : CountDownTimer(3000, 1000) {

            override fun onTick(p0: Long) {
                val time = (p0 / 1000).toInt()
                binding.countDownTime.text = time.toString()
            }

            override fun onFinish() {
                // The close icon is made visible only here, once the countdown ends.
                binding.countDownTime.visibility = View.GONE
                binding.closeIcon.visibility = View.VISIBLE
            }
        }
        countDownTimer?.start()

        // The interstitial position id may be null.
        preloadMobMixedMedia(youthMediaConfig?.media_interstitial_position_id)

        // The first show() call runs onCreate.
        show()
    }

    private fun checkMobListFlowMediaConfig(youthMediaConfig: YouthMediaConfig?) {
        // A null config gives an empty scene id.
        val mediaSceneId = youthMediaConfig?.media_scene_id ?: ""
        val positionId = youthMediaConfig?.media_list_flow_position_id

        // INVISIBLE rather than GONE keeps the slot's layout space while it is empty.
        binding.stepRewardMedia.mobMediaContainer.visibility = View.INVISIBLE

        // Without a position id, no request is made and the container stays hidden.
        if (positionId.isNullOrEmpty()) {
            return
        }

        // Asks for a single ad with an accepted view size of 300 by 268.
        val params = SlotRequestParams()
        params.requestCount = 1
        params.setViewAcceptedWidth(300f)
        params.setViewAcceptedHeight(268f)
        params.mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()

        // A failure is only logged, which leaves the container invisible.
        requestMobListFlowMedia(mediaSceneId, positionId, false, { code: Int, message: String ->
            YouthLogger.e(classTarget, "中青看点信息流广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
        }, { mobListFlowMedia: MobListFlowMedia ->
            YouthLogger.e(classTarget, "中青看点信息流广告请求成功: PositionId=$positionId")
            handleMobListFlowMediaDisplay(mobListFlowMedia, mediaSceneId)
        }, params)
    }

    private fun handleMobListFlowMediaDisplay(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        // Any read type other than material or template keeps the slot hidden.
        when (mobListFlowMedia.getListFlowReadType()) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(mobListFlowMedia, sceneId)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> {
                refreshTemplateView(mobListFlowMedia, sceneId)
            }
            else -> {
                binding.stepRewardMedia.mobMediaContainer.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Material mode builds the ad from its parts in the material view and hides the template view.
     */
    private fun refreshMaterialView(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        binding.stepRewardMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.stepRewardMedia.mobMediaMaterial.visibility = View.VISIBLE
        binding.stepRewardMedia.mobMediaTemplate.visibility = View.GONE

        if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(binding.stepRewardMedia.mobMediaPicture, mobListFlowMedia.image, dp2px(4f), true)
        }

        // The marketing GIF is shown only when the extension returns a non-empty URL.
        val marketingWidgetUrl = mobListFlowMedia.checkMarketingWidgetUrl()
        if (marketingWidgetUrl.isNullOrEmpty()) {
            binding.stepRewardMedia.mobMediaMarketing.visibility = View.INVISIBLE
        } else {
            binding.stepRewardMedia.mobMediaMarketing.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(binding.stepRewardMedia.mobMediaMarketing, marketingWidgetUrl)
        }

        // Maps known platform names to logos. Any other name falls back to the default logo.
        when (mobListFlowMedia.platformName) {
            "KS" -> binding.stepRewardMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            "BQT" -> binding.stepRewardMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            "CSJ" -> binding.stepRewardMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            "JZT" -> binding.stepRewardMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            "YLH" -> binding.stepRewardMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            else -> binding.stepRewardMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
        }

        // The icon falls back to the main image. If both are empty, the icon view is left as it
        // was.
        if (mobListFlowMedia.icon.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(binding.stepRewardMedia.mobMediaIcon, mobListFlowMedia.icon, 4f.dp2px, true)
        } else if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(binding.stepRewardMedia.mobMediaIcon, mobListFlowMedia.image, 4f.dp2px, true)
        }
        // Empty title and description strings are replaced with fixed fallback texts.
        binding.stepRewardMedia.mobMediaTitle.text = mobListFlowMedia.title.ifEmpty { "广告推广" }
        binding.stepRewardMedia.mobMediaDesc.text = mobListFlowMedia.description.ifEmpty { "中青看点为您推荐" }
        binding.stepRewardMedia.mobMediaAction.text = mobListFlowMedia.recommendActionText

        // Show and click reports carry the scene id captured when the request was made.
        mobListFlowMedia.setMediaShowListener {
            reportMediaShow(mobListFlowMedia, sceneId)
        }

        mobListFlowMedia.setMediaClickListener {
            reportMediaClick(mobListFlowMedia, sceneId)
        }

        // The material view is passed as the clickable view list.
        mobListFlowMedia.registerViewForInteraction(binding.stepRewardMedia.mobMediaContainer, null, arrayListOf(binding.stepRewardMedia.mobMediaMaterial), ArrayList())
    }

    private fun refreshTemplateView(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        binding.stepRewardMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.stepRewardMedia.mobMediaMaterial.visibility = View.GONE
        binding.stepRewardMedia.mobMediaTemplate.visibility = View.VISIBLE
        // Clears any earlier template content before the new one is registered.
        binding.stepRewardMedia.mobMediaTemplate.removeAllViews()

        mobListFlowMedia.setMediaShowListener {
            reportMediaShow(mobListFlowMedia, sceneId)
        }

        mobListFlowMedia.setMediaClickListener {
            reportMediaClick(mobListFlowMedia, sceneId)
        }

        // Only the template path listens for close, and it hides the whole container.
        mobListFlowMedia.setMediaCloseListener {
            binding.stepRewardMedia.mobMediaContainer.visibility = View.INVISIBLE
        }

        // Registers the template container with empty view lists.
        mobListFlowMedia.registerViewForInteraction(binding.stepRewardMedia.mobMediaTemplate, null, ArrayList(), ArrayList())
    }

}
