/*
 * Shows a gold-egg reward confirmation in one of two layouts, chosen by red. When red is zero or
 * negative, the coin layout shows only the score. Otherwise, the double-reward layout shows both
 * red and score. Every close and continue button records analytics, dismisses the dialog and posts
 * ShortVideoRewardEvent(score, red, 0). The other dialogs are told about the reward only through
 * this event.
 */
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
     * Lazy, so only the binding for the chosen layout is ever inflated.
     */
    private val coinBinding by lazy { DialogDailyWithdrawLuckLotteryResult1Binding.inflate(layoutInflater) }

    private val redPacketBinding by lazy { DialogDoubleRewardBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Example: red = 0, score = 120 shows the coin layout with "120"; red = 5, score = 100
        // takes the else branch.
        if (red <= 0) {
            initDialog(coinBinding.root)
            coinBinding.rewardResultText.text = score.toString()
            coinBinding.actionButton.text = "收下,继续砸金蛋"
            coinBinding.closeIcon.setOnNotFastClickListener { view ->
                SensorsUtils.trackElementClickEvent("golden_eggs_adv_coin_pop", "golden_eggs_adv_close", "关闭")
                dismiss()
                // The event carries score and red as strings, and the third argument is always 0
                // in this dialog.
                RxStickyBus.getInstance().post(ShortVideoRewardEvent(score.toString(), red.toString(), 0))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            coinBinding.actionButton.setOnNotFastClickListener { view ->
                SensorsUtils.trackElementClickEvent("golden_eggs_adv_coin_pop", "golden_eggs_adv_continue", "继续砸金蛋")
                dismiss()
                RxStickyBus.getInstance().post(ShortVideoRewardEvent(score.toString(), red.toString(), 0))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            SensorsUtils.trackShowEventByPop("golden_eggs_adv_coin_pop", "金蛋金币广告分成弹窗", "")
        } else {
            // With red = 5 and score = 100, this branch shows "+5" and "+100".
            initDialog(redPacketBinding.root)
            redPacketBinding.textTitle.text = "金蛋奖励到账"
            redPacketBinding.textRedBox.text = "+${red}"
            redPacketBinding.textCoin.text = "+${score}"
            // The shared double-reward layout has parts this reward does not use; the bottom text
            // is hidden and rootView is explicitly made visible.
            redPacketBinding.textBottom.visibility = View.GONE
            redPacketBinding.rootView.visibility = View.VISIBLE
            redPacketBinding.imgDismiss.setOnNotFastClickListener { view ->
                SensorsUtils.trackElementClickEvent("golden_eggs_adv_rp_pop", "golden_eggs_adv_close", "关闭")
                dismiss()
                RxStickyBus.getInstance().post(ShortVideoRewardEvent(score.toString(), red.toString(), 0))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // The coin label and video icon of the shared layout are hidden as well.
            redPacketBinding.textCoinLabel.visibility = View.GONE
            redPacketBinding.imgVideo.visibility = View.GONE
            redPacketBinding.textBtn.text = "收下,继续砸金蛋"
            redPacketBinding.textBtn.setOnNotFastClickListener { view ->
                SensorsUtils.trackElementClickEvent("golden_eggs_adv_rp_pop", "golden_eggs_adv_continue", "继续砸金蛋")
                dismiss()
                RxStickyBus.getInstance().post(ShortVideoRewardEvent(score.toString(), red.toString(), 0))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // The show event is recorded after the layout and listeners are set, and its pop name
            // differs from the coin branch.
            SensorsUtils.trackShowEventByPop("golden_eggs_adv_rp_pop", "金蛋红包广告分成弹窗", "")
        }
    }
}
