/*
 * Shows a reward or clock-in dialog with a title, an HTML description, a three-second countdown
 * that gives way to a close button, and an optional list-flow ad slot. showDialog starts the ad
 * request first. It then fills the text and layout, wires both close views, starts the timer and
 * calls show. A successful ad response is routed by its read type to either the material path,
 * which fills the dialog's own views from the response fields, or the template path, which hands a
 * container to the response. Both paths attach listeners that report show and click events with
 * the scene id. The timer is shared state that is cancelled when the dialog leaves the window.
 */
package cn.callerio.news.model.mob.dialog

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogRewardClockInBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.utils.StringUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

class RewardClockInDialog(context: Activity) : BaseMobMediaDialog(context) {

    private val classTarget: String = RewardClockInDialog::class.java.simpleName
    /**
     * Lazy, so onCreate and showDialog share one inflated binding whichever touches it first.
     */
    private val binding by lazy { DialogRewardClockInBinding.inflate(layoutInflater) }
    /**
     * Kept as a field so onDetachedFromWindow can cancel it; it is null until showDialog runs.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here stops onTick and onFinish from writing to views after the dialog is
        // detached; the safe call covers a dialog that was never shown through showDialog.
        countDownTimer?.cancel()
    }


    fun showDialog(
        title: CharSequence,
        desc: String?,
        isClockIn: Boolean,
        youthMediaConfig: YouthMediaConfig?
    ) {
        // The ad container is hidden before the text is set, so the ad only becomes visible once a
        // response arrives.
        checkMobListFlowMediaConfig(youthMediaConfig)

        binding.dialogTitle.text = title
        binding.dialogDesc.text = StringUtils.fromHtmlSafe(desc)
        binding.dialogTitle.paint.isFakeBoldText = true
        // The clock-in variant sits the title block 34dp from the top with the second icon;
        // otherwise it uses 74dp and the first icon.
        if (isClockIn) {
            (binding.dialogTitleLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
                34.dp2px
            binding.dialogTitleIcon.setImageResource(R.drawable.icon_clock_in_dialog_title_2)
        } else {
            (binding.dialogTitleLayout.layoutParams as RelativeLayout.LayoutParams).topMargin =
                74.dp2px
            binding.dialogTitleIcon.setImageResource(R.drawable.icon_clock_in_dialog_title_1)
        }
        binding.dialogClose.setOnClickListener {
            // The scene id defaults to an empty string while the interstitial position id is
            // passed on even when null.
            handleDialogCloseAction(
                youthMediaConfig?.media_scene_id ?: "",
                youthMediaConfig?.media_interstitial_position_id
            )
        }
        binding.closeText.setOnClickListener {
            // The close text gives the same close path as the close button, and it is usable
            // before the countdown ends.
            handleDialogCloseAction(
                youthMediaConfig?.media_scene_id ?: "",
                youthMediaConfig?.media_interstitial_position_id
            )
        }
        // Counts down three seconds, then swaps the countdown for the close button
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so a tick at 2999 ms shows "2".
                binding.countDownTime.text = (millisUntilFinished / 1000).toInt().toString()
            }

            override fun onFinish() {
                // Only runs if the timer completes; a cancelled timer leaves the close button
                // hidden, and closeText remains the way out.
                binding.countDownTime.visibility = View.GONE
                binding.dialogClose.visibility = View.VISIBLE
            }
        }
        countDownTimer?.start()
        show()
    }

    private fun checkMobListFlowMediaConfig(
        youthMediaConfig: YouthMediaConfig?,
    ) {
        // INVISIBLE rather than GONE keeps the slot's space reserved, so the dialog does not
        // change size when an ad fills in.
        binding.rewardClockInMedia.mobMediaContainer.visibility = View.INVISIBLE
        val sceneId = youthMediaConfig?.media_scene_id ?: ""
        val positionId = youthMediaConfig?.media_list_flow_position_id
        // A null or empty position id skips the request entirely and leaves the slot invisible.
        if (positionId.isNullOrEmpty()) {
            return
        }
        // Asks for a single ad sized to fit the 300 by 268 slot, along with the configured
        // cash-back amount.
        val requestParams = SlotRequestParams().apply {
            requestCount = 1
            viewAcceptedWidth = 300f
            viewAcceptedHeight = 268f
            mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
        }
        // On failure the callback only logs, so the slot stays invisible; on success the display
        // is handed to the read-type dispatcher.
        requestMobListFlowMedia(
            sceneId,
            positionId,
            false,
            { code: Int, message: String ->
                YouthLogger.e(
                    classTarget,
                    "中青看点信息流广告请求失败: PositionId=$positionId, Code=$code, Message=$message"
                )
            },
            { response: MobListFlowMedia ->
                YouthLogger.e(classTarget, "中青看点信息流广告请求成功: PositionId=$positionId")
                handleMobListFlowMediaDisplay(response, sceneId)
            },
            requestParams
        )
    }

    private fun handleMobListFlowMediaDisplay(response: MobListFlowMedia, sceneId: String = "") {
        // Any read type other than material or template keeps the slot hidden.
        when (response.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL ->
                refreshMaterialView(response, sceneId)

            MobListFlowReadType.TYPE_TEMPLATE ->
                refreshTemplateView(response, sceneId)

            else -> binding.rewardClockInMedia.mobMediaContainer.visibility = View.INVISIBLE
        }
    }

    private fun refreshMaterialView(response: MobListFlowMedia, sceneId: String = "") {
        binding.rewardClockInMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.rewardClockInMedia.mobMediaMaterial.visibility = View.VISIBLE
        binding.rewardClockInMedia.mobMediaTemplate.visibility = View.GONE
        // An empty image URL skips the load and leaves the picture view unchanged.
        if (response.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardClockInMedia.mobMediaPicture,
                response.image,
                dp2px(4f), true
            )
        }
        val marketingWidgetUrl = response.checkMarketingWidgetUrl()
        // With no marketing widget URL the widget view is made invisible; otherwise the URL is
        // loaded as a GIF.
        if (marketingWidgetUrl.isNullOrEmpty()) {
            binding.rewardClockInMedia.mobMediaMarketing.visibility = View.INVISIBLE
        } else {
            binding.rewardClockInMedia.mobMediaMarketing.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(
                binding.rewardClockInMedia.mobMediaMarketing,
                marketingWidgetUrl
            )
        }
        // Picks the platform badge by exact name; any unmatched value, including an empty one,
        // falls to the default logo.
        when (response.platformName) {
            "JZT" ->
                binding.rewardClockInMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_jd_logo)

            "YLH" ->
                binding.rewardClockInMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_ylh_logo)

            "CSJ" ->
                binding.rewardClockInMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_csj_logo)

            "KS" ->
                binding.rewardClockInMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_ks_logo)

            "BQT" ->
                binding.rewardClockInMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_bqt_logo)

            else ->
                binding.rewardClockInMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_adx_logo)
        }
        // The icon falls back to the main image when the icon is empty; if both are empty the icon
        // view is left as it was.
        if (response.icon.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardClockInMedia.mobMediaIcon, response.icon, 4f.dp2px, true
            )
        } else {
            if (response.image.isNotEmpty()) {
                ImageLoaderHelper.get().loadRoundCorner(
                    binding.rewardClockInMedia.mobMediaIcon, response.image, 4f.dp2px, true
                )
            }
        }
        // Empty title and description are replaced with fixed fallback text, while the action text
        // is used as given.
        binding.rewardClockInMedia.mobMediaTitle.text = response.title.ifEmpty { "广告推广" }
        binding.rewardClockInMedia.mobMediaDesc.text = response.description.ifEmpty { "中青看点为您推荐" }
        binding.rewardClockInMedia.mobMediaAction.text = response.recommendActionText

        // The show and click callbacks report with this dialog's scene id, so the report carries
        // the same scene that was used for the request.
        response.setMediaShowListener {
            reportMediaShow(response, sceneId)
        }
        response.setMediaClickListener {
            reportMediaClick(response, sceneId)
        }
        // Registers the whole container, with the material layout passed in the first list and an
        // empty second list.
        response.registerViewForInteraction(
            binding.rewardClockInMedia.mobMediaContainer,
            null,
            arrayListOf(binding.rewardClockInMedia.mobMediaMaterial),
            arrayListOf()
        )
    }

    private fun refreshTemplateView(response: MobListFlowMedia, sceneId: String = "") {
        binding.rewardClockInMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.rewardClockInMedia.mobMediaMaterial.visibility = View.GONE
        binding.rewardClockInMedia.mobMediaTemplate.visibility = View.VISIBLE
        // Clears any earlier template content before the response is given this container.
        binding.rewardClockInMedia.mobMediaTemplate.removeAllViews()

        response.setMediaShowListener {
            reportMediaShow(response, sceneId)
        }
        response.setMediaClickListener {
            reportMediaClick(response, sceneId)
        }
        // Only the template path listens for close, and it hides the slot without dismissing the
        // dialog.
        response.setMediaCloseListener {
            binding.rewardClockInMedia.mobMediaContainer.visibility = View.INVISIBLE
        }
        response.registerViewForInteraction(
            binding.rewardClockInMedia.mobMediaTemplate,
            null,
            arrayListOf(),
            arrayListOf()
        )

    }

}
