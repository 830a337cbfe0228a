/*
 * Shows a lottery reward result with the won score, a three-second countdown before the close icon
 * appears, and an optional list-flow ad under it. show() fills the title, wires the close
 * handlers, starts the timer and sends the ad request through the base dialog's
 * requestMobListFlowMedia. On success the returned media is routed by its read type to either the
 * self-rendered material layout or the template container. Ad show and click events are reported
 * with the scene id, and the timer is cancelled when the dialog leaves the window.
 */
package cn.callerio.news.config.helper.dialog

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogRewardLotteryResultBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.utils.FontsUtils
import com.blankj.utilcode.util.SpanUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

/**
 * 抽奖奖励结果弹窗（带中青看点信息流广告）
 */
class LotteryRewardResultDialog(context: Activity) : BaseMobMediaDialog(context) {

    /**
     * Log tag used by the ad request callbacks.
     */
    private val classTarget: String = LotteryRewardResultDialog::class.java.simpleName
    /**
     * Lazy, so the layout is inflated by whichever touches it first; show() uses the views before
     * showInternal(), and onCreate reuses that same instance.
     */
    private val binding by lazy { DialogRewardLotteryResultBinding.inflate(layoutInflater) }
    /**
     * Kept in a field so onDetachedFromWindow can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        window?.let {
            val lp = it.attributes
            // Dims the backdrop behind the dialog to 0.88; the attributes are assigned back so the
            // window applies the change.
            lp.dimAmount = 0.88f
            it.attributes = lp
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops further ticks from writing to the views once the dialog is off screen.
        countDownTimer?.cancel()
    }

    /**
     * Ad check, view setup and timer all run before showInternal(), so the dialog appears already
     * filled in.
     */
    fun show(score: CharSequence, youthMediaConfig: YouthMediaConfig? = null, closeCallback: (() -> Unit)? = null) {

        // 检测 媒体信息流广告配置
        checkMobListFlowMediaConfig(youthMediaConfig)

        binding.run {
            // Two spans with sizes in dp, so a score of "50" renders as a 40dp "+" followed by a
            // 48dp "50".
            SpanUtils.with(dialogTitle)
                .append("+")
                .setFontSize(40, true)
                .append(score.toString())
                .setFontSize(48, true)
                .create()
            dialogTitle.paint.isFakeBoldText = true
            // Both close targets do the same thing: close the dialog, then run the optional
            // callback.
            closeIcon.setOnClickListener {
                executeDialogClose()
                closeCallback?.invoke()
            }
            closeText.setOnClickListener {
                executeDialogClose()
                closeCallback?.invoke()
            }
            dialogTitle.typeface = FontsUtils.getJDTypeface()
            // 3 s total with a tick each second; integer division truncates, so a tick at 2999 ms
            // shows 2.
            countDownTimer = object : CountDownTimer(3000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    val time = (millisUntilFinished / 1000).toInt()
                    binding.countDownTime.text = time.toString()
                }

                override fun onFinish() {
                    // The close icon only becomes visible when the countdown ends, while closeText
                    // stays clickable the whole time.
                    binding.countDownTime.visibility = View.GONE
                    binding.closeIcon.visibility = View.VISIBLE
                }
            }
            countDownTimer?.start()
        }

