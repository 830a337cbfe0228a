/*
 * Shows a popup that cannot be dismissed from outside and tracks how close the user's score is to
 * the withdrawal threshold in withdrawParams. The init block renders once from the cached user
 * score. It renders again on every UserAccountChangeEvent from the sticky bus, which is tied to
 * the activity lifecycle, and each render goes through updateUi. When the score reaches the
 * threshold, updateUi starts a looping highlight animation and audio once, and a tap then opens
 * the pay-wait dialog. valueAnimator is shared by the close button, back handling and the pay-wait
 * callback, and each of these cancels it before the popup goes away.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.getDp2px
import cn.callerio.news.databinding.DialogTaskWithdrawProgressBinding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.event.UserAccountChangeEvent
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.musci.CustomMusicManager
import cn.callerio.news.ui.homearticle.dialog.HomeNewUserPayWaitDialog
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.utils.RxStickyBus
import cn.callerio.news.utils.ToastUtils
import razerdp.basepopup.BasePopupWindow

class TaskCenterWithdrawProgressDialog(val activity: FragmentActivity, private val withdrawParams: WithdrawParams) :
    BasePopupWindow(activity) {
    /**
     * Stays null until the threshold is first reached; being non-null is what stops later score
     * events from restarting the audio and animation.
     */
    private var valueAnimator: ValueAnimator? = null
    private lateinit var binding: DialogTaskWithdrawProgressBinding

    init {
        // Binds to contentView, so every view the binding expects must exist in
        // dialog_task_withdraw_progress.
        binding = DialogTaskWithdrawProgressBinding.bind(contentView)
        setBackgroundColor(Color.TRANSPARENT)
        isOutSideDismiss = false
        isOutSideTouchable = true
        RxStickyBus.getInstance().toObservable(
            activity.lifecycle,
            UserAccountChangeEvent::class.java
        ) {
            updateUi(it.totalScore)
        }
        updateUi(MyApp.getUser().score.toIntOrZero())
        binding.close.setOnNotFastClickListener {
            valueAnimator?.cancel()
            dismiss()
        }
    }

    private fun updateUi(curScore: Int) {
        val score = withdrawParams.score
        binding.price.text =
            YouthSpanString.apply {
                append("¥") {
                    textSize(11.getDp2px())
                }
                // The amount is score divided by 10000, so a threshold score of 3000 shows ¥0.3.
                append((score / 10000f).toString())
            }

        binding.tips.text = if (curScore >= score) {
            "立即提现>"
        } else {
            "再赚${(score - curScore)}"
        }
        val progress = binding.progress
        val layoutParams = progress.layoutParams as ConstraintLayout.LayoutParams
        // Bar width is the fraction of the threshold reached, capped at full: 1500 of 3000 gives
        // 0.5, and 4500 of 3000 gives 1.
        layoutParams.matchConstraintPercentWidth = (curScore.toFloat() / score).coerceAtMost(1f)
        progress.layoutParams = layoutParams
        // The click handler is set again on each update so it compares against the latest
        // curScore.
        binding.root.setOnNotFastClickListener {
            if (score > curScore) {
                ToastUtils.showToast("再赚${score - curScore}青豆即可微信提现")
            } else {
                // Reached only when the threshold is met; the pay-wait dialog's callback also
                // stops the animation and closes this popup.
                TaskCenterDataHelper.newcomerGuideConfig.requestOrCache()
                    .subscribe({
                        it?.apply {
                            HomeNewUserPayWaitDialog.newInstance(
                                activity,
                                it,
                                withdrawParams
                            ) {
                                valueAnimator?.cancel()
                                dismiss()
                            }.show()
                        }
                    }, {
                        ToastUtils.showToast(it.message)
                    })
            }
        }
        if (curScore >= score && valueAnimator == null) {
            val withdrawAudioUrl = AppConfigHelper.getConfig().withdraw_audio_url
            CustomMusicManager.instance().run {
                stop()
                prepare(withdrawAudioUrl, mapOf(), false, 1.0f, true, null)
            }
            // The light slides diagonally from 0 to 68dp on both axes and restarts every second
            // until cancelled.
            valueAnimator = ValueAnimator.ofFloat(0f, 68.getDp2px().toFloat())
                .apply {
                    addUpdateListener {
                        binding.light.translationX = (it.animatedValue as Float)
                        binding.light.translationY = binding.light.translationX
                    }
                }
            binding.light.translationX = 0f
            binding.light.translationY = binding.light.translationX
            binding.light.visibility = View.VISIBLE
            valueAnimator?.run {
                repeatCount = ValueAnimator.INFINITE
                duration = 1000
            }
            valueAnimator?.start()
        }
    }


    override fun onCreateContentView(): View {
        return createPopupById(R.layout.dialog_task_withdraw_progress)
    }



    override fun onBackPressed(): Boolean {
        super.onBackPressed()
        // Back is also passed to the hosting activity, and returning true marks the event
        // consumed.
        activity.onBackPressed()
        valueAnimator?.cancel()
        return true
    }
}
