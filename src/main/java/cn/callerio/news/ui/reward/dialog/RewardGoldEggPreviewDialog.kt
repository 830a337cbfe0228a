/*
 * Shows a gold-egg reward preview: the red-packet amount and score from AcceptEggRewardModel,
 * their labels, and a marquee built from withdraw_list. The close button hands the interstitial
 * position to handleDialogCloseAction, which is why onCreate preloads that position up front. The
 * claim-all button dismisses the dialog and requests mixed media. A verified award goes to
 * successRunnable; any other result calls rewardPreAcquire, writes the returned score into the
 * shared model, and calls restScore before showing this same dialog again.
 */
package cn.callerio.news.ui.reward.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.databinding.DialogRewardGoldEggPreviewBinding
import cn.callerio.news.extensions.isPositiveNumber
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.common.bean.YouthMediaExtra
import cn.callerio.news.model.AcceptEggRewardModel
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.event.UpdateEvent
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.utils.ScoreLabelUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.internal.observers.BlockingBaseObserver

class RewardGoldEggPreviewDialog(
    fragmentActivity: FragmentActivity,
    private val model: AcceptEggRewardModel,
    val successRunnable: (YouthMediaExtra) -> Unit
) : BaseMobMediaDialog(fragmentActivity) {

    private val classTarget: String = RewardGoldEggPreviewDialog::class.java.simpleName

    /**
     * Inflated lazily; the first access is initDialog in onCreate, and every later view lookup
     * reuses the same binding.
     */
    private val binding by lazy { DialogRewardGoldEggPreviewBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // Parses red_packet as a Float to pick the red-packet or coin analytics event and layout;
        // a string that fails to parse becomes null before isPositiveNumber sees it.
        val isYuan = model.red_packet?.toFloatOrNull().isPositiveNumber()
        if (isYuan) {
            SensorsUtils.trackShowEventByPop("receive_golden_eggs_rp_pop", "获得金蛋红包奖励弹窗", "")
        } else {
            SensorsUtils.trackShowEventByPop("receive_golden_eggs_coin_pop", "获得金蛋金币奖励弹窗", "")
        }
        binding.redPackText.text = "+${model.red_packet}"
        binding.redPackLabel.text = "+${model.red_packet_label}"
        // INVISIBLE rather than GONE keeps the label's space, so the surrounding layout does not
        // shift when the label is empty.
        binding.redPackLabel.visibility = if (model.red_packet_label.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        ScoreLabelUtils.convertStyle(binding.redPackLabel, model.red_packet_label)
        // The red-packet group is collapsed entirely for coin-only rewards.
        binding.textRedGroup.visibility = if (isYuan) View.VISIBLE else View.GONE
        // Fills the score views from the model; the pre-acquire fallback calls it again after
        // updating the model.
        restScore()

        // The marquee cycles through model.withdraw_list entries.
        val marqueeFactory = MarqueeItemFactory(context)
        marqueeFactory.setData(model.withdraw_list)
        binding.marqueeView.setMarqueeFactory(marqueeFactory)
        binding.marqueeView.startFlipping()

        binding.ivClose.setOnNotFastClickListener { view ->
            val isYuan = model.red_packet?.toFloatOrNull().isPositiveNumber()
            if (isYuan) {
                SensorsUtils.trackElementClickEvent("receive_golden_eggs_rp_pop", "receive_golden_eggs_close", "关闭")
            } else {
                SensorsUtils.trackElementClickEvent("receive_golden_eggs_coin_pop", "receive_golden_eggs_close", "关闭")
            }
            // A missing config gives an empty scene id, while the position id may stay null and is
            // passed on as is.
            val sceneId = model.youthMediaConfig?.media_scene_id ?: ""
            val positionId = model.youthMediaConfig?.media_interstitial_position_id
            handleDialogCloseAction(sceneId, positionId)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.llayoutBtn.setOnNotFastClickListener { view ->
            val isYuan = model.red_packet?.toFloatOrNull().isPositiveNumber()
            if (isYuan) {
                SensorsUtils.trackElementClickEvent("receive_golden_eggs_rp_pop", "receive_golden_eggs_total", "全部领取")
            } else {
                SensorsUtils.trackElementClickEvent("receive_golden_eggs_coin_pop", "receive_golden_eggs_total", "全部领取")
            }
            val mediaSceneId = model.youthMediaConfig?.media_scene_id ?: ""
            val positionId = model.youthMediaConfig?.media_mixed_position_id
            // Without a mixed position id the click only records analytics.
            if (!positionId.isNullOrEmpty()) {
                // Dismissed before the media request so the media can show; the same instance is
                // reused by show() in the fallback.
                dismiss()
                requestMobMixedMedia(
                    sceneId = mediaSceneId,
                    positionId = positionId,
                    showLoading = true,
                    failedCallback = { _, _ -> },
                    awardVerifyCallback = { success, _, extra ->
                        if (success) {
                            successRunnable(extra!!)
                        } else {
                            // Fall back to the pre-acquire reward and refresh the score shown in this dialog
                            val peekExtra = ModuleMediaCacheManager.peekYouthMediaExtra(positionId)
                            ApiService.getInstance().rewardPreAcquire(peekExtra?.toJson())
                                .subscribe(object : BlockingBaseObserver<BaseResponseModel<PreAquireResult>>() {
                                    override fun onNext(t: BaseResponseModel<PreAquireResult>) {
                                        YouthLogger.d("TAG", "" + t.items.toJson())
                                        // The model is updated before restScore, because restScore
                                        // reads model.score and model.score_label.
                                        model.score = t.items.score.toString()
                                        model.score_label = t.items.getLabelStr()
                                        // Broadcasts the pre-acquire result to other listeners on
                                        // the bus.
                                        RxStickyBus.getInstance().post(UpdateEvent(t.items))
                                        restScore()
                                        show()
                                    }

                                    override fun onError(e: Throwable) {
                                        // Errors are only logged, so the dialog stays dismissed.
                                        YouthLogger.d("TAG", e)
                                    }
                                })
                        }
                    }
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Preloads the interstitial position that the close button later passes to
        // handleDialogCloseAction.
        model.youthMediaConfig?.media_interstitial_position_id?.let {
            preloadMobMixedMedia(it)
        }
    }

    private fun restScore() {
        binding.scoreText.text = "+${model.score}"
        binding.scoreLabel.text = "+${model.score_label}"
        binding.scoreLabel.visibility = if (model.score_label.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        ScoreLabelUtils.convertStyle(binding.scoreLabel, model.score_label)
    }

}
