/*
 * Builds a reward popup from an HttpDialogRewardInfo: a title and amount, a close control that can
 * be held back by a seconds countdown, an action button whose behaviour depends on the
 * server-supplied button, and an optional list-flow ad below the content. onCreate fills the views
 * and starts the ad request, and show and executeDialogClose add the popup's show and dismiss
 * tracking around the base dialog. A reward-video button first dismisses the popup and then
 * requests a mixed ad. An award reports the reward and closes the popup. A miss calls the
 * pre-acquire API and shows the popup again with new button text. The countdown subscription is
 * the one piece of state that has to be released, and executeDialogClose does this before
 * delegating to the base class.
 */
package cn.callerio.news.model.mob.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.basic.utils.toJsonOrEmpty
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogRewardCommonBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.extension.checkMarketingWidgetUrl
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.ScoreLabelUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UiUtil
import com.youth.mob.basic.bean.params.SlotRequestParams
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.media.type.listFlow.MobListFlowMedia
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.BlockingBaseObserver
import java.util.concurrent.TimeUnit

/**
 * Can be built directly or through showDialog; every view is driven by dialogRewardInfo, which
 * stays fixed for the dialog's lifetime.
 */
class RewardCommonDialog constructor(
    activity: Activity,
    val dialogRewardInfo: HttpDialogRewardInfo
) : BaseMobMediaDialog(activity) {

    /**
     * Simple class name, used as the log tag and appended to the misconfigured-ad toast.
     */
    private val classTarget = RewardCommonDialog::class.java.simpleName

    /**
     * Inflated on first access, which is the initDialog call in onCreate; touching a view before
     * that triggers the inflation early.
     */
    private val binding: DialogRewardCommonBinding by lazy {
        DialogRewardCommonBinding.inflate(layoutInflater)
    }

    /**
     * Filled in onCreate from the reward info. Together with dialogRewardAction it decides whether
     * the three tracking methods send anything; both stay empty, and so send nothing, until
     * onCreate has run.
     */
    private var dialogAction = ""

    private var dialogRewardAction = ""

    /**
     * Holds the running countdown so it can be replaced on restart and disposed in
     * executeDialogClose.
     */
    var countDownDisposable: Disposable? = null

    companion object {
        /**
         * Convenience entry point that builds the dialog and shows it at once.
         */
        fun showDialog(activity: Activity, dialogRewardInfo: HttpDialogRewardInfo) {
            val dialog = RewardCommonDialog(activity, dialogRewardInfo)
            dialog.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // Copied before any tracking can happen. show() calls super.show() first, which runs
        // onCreate for a new dialog, so statisticDialogShow already sees these values.
        dialogAction = dialogRewardInfo.getAction()
        dialogRewardAction = dialogRewardInfo.index
        //更新：标题
        binding.rewardCommonTitle.text = dialogRewardInfo.title
        //更新：奖励金额
        binding.rewardCommonAwardAmount.text = dialogRewardInfo.score
        //设置：关闭按钮
        initialCloseView(dialogRewardInfo)
        //设置：操作按钮
        initialActionView(dialogRewardInfo)
        //检查：信息流广告
        checkMobListFlowMediaConfig(dialogRewardInfo)
    }

    override fun show() {
        // Every call to show tracks a show, including the re-show after a missed reward video.
        super.show()
        //基础数据埋点：弹窗展示
        statisticDialogShow()
    }

    private fun initialCloseView(dialogRewardInfo: HttpDialogRewardInfo) {
        // The countdown path needs both the flag and a positive second count. A zero or negative
        // value shows the close button at once, and the countdown label stays hidden.
        if (dialogRewardInfo.isShowCoutTime && dialogRewardInfo.second > 0) {
            binding.rewardCommonClose.visibility = View.INVISIBLE
            binding.rewardCommonCountDown.visibility = View.VISIBLE
            //设置倒计时处理逻辑
            handleDialogCountDownAction(dialogRewardInfo.second)
        } else {
            binding.rewardCommonClose.visibility = View.VISIBLE
            binding.rewardCommonCountDown.visibility = View.INVISIBLE
        }
        // The listener is set in both branches, but during a countdown the button only becomes
        // visible when the countdown completes.
        binding.rewardCommonClose.setOnClickListener {
            // A missing media config gives an empty scene id and a null interstitial position id.
            handleDialogCloseAction(dialogRewardInfo.youthMediaConfig?.media_scene_id ?: "", dialogRewardInfo.youthMediaConfig?.media_interstitial_position_id)
        }
    }

    private fun handleDialogCountDownAction(countTime: Long) {
        // Sets the starting number before the first tick, so the label never shows stale text.
        binding.rewardCommonCountDown.text = countTime.toString()
        // Drops any earlier countdown so that two timers never write to the same label.
        countDownDisposable?.dispose()
        // Emits 0..countTime, one per second and starting at once; with countTime 3 the label
        // reads 3, 2, 1, 0 across three seconds, then completion swaps the label for the close
        // button. observeOn comes before doOnComplete, so the view changes run on the main thread.
        countDownDisposable = Flowable.intervalRange(0, countTime + 1, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                binding.rewardCommonClose.visibility = View.VISIBLE
                binding.rewardCommonCountDown.visibility = View.INVISIBLE
            }.subscribe({
                binding.rewardCommonCountDown.text = (countTime - it).toString()
            }, {
                it.printStackTrace()
            })
    }

    private fun initialActionView(dialogRewardInfo: HttpDialogRewardInfo) {
        //设置：按钮文本
        val button = dialogRewardInfo.button
        // Without a server button the label falls back to a plain confirm text.
        binding.rewardCommonAction.text = button?.title ?: "确定"
        //设置：按钮标签
        ScoreLabelUtils.convertButtonStyle(binding.rewardCommonActionLabel, button?.label)
        //设置：按钮点击事件
        binding.rewardCommonAction.setOnClickListener action@{
            // Debounces repeated taps so that one press cannot start two ad requests or
            // navigations.
            if (NClick.isNotFastClick()) {
                // A null button behaves like the close button and skips click tracking.
                if (button == null) {
                    handleDialogCloseAction(dialogRewardInfo.youthMediaConfig?.media_scene_id ?: "", dialogRewardInfo.youthMediaConfig?.media_interstitial_position_id)
                    return@action
                }
                //基础数据埋点：按钮点击
                statisticDialogClick()
                //激励视频按钮
                if (button.isRewardVideoButton()) {
                    val sceneId = dialogRewardInfo.youthMediaConfig?.media_scene_id ?: ""
                    val positionId = dialogRewardInfo.youthMediaConfig?.media_mixed_position_id
                    // Without a mixed position id the popup stays open and only a toast is shown.
                    if (positionId.isNullOrEmpty()) {
                        ToastUtils.showToast("广告位配置信息异常，请稍后再试！\nView=$classTarget")
                    } else {
                        // Hides the popup before the ad plays. It uses dismiss, not
                        // executeDialogClose, so the countdown and dismiss tracking are left for
                        // the award branch.
                        dismiss()
                        // The first callback only logs; the second receives whether the reward was
                        // earned, the click state and the media extra.
                        requestMobMixedMedia(sceneId, positionId, true, false, { _, _ ->
                            YouthLogger.e(classTarget, "追加请求合单广告：Ad=${positionId}")
                        }, { isAward, clickState, mediaExtra ->
                            if (isAward) {
                                // Runs the close bookkeeping first, then sends the reward report
                                // with the ad's extra data.
                                executeDialogClose()
                                reportRewardVideoAward(dialogRewardInfo, mediaExtra)
                            } else {
                                // Looks up the cached extra for this position; if none is cached,
                                // null JSON is sent to the pre-acquire call.
                                val extra = ModuleMediaCacheManager.peekYouthMediaExtra(positionId)
                                ApiService.getInstance().rewardPreAcquire(extra?.toJson()).subscribe(object : BlockingBaseObserver<BaseResponseModel<PreAquireResult>>() {
                                    override fun onNext(response: BaseResponseModel<PreAquireResult>) {
                                        YouthLogger.d("TAG", "${response.items.toJson()}")
                                        // The server-supplied text replaces the button label, and
                                        // show() brings back the popup that was dismissed before
                                        // the ad, tracking a show again. An error only logs, so
                                        // the popup stays hidden in that case.
                                        binding.rewardCommonAction.text = response.items.buttonText
                                        show()
                                    }

                                    override fun onError(e: Throwable) {
                                        YouthLogger.d("TAG", e)
                                    }

                                })
                                //展示“激励视频提示”
                                ToastUtils.showMediaRewardTips()
                            }
                        })
                    }
                } else if (button.isWap() && !button.url.isNullOrEmpty()) {//H5按钮
                    // An H5 button needs a non-empty url. A wap button with an empty url falls
                    // through to the action check below.
                    NavHelper.nav(getActivity(), button)
                    executeDialogClose()
                } else if (!button.action.isNullOrEmpty()) {
                    // Any button with a non-empty action navigates and then closes the popup with
                    // full bookkeeping.
                    NavHelper.nav(getActivity(), button)
                    executeDialogClose()
                } else { //其他按钮
                    // A button with neither a usable url nor an action closes the popup the same
                    // way as the close button.
                    handleDialogCloseAction(dialogRewardInfo.youthMediaConfig?.media_scene_id ?: "", dialogRewardInfo.youthMediaConfig?.media_interstitial_position_id)
                }
            }
        }
    }

    override fun executeDialogClose() {
        // Disposing here stops the countdown from changing views on a closed dialog; clearing the
        // field lets a later restart start cleanly.
        countDownDisposable?.dispose()
        countDownDisposable = null
        //基础数据埋点：弹窗消失
        statisticDialogDismiss()
        // Tracking runs before the base close, while the dialog state is still intact.
        super.executeDialogClose()
    }

    private fun statisticDialogShow() {
        // Only sign-reward popups are tracked. The lucky-reward index is excluded and just logs;
        // every other action sends nothing.
        if (dialogAction == "sign_reward_action") {
            if (dialogRewardAction == "sign_lucky_reward") {
                YouthLogger.i(classTarget, "签到幸运奖励暂不埋点")
            } else {
                SensorsUtils.track(
                    SensorPopWindowParam(
                        pop_window_id = "sign_in_success_pop",
                        pop_windows_name = "签到完成弹窗"
                    )
                )
            }
        }
    }

    private fun statisticDialogClick() {
        // Same gate as the show tracking; it records the button press as a play-video element
        // click on the sign-in success page.
        if (dialogAction == "sign_reward_action") {
            if (dialogRewardAction == "sign_lucky_reward") {
                YouthLogger.i(classTarget, "签到幸运奖励暂不埋点")
            } else {
                SensorsUtils.track(
                    SensorElementClickParam(
                        page_name = "sign_in_success_pop",
                        element_name = "sign_in_success_play_video",
                        element_title = "看视频领奖励"
                    )
                )
            }
        }
    }

    private fun statisticDialogDismiss() {
        // Same gate again; it records the close as an element click, whichever path led to
        // executeDialogClose.
        if (dialogAction == "sign_reward_action") {
            if (dialogRewardAction == "sign_lucky_reward") {
                YouthLogger.i(classTarget, "签到幸运奖励暂不埋点")
            } else {
                SensorsUtils.track(
                    SensorElementClickParam(
                        page_name = "sign_in_success_pop",
                        element_name = "sign_in_success_close",
                        element_title = "签到完成关闭"
                    )
                )
            }
        }
    }

    /**
     * 上报-激励视频-奖励
     */
    private fun reportRewardVideoAward(dialogRewardInfo: HttpDialogRewardInfo, mediaExtra: YouthMediaExtra?) {
        val button = dialogRewardInfo.button
        val rewardAction = button?.reward_action ?: ""
        val sendRewardAction = button?.send_reward_action ?: ""
        // Sends four positional values: reward action, send-reward action, an empty third value
        // and the media extra as JSON. Missing button fields become empty strings.
        ZqModel.loadRewardRequestModel().requestSecondRewardInterface(getActivity(),
            arrayOf(rewardAction, sendRewardAction, "", toJsonOrEmpty(mediaExtra)), true, {
                //上报激励视频奖励成功
                YouthLogger.e(classTarget, "上报激励视频奖励成功: $it")
            }, {
                //上报激励视频奖励失败
                YouthLogger.e(classTarget, "上报激励视频奖励失败: ${it.message}")
                // A failed report is shown to the user as well as logged.
                YouthToastUtils.showToast(it.message)
            })
    }

    /**
     * Hides the ad area first, so it stays gone when there is no position id or the request fails.
     */
    private fun checkMobListFlowMediaConfig(dialogRewardInfo: HttpDialogRewardInfo) {
        //重置：广告控件
        binding.rewardCommonMedia.mobMediaContainer.visibility = View.GONE
        //检查：广告配置
        dialogRewardInfo.youthMediaConfig?.media_list_flow_position_id?.takeIf {
            // An empty position id counts as no ad, and nothing is requested.
            it.isNotEmpty()
        }?.let { positionId ->
            //获取广告配置
            val sceneId = dialogRewardInfo.youthMediaConfig?.media_scene_id ?: ""
            //请求广告参数
            val requestParams = SlotRequestParams().also {
                // Asks for one ad sized 300 by 268 and passes along the configured cash-back
                // amount.
                it.requestCount = 1 //请求数量
                it.viewAcceptedWidth = 300f //广告宽度
                it.viewAcceptedHeight = 268f //广告高度
                it.mediaOrderCashBackAmount = ModuleMediaConfigHelper.loadMediaOrderCashBackAmount()
            } //广告参数
            requestMobListFlowMedia(sceneId, positionId, false, { errorCode, errorMessage ->
                YouthLogger.e(classTarget, "中青看点信息流广告请求失败: PositionId=$positionId, Code=$errorCode, Message=$errorMessage")
            }, { mobListFlowMedia ->
                YouthLogger.e(classTarget, "中青看点信息流广告请求成功: PositionId=$positionId")
                handleMobListFlowMediaDisplay(mobListFlowMedia, sceneId)
            }, requestParams) //广告参数
        }
    }

    private fun handleMobListFlowMediaDisplay(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        // Material ads are drawn by this dialog; template ads supply their own view. Any other
        // read type leaves the ad area hidden.
        when (mobListFlowMedia.getListFlowReadType()) {
            MobListFlowReadType.TYPE_MATERIAL -> {
                refreshMaterialView(mobListFlowMedia, sceneId)
            }
            MobListFlowReadType.TYPE_TEMPLATE -> {
                refreshTemplateView(mobListFlowMedia, sceneId)
            }
            else -> {
                binding.rewardCommonMedia.mobMediaContainer.visibility = View.GONE
            }
        }
    }


    private fun refreshMaterialView(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        // Shows the container and the material layout and hides the template layout, so a previous
        // template ad cannot show through.
        binding.rewardCommonMedia.mobMediaContainer.visibility = View.VISIBLE
        //重置：布局属性
        resetContentLayout(true)
        //显示：素材广告
        binding.rewardCommonMedia.mobMediaMaterial.visibility = View.VISIBLE
        //隐藏：模板广告
        binding.rewardCommonMedia.mobMediaTemplate.visibility = View.GONE
        //刷新：广告封面
        if (mobListFlowMedia.getImage().isNotEmpty()) {
            // The cover is loaded only when the ad has an image URL, with 4dp rounded corners.
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardCommonMedia.mobMediaPicture,
                mobListFlowMedia.getImage(),
                dp2px(4f), true
            )
        }
        //刷新：营销组件
        val marketingUrl = checkMarketingWidgetUrl(mobListFlowMedia)
        // INVISIBLE rather than GONE keeps the marketing slot's space when no widget URL is found.
        if (marketingUrl.isNullOrEmpty()) {
            binding.rewardCommonMedia.mobMediaMarketing.visibility = View.INVISIBLE
        } else {
            binding.rewardCommonMedia.mobMediaMarketing.visibility = View.VISIBLE
            ImageLoaderHelper.get().loadGif(binding.rewardCommonMedia.mobMediaMarketing, marketingUrl)
        }
        //刷新：平台标识
        when (mobListFlowMedia.getPlatformName()) {
            "KS" -> binding.rewardCommonMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            "BQT" -> binding.rewardCommonMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            "CSJ" -> binding.rewardCommonMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            "JZT" -> binding.rewardCommonMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            "YLH" -> binding.rewardCommonMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            else -> binding.rewardCommonMedia.mobMediaPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
        }
        //刷新：广告图标
        if (mobListFlowMedia.getIcon().isNotEmpty()) {
            // The icon falls back to the cover image when the ad has no icon, and stays unchanged
            // when it has neither.
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardCommonMedia.mobMediaIcon,
                mobListFlowMedia.getIcon(),
                4f.dp2px, true
            )
        } else if (mobListFlowMedia.getImage().isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.rewardCommonMedia.mobMediaIcon,
                mobListFlowMedia.getImage(),
                4f.dp2px, true
            )
        }
        //刷新：广告标题
        binding.rewardCommonMedia.mobMediaTitle.text =
            mobListFlowMedia.getTitle().ifEmpty { "广告推广" }
        //刷新：广告描述
        binding.rewardCommonMedia.mobMediaDesc.text =
            mobListFlowMedia.getDescription().ifEmpty { "中青看点为您推荐" }
        //刷新：广告交互按钮
        binding.rewardCommonMedia.mobMediaAction.text =
            mobListFlowMedia.getRecommendActionText()
        //设置：广告曝光回调
        mobListFlowMedia.setMediaShowListener {
            //中青看点-上报信息流广告-展示
            reportMediaShow(mobListFlowMedia, sceneId)
        }
        //设置：广告点击回调
        mobListFlowMedia.setMediaClickListener {
            //中青看点-上报信息流广告-点击
            reportMediaClick(mobListFlowMedia, sceneId)
        }
        //注册：点击交互
        val container = binding.rewardCommonMedia.mobMediaContainer
        // Only the material block is registered as a clickable area, and the creative list is left
        // empty.
        val clickViews = arrayListOf<View>(
            binding.rewardCommonMedia.mobMediaMaterial//点击区域
        )
        val creativeViews = arrayListOf<View>()
        mobListFlowMedia.registerViewForInteraction(container, null, clickViews, creativeViews)
    }

    private fun refreshTemplateView(mobListFlowMedia: MobListFlowMedia, sceneId: String = "") {
        // Mirrors the material path, but clears the template container first so views from an
        // earlier template ad are not stacked.
        binding.rewardCommonMedia.mobMediaContainer.visibility = View.VISIBLE
        //重置：布局属性
        resetContentLayout(true)
        //隐藏：素材广告
        binding.rewardCommonMedia.mobMediaMaterial.visibility = View.GONE
        //显示：模板广告
        binding.rewardCommonMedia.mobMediaTemplate.visibility = View.VISIBLE
        //重置：模板广告
        binding.rewardCommonMedia.mobMediaTemplate.removeAllViews()
        //设置：广告曝光回调
        mobListFlowMedia.setMediaShowListener {
            //上报-信息流广告-展示
            reportMediaShow(mobListFlowMedia, sceneId)
        }
        //设置：广告点击回调
        mobListFlowMedia.setMediaClickListener {
            //上报-信息流广告-点击
            reportMediaClick(mobListFlowMedia, sceneId)
        }
        //设置：广告关闭回调
        mobListFlowMedia.setMediaCloseListener {
            //隐藏广告布局
            binding.rewardCommonMedia.mobMediaContainer.visibility = View.GONE
        }
        //注册：广告视图
        val container = binding.rewardCommonMedia.mobMediaTemplate
        // Template ads handle their own clicks, so both view lists are passed empty.
        val clickViews = arrayListOf<View>()
        val creativeViews = arrayListOf<View>()
        mobListFlowMedia.registerViewForInteraction(container, null, clickViews, creativeViews)
    }

    private fun resetContentLayout(isShowAd: Boolean) {
        // True removes the top margin; false sets 140dp. Every call in this dialog passes true, so
        // the content sits flush at the top whenever an ad is shown.
        val marginTop = if (isShowAd) 0 else UiUtil.dp2px(140)
        val layoutParams = binding.rewardCommonContainer.layoutParams
        // Each branch sets the same topMargin through the matching layout-params type, so the
        // result is the same whichever parent holds the container.
        when (layoutParams) {
            is LinearLayout.LayoutParams -> {
                binding.rewardCommonContainer.updateLayoutParams<LinearLayout.LayoutParams> {
                    topMargin = marginTop
                }
            }
            is RelativeLayout.LayoutParams -> {
                binding.rewardCommonContainer.updateLayoutParams<RelativeLayout.LayoutParams> {
                    topMargin = marginTop
                }
            }
            is ConstraintLayout.LayoutParams -> {
                binding.rewardCommonContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = marginTop
                }
            }
            is FrameLayout.LayoutParams -> {
                binding.rewardCommonContainer.updateLayoutParams<FrameLayout.LayoutParams> {
                    topMargin = marginTop
                }
            }
            else -> {
                binding.rewardCommonContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = marginTop
                }
            }
        }
    }

}
