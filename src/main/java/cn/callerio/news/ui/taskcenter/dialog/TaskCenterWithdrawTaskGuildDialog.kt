/*
 * Shows a return-user withdrawal guide overlay that only counts as valid while HomeActivity is on
 * its task tab. onCreate loads two images, makes a tap dismiss the overlay, schedules an automatic
 * dismiss after five seconds and records the user's back time. dismiss is overridden to play a 375
 * ms fade-and-shrink first. It calls the base dismiss only when that animation ends, and at that
 * point it saves a second back-time value.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.databinding.DialogReturnUserWithdrawTaskGuildLayoutBinding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.service.point.sensors.bean.base.SensorLayerWindowParam
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.ui.taskcenter.view.TaskCenter7DaySignView
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * 提现弹框引导弹框
 */
class TaskCenterWithdrawTaskGuildDialog(activity: Context) : BaseDialog(activity) {

    private val binding by lazy { DialogReturnUserWithdrawTaskGuildLayoutBinding.inflate(LayoutInflater.from(context)) }

    /**
     * Drives the exit animation from 0 to 1; while it runs, further dismiss calls return early.
     */
    private val animator = ObjectAnimator.ofFloat(0F, 1F)

    // Same instance for posting and removing, so the delayed dismiss can be cancelled
    private val delayedDismiss = Runnable { dismiss() }

    override fun isValid(): Boolean {
        return (context as? HomeActivity)?.currentInTaskFragment() == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // No window dim; the root background acts as the dark backdrop and fades out in dismiss.
        window?.attributes?.dimAmount = 0F
        ImageLoaderHelper.get().load(
            binding.head,
            "https://assets.example/app-res/1691981510043.webp"
        )
        ImageLoaderHelper.get().load(
            binding.content,
            "https://assets.example/app-res/1692252308897.png"
        )
        binding.root.setOnNotFastClickListener {
            dismiss()
        }
        binding.root.postDelayed(delayedDismiss, 5_000L)
        YouthSpUtils.returnUserWithdrawTaskGuildBackTime.value =
            TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
    }

    override fun dismiss() {
        if (animator.isRunning) {
            return
        }
        // Keeps the five-second timer and the tap handler from starting a second exit while this
        // one plays.
        binding.root.removeCallbacks(delayedDismiss)
        binding.root.setOnClickListener(null)
        animator.addUpdateListener {
            val time = 5F
            val pivot = 0.46F
            val duration = 9F
            val value = it.animatedValue as Float
            val dismissTime = value * duration
            // The header fades from 0.8 to 0 over the first 5/9 of the animation: at value 0.5, (5
            // − 4.5) / 5 × 0.8 gives 0.08, and from about 208 ms it stays at 0.
            val head = ((time - dismissTime) / time * 0.8F).coerceAtLeast(0F)
            binding.head.alpha = head
            // Backdrop alpha follows the header, starting at 204 of 255.
            binding.root.setBackgroundColor(Color.argb((head * 255).toInt(), 0, 0, 0))
            // Scale works out to 1 − value, shrinking the content to nothing around a point 46%
            // down its height.
            val scale = (duration - dismissTime) / duration
            binding.content.pivotY = pivot * binding.content.measuredHeight
            binding.content.scaleX = scale
            binding.content.scaleY = scale
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                YouthSpUtils.returnUserReadGuildBackTime.value =
                    TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
                super@TaskCenterWithdrawTaskGuildDialog.dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.duration = 375L
        animator.start()
        // Triggered as the exit starts, not when it ends.
        TaskCenter7DaySignView.tryExecuteAnimator()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reports an exposure event each time the dialog is attached to a window.
        SensorLayerWindowParam(
            page_title = "回归提现引导蒙层",
            page_name = "return_withdrawal_guide_layer"
        ).track()
    }

    companion object {

        private const val TAG = "TaskCenterWithdrawTaskGuildDialog"
    }
}
