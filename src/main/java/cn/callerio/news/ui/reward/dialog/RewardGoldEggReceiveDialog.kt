package cn.callerio.news.ui.reward.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.databinding.DialogDailyWithdrawLuckLotteryResult1Binding
import cn.callerio.news.databinding.DialogDoubleRewardBinding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.event.ShortVideoRewardEvent
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.service.point.sensors.SensorsUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 金蛋奖励到账弹框
 */
class RewardGoldEggReceiveDialog(
    context: Context,
    private val red: Int,
    private val score: Int
) : BaseMobMediaDialog(context) {

    /**
     * Both bindings are lazy, so only the layout picked in onCreate is inflated.
     */
    private val binding1 by lazy { DialogDailyWithdrawLuckLotteryResult1Binding.inflate(layoutInflater) }

    private val binding2 by lazy { DialogDoubleRewardBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A zero or negative red amount uses the coin-only layout. A positive amount uses the
        // layout showing both red and coin amounts.
        if (red <= 0) {
            initDialog(binding1.root)
            binding1.rewardResultText.text = score.toString()
            binding1.actionButton.text = "收下,继续砸金蛋"
            binding1.closeIcon.setOnNotFastClickListener { view ->
                SensorsUtils.trackElementClickEvent("golden_eggs_adv_coin_pop", "golden_eggs_adv_close", "关闭")
                dismiss()
                // Every close or continue path dismisses first, then posts the same event with
                // score, red and 0. Listeners therefore cannot tell which button was used.
                RxStickyBus.getInstance().post(ShortVideoRewardEvent(score.toString(), red.toString(), 0))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            binding1.actionButton.setOnNotFastClickListener { view ->
                SensorsUtils.trackElementClickEvent("golden_eggs_adv_coin_pop", "golden_eggs_adv_continue", "继续砸金蛋")
                dismiss()
                RxStickyBus.getInstance().post(ShortVideoRewardEvent(score.toString(), red.toString(), 0))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            SensorsUtils.trackShowEventByPop("golden_eggs_adv_coin_pop", "金蛋金币广告分成弹窗", "")
        } else {
            initDialog(binding2.root)
            binding2.textTitle.text = "金蛋奖励到账"
            binding2.textRedBox.text = "+${red}"
            binding2.textCoin.text = "+${score}"
            // Parts of the shared double-reward layout that this dialog does not use are hidden.
            binding2.textBottom.visibility = View.GONE
            // The root is made visible explicitly rather than relying on the layout's own state.
            binding2.rootView.visibility = View.VISIBLE
            binding2.imgDismiss.setOnNotFastClickListener { view ->
                SensorsUtils.trackElementClickEvent("golden_eggs_adv_rp_pop", "golden_eggs_adv_close", "关闭")
                dismiss()
                RxStickyBus.getInstance().post(ShortVideoRewardEvent(score.toString(), red.toString(), 0))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            binding2.textCoinLabel.visibility = View.GONE
            binding2.imgVideo.visibility = View.GONE
            binding2.textBtn.text = "收下,继续砸金蛋"
            binding2.textBtn.setOnNotFastClickListener { view ->
                SensorsUtils.trackElementClickEvent("golden_eggs_adv_rp_pop", "golden_eggs_adv_continue", "继续砸金蛋")
                dismiss()
                RxStickyBus.getInstance().post(ShortVideoRewardEvent(score.toString(), red.toString(), 0))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            SensorsUtils.trackShowEventByPop("golden_eggs_adv_rp_pop", "金蛋红包广告分成弹窗", "")
        }
    }
}
