/*
 * Shows a reward dialog with the awarded score and a close button that can stay hidden behind a
 * seconds countdown. Tapping the action button requests a mixed media ad; its award result is
 * passed to awardVerifyCallback, and then the dialog dismisses. onCreate also preloads an
 * interstitial position and requests one list-flow ad, which is drawn as either a material layout
 * or a template layout depending on its read type. The lazily inflated binding is shared by every
 * method, and countDownDisposable is created by the countdown and cleared by executeDialogClose.
 */
package cn.callerio.news.model.mob.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogRewardStepExchangeDoubleBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.ToastUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * Desc 兑换双倍弹窗
 */
class RewardStepExchangeDialog(
    activity: Activity,
    val dialogRewardInfo: HttpDialogRewardInfo
) : BaseMobMediaDialog(activity) {

    /**
     * The live countdown subscription. It is disposed before a new countdown starts and when the
     * dialog closes, so old ticks stop updating the views.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * The simple class name, used as the log tag and appended to the misconfiguration toast.
     */
    private val classTarget = RewardStepExchangeDialog::class.java.simpleName

    /**
     * Inflated on first access, which happens when onCreate passes the root to initDialog; every
     * later binding access reuses this instance.
     */
    private val binding by lazy {
        DialogRewardStepExchangeDoubleBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Builds and shows the dialog in one call. An instance made here has awardVerifyCallback
         * left null, so the forwarding call in the action handler does nothing.
         */
        fun showDialog(activity: Activity, dialogRewardInfo: HttpDialogRewardInfo) {
            RewardStepExchangeDialog(activity, dialogRewardInfo).show()
        }
    }

    /**
     * Receives the completion flag, click state and media extra from the mixed media award flow.
     * It is invoked just before the dialog dismisses itself.
     */
    var awardVerifyCallback: ((isComplete: Boolean, clickState: Boolean, mobMediaExtra: YouthMediaExtra?) -> Unit)? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        binding.rewardStepExchangeDoubleTitle.text = "恭喜获得"
        // The tips view is changed only when tips has content. A null or empty value leaves the
        // layout's own text in place.
        if (!dialogRewardInfo.tips.isNullOrEmpty()) {
            binding.rewardStepExchangeDoubleTips.text =
                dialogRewardInfo.tips.ifEmpty { "青豆奖励" }
        }
        // An empty score string is shown as "0".
        binding.rewardStepExchangeDoubleAwardAmount.text =
            dialogRewardInfo.score.ifEmpty { "0" }
        // The countdown runs only when the flag is set and second is positive. With second = 0,
        // the close button shows at once and the countdown label stays invisible.
        if (dialogRewardInfo.isShowCoutTime && dialogRewardInfo.second > 0) {
            binding.rewardStepExchangeDoubleClose.visibility = View.INVISIBLE
            binding.rewardStepExchangeDoubleCountDown.visibility = View.VISIBLE
            handleDialogCountDownAction(dialogRewardInfo.second)
        } else {
            binding.rewardStepExchangeDoubleClose.visibility = View.VISIBLE
            binding.rewardStepExchangeDoubleCountDown.visibility = View.INVISIBLE
        }
        binding.rewardStepExchangeDoubleClose.setOnClickListener {
            executeDialogClose()
        }
        binding.rewardStepExchangeDoubleAction.setOnClickListener {
            // Rapid repeat taps are filtered out, so one burst of taps does not start several ad
            // requests.
            if (NClick.isNotFastClick()) {
                // A missing scene id becomes an empty string. A missing or empty mixed position id
                // blocks the request and shows a toast instead.
                val sceneId = dialogRewardInfo.youthMediaConfig?.media_scene_id ?: ""
                val mobMediaPositionId =
                    dialogRewardInfo.youthMediaConfig?.media_mixed_position_id
                if (mobMediaPositionId.isNullOrEmpty()) {
                    ToastUtils.showToast("广告位配置信息异常，请稍后再试！\nView=$classTarget")
                } else {
                    // On award verification the result is forwarded to the public callback first,
                    // and only then is the dialog dismissed. A failure is only logged, and the
                    // dialog stays open.
                    requestMobMixedMedia(
                        sceneId,
                        mobMediaPositionId,
                        true,
                        failedCallback = { _, _ ->
                            YouthLogger.e(
                                classTarget,
                                "PositionId=$mobMediaPositionId"
                            )
                        },
                        awardVerifyCallback = { isComplete, clickState, mobMediaExtra ->
                            awardVerifyCallback?.invoke(isComplete, clickState, mobMediaExtra)
                            dismiss()
                        }
                    )
                }
            }
        }
        // Preloading happens only when a media config is present. It uses the interstitial
        // position id, not the mixed one requested on tap.
        dialogRewardInfo.youthMediaConfig?.let {
            preloadMobMixedMedia(it.media_interstitial_position_id)
        }
        // 加载广告
        checkMobListFlowMediaConfig(dialogRewardInfo)
    }

    /**
     * 处理倒计时
    */
    private fun handleDialogCountDownAction(countTime: Long) {
        // Writes the starting number at once, before the first emission reaches the main thread.
        binding.rewardStepExchangeDoubleCountDown.text = countTime.toString()
        // Drops any earlier countdown so that two streams never write to the same label.
        countDownDisposable?.dispose()
        // intervalRange(0, countTime + 1, 0, 1s) emits 0 through countTime, one per second, with
        // no initial delay. The label shows countTime - it, so countTime = 3 displays 3, 2, 1, 0
        // across three seconds before completing. Views are touched only after observeOn moves
        // work to the main thread.
        countDownDisposable = Flowable.intervalRange(
            0, countTime + 1L, 0, 1, TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // On completion the close button appears and the countdown label hides, matching
                // the state used when no countdown is configured.
                binding.rewardStepExchangeDoubleClose.visibility = View.VISIBLE
                binding.rewardStepExchangeDoubleCountDown.visibility = View.INVISIBLE
            }
            .subscribe({
                binding.rewardStepExchangeDoubleCountDown.text =
                    (countTime - it).toString()
            }, {
                // An error in the stream is only printed. In that case the completion branch does
                // not run, and the close button stays invisible.
                it.printStackTrace()
            })
    }

    /**
     * The countdown is disposed before the base close runs, so no tick or completion callback
     * touches the views afterward.
     */
    override fun executeDialogClose() {
        countDownDisposable?.dispose()
        countDownDisposable = null
        super.executeDialogClose()
    }

    /**
     * 判断当前条件是否请求中青看点信息流配置
     */
    private fun checkMobListFlowMediaConfig(dialogRewardInfo: HttpDialogRewardInfo) {
        // 请求中青看点信息流广告配置
        binding.rewardStepExchangeDoubleMedia.mobMediaContainer.visibility = View.INVISIBLE
        // Without a list-flow position id, no request is made and the ad container keeps the
        // INVISIBLE state set just above.
        val mediaListFlowPositionId =
            dialogRewardInfo.youthMediaConfig?.media_list_flow_position_id
        if (mediaListFlowPositionId.isNullOrEmpty()) {
            return
        }
        val sceneId =
            dialogRewardInfo.youthMediaConfig?.media_scene_id ?: ""
        // 设置请求参数
        val params = SlotRequestParams()
        // Requests a single ad and states the accepted view size as 300 by 268.
        params.requestCount = 1
        params.viewAcceptedWidth = 300.0f
        params.viewAcceptedHeight = 268.0f
        // Attaches the order cash-back amount read from ModuleMediaConfigHelper to the request
        // parameters.
        params.setMediaOrderCashBackAmount(ModuleMediaConfigHelper.loadMediaOrderCashBackAmount())
        // 请求信息流广告
        requestMobListFlowMedia(
            sceneId,
            mediaListFlowPositionId,
            false,
            failedCallback = { errorCode, errorMessage ->
                YouthLogger.e(
                    classTarget,
                    "中青看点信息流广告请求失败: PositionId=$mediaListFlowPositionId, " +
                            "Code=$errorCode, Message=$errorMessage"
                )
            },
            successCallback = { mobListFlowMedia ->
                YouthLogger.e(
                    classTarget,
                    "中青看点信息流广告请求成功: PositionId=$mediaListFlowPositionId"
                )
                handleMobListFlowMediaDisplay(mobListFlowMedia, sceneId)
            },
            slotRequestParams = params
        )
    }

    /**
     * 判断信息流类型，处理展示逻辑
     */
    private fun handleMobListFlowMediaDisplay(
        mobListFlowMedia: MobListFlowMedia, sceneId: String = ""
    ) {
        // Material ads are filled field by field and template ads render into their own container.
        // Any other read type leaves the container invisible.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(mobListFlowMedia, sceneId)
            }

            MobListFlowReadType.TYPE_TEMPLATE -> {
                refreshTemplateView(mobListFlowMedia, sceneId)
            }

            else -> {
                binding.rewardStepExchangeDoubleMedia.mobMediaContainer.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 刷新物料View
     */
    private fun refreshMaterialView(
        mobListFlowMedia: MobListFlowMedia, sceneId: String = ""
    ) {
        // The material layout shows and the template layout is removed from layout, so only one of
        // the two takes space.
        binding.rewardStepExchangeDoubleMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.rewardStepExchangeDoubleMedia.mobMediaMaterial.visibility = View.VISIBLE
        binding.rewardStepExchangeDoubleMedia.mobMediaTemplate.visibility = View.GONE
        // 设置主图
        if (mobListFlowMedia.image.isNotEmpty()) {
            // The main image loads only when its URL is non-empty, with corners rounded by 4 dp
            // converted to pixels.
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardStepExchangeDoubleMedia.mobMediaPicture,
                mobListFlowMedia.image, dp2px(4.0f), true
            )
        }
        // 设置营销
        val marketingWidgetUrl = checkMarketingWidgetUrl(mobListFlowMedia)
        // The marketing view loads a GIF only when checkMarketingWidgetUrl returns a non-empty
        // URL. Otherwise it stays invisible but still holds its space.
        if (marketingWidgetUrl.isNullOrEmpty()) {
            binding.rewardStepExchangeDoubleMedia.mobMediaMarketing.visibility = View.INVISIBLE
        } else {
            binding.rewardStepExchangeDoubleMedia.mobMediaMarketing.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(
                binding.rewardStepExchangeDoubleMedia.mobMediaMarketing,
                marketingWidgetUrl
            )
        }
        // 设置来源
        when (mobListFlowMedia.platformName) {
            "KS" -> {
                // platformName selects the source logo. Any value other than the five listed
                // names, including an empty one, falls through to the default logo.
                binding.rewardStepExchangeDoubleMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_ks_logo)
            }
            "BQT" -> {
                binding.rewardStepExchangeDoubleMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_bqt_logo)
            }
            "CSJ" -> {
                binding.rewardStepExchangeDoubleMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_csj_logo)
            }
            "JZT" -> {
                binding.rewardStepExchangeDoubleMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_jd_logo)
            }
            "YLH" -> {
                binding.rewardStepExchangeDoubleMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_ylh_logo)
            }
            else -> {
                binding.rewardStepExchangeDoubleMedia.mobMediaPlatform
                    .setImageResource(R.drawable.youth_icon_adx_logo)
            }
        }
        // 设置图标
        if (mobListFlowMedia.icon.isNotEmpty()) {
            // The icon view uses the icon URL, falls back to the main image, and is left untouched
            // when both are empty.
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardStepExchangeDoubleMedia.mobMediaIcon,
                mobListFlowMedia.icon, 4.0f.dp2px, true
            )
        } else if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardStepExchangeDoubleMedia.mobMediaIcon,
                mobListFlowMedia.image, 4.0f.dp2px, true
            )
        }
        // 设置标题
        binding.rewardStepExchangeDoubleMedia.mobMediaTitle.text =
            mobListFlowMedia.title.ifEmpty {
                "广告推广"
            }
        // 设置描述
        binding.rewardStepExchangeDoubleMedia.mobMediaDesc.text =
            mobListFlowMedia.description.ifEmpty {
                "中青看点为您推荐"
            }
        // 设置点击行为
        binding.rewardStepExchangeDoubleMedia.mobMediaAction.text =
            mobListFlowMedia.recommendActionText
        // 设置回调
        mobListFlowMedia.setMediaShowListener {
            // Show and click events are reported with the same scene id that was used for the
            // request.
            reportMediaShow(mobListFlowMedia, sceneId)
        }
        // Registration below binds the container, and only the material layout is passed as a
        // clickable view.
        mobListFlowMedia.setMediaClickListener {
            reportMediaClick(mobListFlowMedia, sceneId)
        }
        // 绑定View
        mobListFlowMedia.registerViewForInteraction(
            binding.rewardStepExchangeDoubleMedia.mobMediaContainer,
            null,
            arrayListOf(binding.rewardStepExchangeDoubleMedia.mobMediaMaterial),
            arrayListOf()
        )
    }

    /**
     * 刷新模板View
     */
    private fun refreshTemplateView(
        mobListFlowMedia: MobListFlowMedia, sceneId: String = ""
    ) {
        binding.rewardStepExchangeDoubleMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.rewardStepExchangeDoubleMedia.mobMediaMaterial.visibility = View.GONE
        binding.rewardStepExchangeDoubleMedia.mobMediaTemplate.visibility = View.VISIBLE
        // Clears any template left from an earlier ad before the new one binds into this
        // container.
        binding.rewardStepExchangeDoubleMedia.mobMediaTemplate.removeAllViews()
        // 设置回调
        mobListFlowMedia.setMediaShowListener {
            // As in the material path, show and click reports carry the request's scene id.
            reportMediaShow(mobListFlowMedia, sceneId)
        }
        mobListFlowMedia.setMediaClickListener {
            reportMediaClick(mobListFlowMedia, sceneId)
        }
        // Only the template path listens for close. Closing the ad hides the whole ad container,
        // and the rest of the dialog stays open.
        mobListFlowMedia.setMediaCloseListener {
            binding.rewardStepExchangeDoubleMedia.mobMediaContainer.visibility = View.INVISIBLE
        }
        // 绑定View
        mobListFlowMedia.registerViewForInteraction(
            binding.rewardStepExchangeDoubleMedia.mobMediaTemplate,
            null,
            arrayListOf(),
            arrayListOf()
        )
    }

}
