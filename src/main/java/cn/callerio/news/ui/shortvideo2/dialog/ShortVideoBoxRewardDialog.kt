/*
 * Shows the short-video treasure-box reward popup, filling in the next reward and today's
 * remaining chances from a ShortVideoBox. Tapping the button dismisses the popup and asks the base
 * media dialog for a mixed ad. After the ad's award check, it either claims the reward and opens
 * ShortVideoBoxRewardGetDialog, or fetches the next reward in advance, writes it into boxData and
 * shows this same instance again. Sensors events record when the popup is shown, closed and
 * clicked, and fromType picks the type label they send.
 */
package cn.callerio.news.ui.shortvideo2.dialog

import android.content.Context
import android.os.Bundle
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.databinding.DialogShortVideoRewardBinding
import cn.callerio.news.extensions.toStringOrEmpty
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.ShortVideoBox
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.littlevideo.LittleVideoTabFragment
import cn.callerio.news.ui.shortvideo2.ShortVideoFragment
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.ScoreLabelUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import io.reactivex.internal.observers.BlockingBaseObserver

class ShortVideoBoxRewardDialog(
        context: Context,
        boxData: ShortVideoBox,
        val fromType: Int = 0//0:短视频样式 1:是任务中心的弹窗样式
) : BaseMobMediaDialog(context) {

    /**
     * Inflated lazily on first access in onCreate, and its root is handed to initDialog before any
     * view inside it is configured.
     */
    val binding by lazy {
        DialogShortVideoRewardBinding.inflate(layoutInflater)
    }
    /**
     * Mutable state shared by the flow. The prefetch branch overwrites its reward fields so that
     * restScoreView can redraw them. It is assigned in the init block, because the constructor
     * parameter of the same name is not visible inside methods.
     */
    private val boxData: ShortVideoBox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        binding.textMoney.setTypeface(FontsUtils.getJDTypeface())
        binding.imgDismiss.setOnClickListener { v ->
            sensorClose()
            // The scene id falls back to an empty string when no media config exists, while the
            // interstitial position id is passed on as-is, possibly null.
            handleDialogCloseAction(
                    boxData.youthMediaConfig?.media_scene_id ?: "",
                    boxData.youthMediaConfig?.media_interstitial_position_id
            )
        }
        binding.llayoutBtn.setOnClickListener {
            sensorBtnClick()
            callOnClickButton()
        }
        // Surplus 3 renders as "今日仅剩3次机会", with only the count part coloured.
        restScoreView()
        binding.textAllCount.text = StringUtils.fromHtml("今日仅剩<font color='#FFE37B'>" + this.boxData.surplus + "次</font>机会")
        binding.textBtn.text = this.boxData.button_text
    }

    private fun restScoreView() {
        // The text is the server string with a plus prefix, so a config of "50" shows as "+50".
        binding.textMoney.text = "+" + this.boxData.next_receive_red_config
        ScoreLabelUtils.convertStyle(binding.textMoneyLabel, this.boxData.next_receive_red_label_config)
    }

    private fun callOnClickButton() {
        //根据后端配置请求对应的中青看点广告位，再根据awardVerify返回，弹窗或者直接调用奖励接口
        val mediaSceneId = boxData.youthMediaConfig?.media_scene_id ?: ""
        val positionId = boxData.youthMediaConfig?.media_mixed_position_id
        // A null or empty mixed position id stops here before dismiss, so the popup stays on
        // screen and only a toast appears.
        if (positionId.isNullOrEmpty()) {
            ToastUtils.showToast("广告位配置为空，请您稍后再试~")
            return
        }
        // The popup is dismissed before the ad loads, and the prefetch branch later calls show()
        // on this same instance to bring it back.
        dismiss()
        requestMobMixedMedia(
                sceneId = mediaSceneId,
                positionId = positionId,
                showLoading = true,
                failedCallback = { errorCode, errorMessage ->
                    YouthLogger.e(TAG,"中青看点混合类型广告请求失败: PositionId=$positionId, Code=$errorCode, Message=$errorMessage")
                    ToastUtils.showToast("本次广告请求失败，请您稍后再试！\nPositionId=$positionId")
                },
                awardVerifyCallback = { awardVerify, _, mediaExtra ->
                    if (awardVerify) {
                        // When awardVerify is true the reward is claimed at once; the other branch
                        // re-offers the box instead of paying out.
                        requestReward(mediaExtra)
                    } else {
                        // 预取下一次奖励配置并重新展示弹窗
                        val mediaExtraData = ModuleMediaCacheManager.peekYouthMediaExtra(positionId)
                        // Sends the cached extra for this position as JSON, or null when nothing
                        // is cached for it.
                        ApiService.getInstance().rewardPreAcquire(mediaExtraData?.toJson())
                                .subscribe(object : BlockingBaseObserver<BaseResponseModel<PreAquireResult>>() {
                                    public override fun onNext(httpRewardInfo: BaseResponseModel<PreAquireResult>) {
                                        YouthLogger.d(TAG,httpRewardInfo.items.toJson())
                                        // A prefetched score of 30 is stored as "30", and
                                        // restScoreView then shows "+30" with the new label.
                                        boxData.next_receive_red_config = httpRewardInfo.items.score.toString()
                                        boxData.next_receive_red_label_config = httpRewardInfo.items.getLabelStr()
                                        restScoreView()
                                        // Showing the popup again attaches its window again, so
                                        // onAttachedToWindow sends another display event.
                                        show()
                                    }

                                    override fun onError(e: Throwable) {
                                        // A failed prefetch is only logged, and the popup stays
                                        // dismissed.
                                        YouthLogger.d(TAG,e)
                                    }
                                })
                        // This tip appears as soon as the prefetch is subscribed, without waiting
                        // for its result.
                        ToastUtils.showMediaRewardTips()
                    }
                }
        )
    }

    private fun requestReward(mediaExtra: YouthMediaExtra?) {
        // Claims the reward under the small_video_treasure_box key, with the ad's extra data
        // serialized into the last argument.
        ApiService.getInstance().toGetReward2(
                "small_video_treasure_box",
                null, null,
                null,null,
                mediaExtra.toJson()
        ).youthSubscribe(
                {
                    // Both fragments' shared lastClickTime fields get the same current timestamp.
                    ShortVideoFragment.lastClickTime = System.currentTimeMillis()
                    LittleVideoTabFragment.lastClickTime = System.currentTimeMillis()
                },
                { httpRewardInfo ->
                    UserCenterHelper.updateUserAccount(
                            httpRewardInfo.items.total_red,
                            httpRewardInfo.items.total_score
                    )
                    // Account totals are updated first, then the result popup opens and receives
                    // fromType so it keeps the same style.
                    ShortVideoBoxRewardGetDialog(
                            context,
                            httpRewardInfo.items.red_packet.toStringOrEmpty(),
                            httpRewardInfo.items.red_packet_str.toStringOrEmpty(),
                            httpRewardInfo.items.score.toStringOrEmpty(),
                            httpRewardInfo.items.total_score.toStringOrEmpty(),
                            fromType
                    ).show()
                },
                {
                    // The error code is appended to the failure toast.
                    YouthToastUtils.showToast("奖励领取失败，请稍后再试~\nErrorCode=${it.errorCode}")
                }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Sends the display event, labelled task center when fromType is 1 and short video for any
        // other value.
        SensorPopWindowParam(
                modular_id = "little_video_trebox_award_pop",
                modular_name = "小视频宝箱奖励弹窗",
                type = if (fromType==1) "任务中心" else "小视频"
        ).track()
    }

    /**
     * Close-button event. It shares modular_id and the fromType rule with the other two events,
     * and differs only in element name and button text.
     */
    fun sensorClose(){
        SensorPopWindowElementClickParam(
                modular_id = "little_video_trebox_award_pop",
                modular_name = "little_video_trebox_award_close_button",
                btn_name = "弹窗关闭",
                type = if (fromType==1) "任务中心" else "小视频"
        ).track()
    }

    private fun sensorBtnClick(){
        SensorPopWindowElementClickParam(
                modular_id = "little_video_trebox_award_pop",
                modular_name = "little_video_trebox_award_open_button",
                btn_name = "领红包",
                type = if (fromType==1) "任务中心" else "小视频"
        ).track()
    }

    companion object {

        private const val TAG = "ShortVideoBoxRewardDialog"
    }

    /**
     * Copies the constructor argument into the property that every method reads and that the
     * prefetch branch mutates.
     */
    init {
        this.boxData = boxData
    }
}