        showInternal()
    }

    /**
     * 检测 媒体信息流广告 配置
     */
    private fun checkMobListFlowMediaConfig(config: YouthMediaConfig?) {
        // Hidden by default; INVISIBLE keeps the ad's layout space so the dialog does not resize
        // when an ad arrives.
        binding.rewardLotteryMedia.mobMediaContainer.visibility = View.INVISIBLE
        // A null config gives an empty scene id, which is passed on to the reporting calls.
        val sceneId = config?.media_scene_id ?: ""
        val positionId = config?.media_list_flow_position_id
        // Without a position id no request is made and the ad area stays hidden.
        if (positionId.isNullOrEmpty()) {
            return
        }

        // Asks for one ad sized for a 300 x 268 dp slot.
        val params = SlotRequestParams().apply {
            requestCount = 1 // 请求数量
            viewAcceptedWidth = 300f // view宽(dp)
            viewAcceptedHeight = 268f // view高度(dp)
            mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount() // 媒体返现金额
        }
        requestMobListFlowMedia(sceneId, positionId, false, { code, message ->
            YouthLogger.e(classTarget, "中青看点信息流广告请求失败: PositionId=$positionId, Code=$code, Message=$message")
        }, { media ->
            YouthLogger.e(classTarget, "中青看点信息流广告请求成功: PositionId=$positionId")
            handleMobListFlowMediaDisplay(media, sceneId)
        }, params)
    }

    /**
     * 中青看点信息流广告 展示处理
     */
    private fun handleMobListFlowMediaDisplay(media: MobListFlowMedia, sceneId: String = "") {
        // Material ads are laid out from their fields, template ads render into their own
        // container.
        when (media.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                // 自渲染类型 广告
                refreshMaterialView(media, sceneId)
            }

            MobListFlowReadType.TYPE_TEMPLATE -> {
                // 模版类型 广告
                refreshTemplateView(media, sceneId)
            }

            else -> {
                // An unrecognised read type leaves the ad area hidden.
                binding.rewardLotteryMedia.mobMediaContainer.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * 中青看点信息流 自渲染类型 广告 展示
     */
    private fun refreshMaterialView(media: MobListFlowMedia, sceneId: String = "") {
        binding.rewardLotteryMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.rewardLotteryMedia.mobMediaMaterial.visibility = View.VISIBLE
        binding.rewardLotteryMedia.mobMediaTemplate.visibility = View.GONE

        // The picture is only loaded when an image URL exists; otherwise the view keeps whatever
        // it had.
        if (media.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardLotteryMedia.mobMediaPicture,
                media.image,
                4F.dp2px(),
                true
            )
        }

        // The marketing widget is shown only when checkMarketingWidgetUrl yields a non-empty URL,
        // and it is loaded as a GIF.
        val marketingUrl = checkMarketingWidgetUrl(media)
        if (marketingUrl.isNullOrEmpty()) {
            binding.rewardLotteryMedia.mobMediaMarketing.visibility = View.INVISIBLE
        } else {
            binding.rewardLotteryMedia.mobMediaMarketing.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(binding.rewardLotteryMedia.mobMediaMarketing, marketingUrl)
        }

        // Maps the platform name to its logo; any other or unknown name gets the generic logo.
        when (media.platformName) {
            "KS" -> binding.rewardLotteryMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            "BQT" -> binding.rewardLotteryMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            "CSJ" -> binding.rewardLotteryMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            "JZT" -> binding.rewardLotteryMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            "YLH" -> binding.rewardLotteryMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            else -> binding.rewardLotteryMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
        }

        // The icon falls back to the main image; if both are empty, the icon view is left
        // untouched.
        if (media.icon.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardLotteryMedia.mobMediaIcon,
                media.icon,
                4F.dp2px,
                true
            )
        } else if (media.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardLotteryMedia.mobMediaIcon,
                media.image,
                4F.dp2px,
                true
            )
        }
        // Placeholder text covers empty titles and descriptions.
        binding.rewardLotteryMedia.mobMediaTitle.text = media.title.ifEmpty { "广告推广" }
        binding.rewardLotteryMedia.mobMediaDesc.text = media.description.ifEmpty { "中青看点为您推荐" }
        binding.rewardLotteryMedia.mobMediaAction.text = media.recommendActionText

        // 注册 广告展示 回调
        media.setMediaShowListener {
            // Report callbacks capture the scene id from the request, so both events carry the
            // same scene.
            reportMediaShow(media, sceneId)
        }
        // 注册 广告点击 回调
        media.setMediaClickListener {
            // Click reporting uses the same media and scene as show reporting.
            reportMediaClick(media, sceneId)
        }

        // 注册 广告 交互视图
        media.registerViewForInteraction(
            binding.rewardLotteryMedia.mobMediaContainer, null,
            arrayListOf(binding.rewardLotteryMedia.mobMediaMaterial),
            arrayListOf()
        )

    }

    /**
     * 中青看点信息流 模版渲染类型 广告 展示
     */
    private fun refreshTemplateView(media: MobListFlowMedia, sceneId: String = "") {
        // Template mode swaps which child is visible.
        binding.rewardLotteryMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.rewardLotteryMedia.mobMediaMaterial.visibility = View.GONE
        binding.rewardLotteryMedia.mobMediaTemplate.visibility = View.VISIBLE
        // Clears any template view left from an earlier render before the new one is registered.
        binding.rewardLotteryMedia.mobMediaTemplate.removeAllViews()

        // 注册 广告关闭 回调
        media.setMediaCloseListener {
            // When the ad is closed, the area is hidden but keeps its space.
            binding.rewardLotteryMedia.mobMediaContainer.visibility = View.INVISIBLE
        }
        // 注册 广告展示 回调
        media.setMediaShowListener {
            reportMediaShow(media, sceneId)
        }
        // 注册 广告点击 回调
        media.setMediaClickListener {
            reportMediaClick(media, sceneId)
        }

        // 注册 广告 交互视图
        media.registerViewForInteraction(
            binding.rewardLotteryMedia.mobMediaTemplate, null,
            arrayListOf(),
            arrayListOf()
        )

    }


}
