/*
 * Shows a short reward notice that spins its background and closes itself after 3000 ms. The show
 * overloads set the reward text. The overridden show and dismiss set
 * StaticVariable.isShowJiliVideoRewardDialog to true when the dialog shows and to false when it is
 * dismissed, and dismiss also runs an optional one-time callback.
 */
package cn.callerio.news.model.mob.dialog

import android.app.Activity
import android.content.Context

import cn.callerio.news.R
import cn.callerio.news.databinding.DialogRewardPromptBinding
import cn.callerio.news.model.http.HttpDialogRewardInfo
import cn.callerio.news.ui.homearticle.dialog.HomeBaseDialog
import cn.callerio.news.ui.homearticle.dialog.StaticVariable
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.StringUtils

class RewardPromptDialog(context: Context) : HomeBaseDialog(context) {

    private val binding by lazy {
        DialogRewardPromptBinding.inflate(layoutInflater)
    }

    var dismissCallback: (() -> Unit)? = null

    init {
        initDialog(binding.root)
    }

    /**
     * The text follows a set priority: score first, then red_packet (which also swaps the icon),
     * then desc as HTML. For example, a score of "10" shows "+10" with the fixed unit suffix. If
     * all three are empty, the layout's default text stays.
     */
    fun show(dialogRewardInfo: HttpDialogRewardInfo) {
        val desc = dialogRewardInfo.desc
        val score = dialogRewardInfo.score
        val redPacket = dialogRewardInfo.red_packet
        if (score.isNotEmpty()) {
            binding.tvRewardPromptCoin.text = "+$score" + "青豆"
        } else if (redPacket.isNotEmpty()) {
            binding.rewardTypeImage.setImageResource(R.drawable.icon_dialog_red_with_draw_task_time_center)
            binding.tvRewardPromptCoin.text = "+$redPacket" + "红包"
        } else if (desc.isNotEmpty()) {
            binding.tvRewardPromptCoin.text = StringUtils.fromHtmlSafe(desc)
        }
        AnimUtils.rotationAnimated(binding.ivRewardPromptBackground, 3000)
        // The dismiss delay matches the length of the rotation, so the dialog closes as the spin
        // ends.
        binding.ivRewardPromptBackground.postDelayed({
            dismiss()
        }, 3000)
        show()
    }

    fun show(score: String) {
        // An empty score returns without showing the dialog, so a dismissCallback set through
        // showDialog never runs.
        if (score.isEmpty()) {
            return
        }
        binding.tvRewardPromptCoin.text = "+$score" + "青豆"
        AnimUtils.rotationAnimated(binding.ivRewardPromptBackground, 3000)
        binding.ivRewardPromptBackground.postDelayed({
            dismiss()
        }, 3000)
        show()
    }

    override fun show() {
        super.show()
        StaticVariable.isShowJiliVideoRewardDialog = true
    }

    override fun dismiss() {
        super.dismiss()
        StaticVariable.isShowJiliVideoRewardDialog = false
        // The callback is cleared before it is invoked, so a second dismiss call cannot run it
        // again.
        val callback = dismissCallback
        dismissCallback = null
        callback?.invoke()
    }

    companion object {
        fun showDialog(activity: Activity, dialogRewardInfo: HttpDialogRewardInfo) {
            RewardPromptDialog(activity).show(dialogRewardInfo)
        }

        fun showDialog(activity: Activity, score: String) {
            RewardPromptDialog(activity).show(score)
        }

        fun showDialog(activity: Activity, score: String, dismissCallback: (() -> Unit)? = null) {
            RewardPromptDialog(activity).apply {
                this.dismissCallback = dismissCallback
            }.show(score)
        }
    }

}
