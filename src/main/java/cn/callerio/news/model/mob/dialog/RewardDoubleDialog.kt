/*
 * Builds a reward dialog that shows a prize result, offers to multiply the reward after a mixed ad
 * plays, and fills an embedded list-flow ad slot. The companion entry point creates the dialog and
 * calls the private show with a DialogInfoAd. That method wires every button, picks texts by the
 * info's type, starts the pulsing action button and the close countdown, and requests the
 * list-flow ad, and only then calls showInternal. The binding is state shared by all these steps,
 * and countDownDisposable and scaleAnimation are kept as fields so later steps can stop them. A
 * successful doubling request rewrites the score text and removes the action button.
 */
package cn.callerio.news.model.mob.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogRewardDoubleBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.DialogInfoAd
import cn.callerio.news.model.DialogInfoConvert
import cn.callerio.news.model.event.SampleEvent
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.RxSubscriber
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RewardDoubleDialog(activity: Activity) : BaseMobMediaDialog(activity) {

    /**
     * Simple class name, used as the log tag for list-flow ad results and appended to the toast
     * shown when the mixed ad position is missing.
     */
    private val classTarget = RewardDoubleDialog::class.java.simpleName
    /**
     * Lazy, so that show(), which runs before the dialog's onCreate, and onCreate's initDialog
     * both work on the same inflated views; the first access inflates and later ones reuse it.
     */
    private val binding by lazy { DialogRewardDoubleBinding.inflate(layoutInflater) }

    /**
     * Handle of the running close countdown, disposed before a new one starts so two timers never
     * drive the same close views.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * Kept so the pulse on the action button can be cancelled once the doubling reward is granted
     * or when the action is hidden; null until startScaleAnimation runs.
     */
    private var scaleAnimation: ScaleAnimation? = null

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // binding.root here is the same instance show() already filled, because the binding is
        // lazy.
        initDialog(binding.root)
    }

    private fun show(dialogInfo: DialogInfoAd) {
        // Both close paths below read the scene id (empty string if missing) and the interstitial
        // position id (null if the config is missing) from the same config and pass them to
        // handleDialogCloseAction.
        AnimUtils.rotationAnimated(binding.rewardDoublePrize)
        binding.rewardDoubleClose.setOnClickListener {
            var sceneId = ""
            var interstitialAdPositionId: String? = null
            val youthMediaConfig = dialogInfo.youthMediaConfig
            if (youthMediaConfig != null) {
                sceneId = youthMediaConfig.media_scene_id ?: ""
                interstitialAdPositionId = dialogInfo.youthMediaConfig?.media_interstitial_position_id
            }
            handleDialogCloseAction(sceneId, interstitialAdPositionId)
        }
        // The title goes through fromHtmlSafe, while rewardWhy below goes through fromHtml.
        binding.rewardDoubleScore.text = StringUtils.fromHtmlSafe(dialogInfo.title)
        // The prompt starts hidden and is shown only when rewardWhy has text.
        binding.rewardDoublePrompt.visibility = View.GONE
        // Together with the lucky branch further down, this leaves the more button visible for
        // every type; the lucky branch only swaps its text.
        if ("lucky" != dialogInfo.type) {
            binding.rewardDoubleActionMore.visibility = View.VISIBLE
        }

        if (!dialogInfo.rewardWhy.isNullOrEmpty()) {
            binding.rewardDoublePrompt.text = StringUtils.fromHtml(dialogInfo.rewardWhy)
            binding.rewardDoublePrompt.visibility = View.VISIBLE
        }
        // Default action label, replaced only when the info supplies non-empty text.
        binding.rewardDoubleActionTitle.text = "青豆翻倍"
        if (!TextUtils.isEmpty(dialogInfo.text)) {
            binding.rewardDoubleActionTitle.text = StringUtils.fromHtmlSafe(dialogInfo.text)
        }

        if ("lucky" == dialogInfo.type) {
            binding.rewardDoubleActionMore.visibility = View.VISIBLE
            binding.rewardDoubleActionMore.text = "继续阅读"
        }

        binding.rewardDoubleActionMore.setOnClickListener {
            // isNotFastClick drops rapid repeat taps, so SampleEvent(12) and the close action fire
            // once per deliberate tap.
            if (NClick.isNotFastClick()) {
                RxStickyBus.getInstance().post(SampleEvent(12))
                var sceneId = ""
                var interstitialAdPositionId: String? = null
                val youthMediaConfig = dialogInfo.youthMediaConfig
                if (youthMediaConfig != null) {
                    sceneId = youthMediaConfig.media_scene_id ?: ""
                    interstitialAdPositionId = dialogInfo.youthMediaConfig?.media_interstitial_position_id
                }
                handleDialogCloseAction(sceneId, interstitialAdPositionId)
            }
        }

        // Only infos that carry a reward-video config get a working double button; otherwise the
        // button and its play icon are hidden.
        if (dialogInfo.containsRewardVideoConfig()) {
            binding.rewardDoubleActionTitle.visibility = View.VISIBLE
            binding.rewardDoubleAction.setOnClickListener {
                if (NClick.isNotFastClick()) {
                    val sceneId = dialogInfo.youthMediaConfig?.media_scene_id ?: ""
                    val mixedAdPositionId = dialogInfo.youthMediaConfig?.media_mixed_position_id
                    // Without a mixed position id no ad is requested, and the toast names this
                    // dialog via classTarget.
                    if (!mixedAdPositionId.isNullOrEmpty()) {
                        // The callback's first argument decides the outcome: only when it is true
                        // does the reward request go out; otherwise showMediaRewardTips is shown
                        // and nothing is claimed.
                        requestMobMixedMedia(
                            sceneId,
                            mixedAdPositionId,
                            true
                        ) { success, _, _ ->
                            if (success) {
                                if ("lucky" == dialogInfo.type) {
                                    // Lucky infos claim through getVideoReward with the info's
                                    // action, and other types call toTurnDouble. Both run through
                                    // RxSchedulers.io_main and, on success, format
                                    // model.items.score into the score text; a score of 50 puts 50
                                    // in place of %d.
                                    val observable = ApiService.getInstance().getVideoReward(dialogInfo.action).compose(RxSchedulers.io_main())
                                    observable.subscribe(
                                        RxSubscriber(
                                            { model: BaseResponseModel<DialogInfoConvert> ->
                                                binding.rewardDoubleScore.text =
                                                    StringUtils.fromHtmlSafe(String.format("恭喜获得%d青豆", model.items.score))
                                                // Cancelling the animation, clearing the view's
                                                // animation and hiding the view stop the pulse and
                                                // leave no double button once a reward is credited.
                                                scaleAnimation?.cancel()
                                                binding.rewardDoubleAction.animation = null
                                                binding.rewardDoubleAction.visibility = View.GONE
                                            },
                                            { e ->
                                                YouthLogger.e("RewardAdDialog", "Error: ${e.message}")
                                                // On an error the button stays visible and pulsing,
                                                // so the user can tap again.
                                                ToastUtils.showToast("青豆翻倍失败，请稍后再试！")
                                            }))
                                } else {
                                    val observable = ApiService.getInstance().toTurnDouble().compose(RxSchedulers.io_main())
                                    observable.subscribe(
                                        RxSubscriber(
                                            { model: BaseResponseModel<DialogInfoConvert> ->
                                                this@RewardDoubleDialog.setOnDismissListener {
                                                    val bundle = android.os.Bundle()
                                                    bundle.putString(
                                                        "data",
                                                        JsonUtils.toJson(model)
                                                    )
                                                    RxStickyBus
                                                        .getInstance()
                                                        .post(
                                                            SampleEvent(
                                                                14,
                                                                bundle
                                                            )
                                                        )
                                                }
                                                binding.rewardDoubleScore.text =
                                                    StringUtils.fromHtmlSafe(String.format("恭喜获得%d金币", model.items.score))
                                                scaleAnimation?.cancel()
                                                binding.rewardDoubleAction.animation = null
                                                binding.rewardDoubleAction.visibility = View.GONE
                                            },
                                            { e ->
                                                YouthLogger.e("RewardAdDialog", "Error: ${e.message}")
                                                ToastUtils.showToast("青豆翻倍失败，请稍后再试！")
                                            }))
                                }
                            } else {
                                ToastUtils.showMediaRewardTips()
                            }
                        }
                    } else {
                        ToastUtils.showToast("广告位配置信息异常，请稍后再试！\nView=$classTarget")
                    }
                }
            }
            // The pulse starts at once, before any tap.
            startScaleAnimation(binding.rewardDoubleAction)
        } else {
            // Cancel does nothing when no animation was ever created.
            scaleAnimation?.cancel()
            binding.rewardDoubleAction.visibility = View.GONE
            binding.rewardDoubleActionPlay.visibility = View.GONE
        }
        // The countdown, the list-flow request and showInternal run last, after every view and
        // listener is set.
        startCloseCountDown()
        checkMobListFlowMediaConfig(dialogInfo)
        showInternal()
    }

    private fun startCloseCountDown() {
        countDownDisposable?.dispose()
        // intervalRange(0, 5, 0, 1, SECONDS) emits 0 to 4 one second apart, starting immediately.
        // The label therefore reads 4, 3, 2, 1, 0, for example 3 at t = 1, and the close button
        // stays hidden meanwhile.
        countDownDisposable = Flowable.intervalRange(0L, 5L, 0L, 1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                binding.rewardDoubleClose.visibility = View.VISIBLE
                binding.rewardDoubleCloseTime.visibility = View.INVISIBLE
            }
            .subscribe({ t ->
                binding.rewardDoubleClose.visibility = View.GONE
                binding.rewardDoubleCloseTime.text = "${4 - t}"
                binding.rewardDoubleCloseTime.visibility = View.VISIBLE
            }, { t ->
                t.printStackTrace()
            })
    }

    private fun checkMobListFlowMediaConfig(dialogInfo: DialogInfoAd) {
        // INVISIBLE rather than GONE keeps the slot's space in the layout while the ad loads, or
        // when none is configured or returned.
        binding.rewardDoubleMedia.mobMediaContainer.visibility = View.INVISIBLE
        val sceneId = dialogInfo.youthMediaConfig?.media_scene_id ?: ""
        val listFlowPositionId = dialogInfo.youthMediaConfig?.media_list_flow_position_id
        // With no list-flow position id no request is made, and the slot stays invisible.
        if (listFlowPositionId.isNullOrEmpty()) {
            return
        }

        // Asks for a single ad at an accepted size of 300 by 268, with the cash-back amount taken
        // from ModuleMediaConfigHelper.
        val slotRequestParams = SlotRequestParams().apply {
            requestCount = 1
            viewAcceptedWidth = 300f
            viewAcceptedHeight = 268f
            mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
        }
        requestMobListFlowMedia(
            sceneId,
            listFlowPositionId,
            false,
            { errorCode, errorMessage ->
                YouthLogger.e(classTarget, "中青看点信息流广告请求失败: PositionId=$listFlowPositionId, Code=$errorCode, Message=$errorMessage")
            },
            {
                YouthLogger.e(classTarget, "中青看点信息流广告请求成功: PositionId=$listFlowPositionId")
                // Only a returned media reaches the display step; on failure the error is logged
                // and the slot stays invisible.
                handleMobListFlowMediaDisplay(it, sceneId)
            },
            slotRequestParams
        )
    }

    private fun handleMobListFlowMediaDisplay(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        // Material ads are laid out by this dialog's own views, template ads render into the
        // template container, and any other read type keeps the slot hidden.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> refreshMaterialView(mobListFlowMedia, sceneId)
            MobListFlowReadType.TYPE_TEMPLATE -> refreshTemplateView(mobListFlowMedia, sceneId)
            else -> binding.rewardDoubleMedia.mobMediaContainer.visibility = View.INVISIBLE
        }
    }

    private fun refreshMaterialView(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        // Shows the container and the material view and hides the template, so only one layout is
        // visible at a time.
        binding.rewardDoubleMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.rewardDoubleMedia.mobMediaMaterial.visibility = View.VISIBLE
        binding.rewardDoubleMedia.mobMediaTemplate.visibility = View.GONE
        // 素材信息流广告图片展示
        if (mobListFlowMedia.image.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardDoubleMedia.mobMediaPicture,
                mobListFlowMedia.image,
                dp2px(4f),
                true
            )
        }
        // 素材信息流广告Marketing展示，若没有数据，隐藏占位
        val marketingWidgetUrl = checkMarketingWidgetUrl(mobListFlowMedia)
        // INVISIBLE keeps the marketing widget's placeholder space when there is no URL.
        if (marketingWidgetUrl.isNullOrEmpty()) {
            binding.rewardDoubleMedia.mobMediaMarketing.visibility = View.INVISIBLE
        } else {
            binding.rewardDoubleMedia.mobMediaMarketing.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(binding.rewardDoubleMedia.mobMediaMarketing, marketingWidgetUrl)
        }
        // 素材信息流广告平台logo展示
        when (mobListFlowMedia.platformName) {
            "KS" -> binding.rewardDoubleMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            "YLH" -> binding.rewardDoubleMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            "BQT" -> binding.rewardDoubleMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            "JZT" -> binding.rewardDoubleMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            "CSJ" -> binding.rewardDoubleMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            else -> binding.rewardDoubleMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
        }
        // 素材信息流广告Icon显示
        if (mobListFlowMedia.icon.isNotEmpty()) {
            // The icon slot uses the icon, falls back to the main image, and is left untouched
            // when both are empty.
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardDoubleMedia.mobMediaIcon,
                mobListFlowMedia.icon,
                4f.dp2px,
                true
            )
        } else if (mobListFlowMedia.image.isNotEmpty()) { // 展示位置无处可展示时，展示主图。
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardDoubleMedia.mobMediaIcon,
                mobListFlowMedia.image,
                4f.dp2px,
                true
            )
        }
        // An empty title or description falls back to a fixed text, so the slot never shows a
        // blank line.
        binding.rewardDoubleMedia.mobMediaTitle.text = mobListFlowMedia.title.ifEmpty {
            "广告推广"
        }
        binding.rewardDoubleMedia.mobMediaDesc.text = mobListFlowMedia.description.ifEmpty {
            "中青看点为您推荐"
        }
        binding.rewardDoubleMedia.mobMediaAction.text = mobListFlowMedia.recommendActionText
        // The show and click callbacks report with the same scene id that was used for the
        // request.
        mobListFlowMedia.setMediaShowListener {
            reportMediaShow(mobListFlowMedia, sceneId)
        }
        mobListFlowMedia.setMediaClickListener {
            reportMediaClick(mobListFlowMedia, sceneId)
        }
        // The container is registered with the material view as its only clickable view; the other
        // two arguments are null and an empty list.
        mobListFlowMedia.registerViewForInteraction(
            binding.rewardDoubleMedia.mobMediaContainer,
            null,
            mutableListOf(
                binding.rewardDoubleMedia.mobMediaMaterial,
            ),
            ArrayList()
        )
    }

    /**
     * Lets the ad render its own layout inside the template container instead of filling this
     * dialog's material views.
     */
    private fun refreshTemplateView(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        binding.rewardDoubleMedia.mobMediaContainer.visibility = View.VISIBLE
        binding.rewardDoubleMedia.mobMediaMaterial.visibility = View.GONE
        binding.rewardDoubleMedia.mobMediaTemplate.visibility = View.VISIBLE
        // removeAllViews clears any template from an earlier fill before the new media is
        // registered.
        binding.rewardDoubleMedia.mobMediaTemplate.removeAllViews()
        mobListFlowMedia.setMediaShowListener {
            reportMediaShow(mobListFlowMedia, sceneId)
        }
        mobListFlowMedia.setMediaClickListener {
            reportMediaClick(mobListFlowMedia, sceneId)
        }
        // Template ads can be closed from inside; closing hides the whole slot but keeps its
        // space.
        mobListFlowMedia.setMediaCloseListener {
            binding.rewardDoubleMedia.mobMediaContainer.visibility = View.INVISIBLE
        }
        // Here the template container is registered with both view lists empty.
        mobListFlowMedia.registerViewForInteraction(binding.rewardDoubleMedia.mobMediaTemplate, null, ArrayList(), ArrayList())
    }

    private fun startScaleAnimation(actionButton: View) {
        //1:设置放大倍数，开始时大小为原始大小，scaleX与scaleY同时从1放大到1.07，四个参数意味相同
        scaleAnimation = ScaleAnimation(
            1f, 1.07f,
            1f, 1.07f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        //2:设置执行动画的时间。
        scaleAnimation!!.duration = 450
        //3:设置重复模式，Animation.REVERSE是反方向重复，Animation.RESTART同方向重复
        scaleAnimation!!.repeatMode = Animation.REVERSE
        //4:设置重复次数，动画结束的时候就会折返回来，如果设置为奇数则变为原始位置，偶数则停在最大放大倍数位置。
        scaleAnimation!!.repeatCount = Animation.INFINITE

        //5:设置动画,开始执行这个动作
        actionButton.setAnimation(scaleAnimation)
        // startAnimation restarts the animation just attached, so a repeated call begins the pulse
        // again from the start.
        actionButton.startAnimation(actionButton.animation)
    }

    companion object {
        /**
         * Each call builds a new dialog, and the private show fills it before displaying it, so
         * callers pass the complete info in one call.
         */
        fun showDialog(activity: Activity, dialogInfoAd: DialogInfoAd) {
            RewardDoubleDialog(activity).show(dialogInfoAd)
        }
    }
}
