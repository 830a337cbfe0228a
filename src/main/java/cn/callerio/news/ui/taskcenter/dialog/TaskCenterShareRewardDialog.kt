/*
 * Shows a share-reward prompt with a progress bar that fills and then keeps pulsing, and a button
 * that sends the user to the task's destination. onCreate binds the views, empties the bar, builds
 * the two-line title and starts the animation. startAnim chains a one-off fill into an endless
 * pulse through one AnimatorSet. It keeps each animator in a field so onDetachedFromWindow can
 * stop them and drop their listeners when the dialog leaves the window.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.animation.AnimatorSet
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import cn.callerio.news.R
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.databinding.DialogTaskShareRewardBinding
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.ui.homearticle.dialog.HomeBaseDialog
import com.blankj.utilcode.util.SpanUtils

class TaskCenterShareRewardDialog(
    activity: Activity,
    val taskInfo: TaskCenterItemInfo,
) : HomeBaseDialog(activity) {

    private val binding by lazy { DialogTaskShareRewardBinding.inflate(layoutInflater) }

    private var progressAnim: ValueAnimator? = null

    private var progressPulseAnim: ValueAnimator? = null

    private var progressSet: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        initDialog(view)
        binding.imgDismiss.setOnClickListener {
            dismiss()
        }
        // Starts the bar empty, which matches the fill animation's first value of 0.
        binding.progress.progress = 0
        // SpanUtils colours only the segment appended just before setForegroundColor, so only
        // "就差1步" turns red.
        SpanUtils.with(binding.textTitle)
            .append("98%的用户都在“转发赚钱”").append("\n")
            .append("就差1步").setForegroundColor(YouthResUtils.getColor(R.color.color_FF002F))
            .append("你也能拿钱啦")
            .create()
        binding.textBtn.setOnClickListener {
            // Builds the destination from the task's own fields, with an empty string in the fifth
            // position, then closes the dialog.
            NavHelper.nav(
                activity,
                NavInfo.getInfo(
                    taskInfo.jumpType,
                    taskInfo.action,
                    taskInfo.url,
                    taskInfo.title,
                    "",
                    taskInfo.param,
                    taskInfo.title_num,
                    taskInfo.youthMediaConfig
                )
            )
            dismiss()
        }
        startAnim()
    }

    private fun startAnim() {
        // The accelerating fill moves slowly at first and quickly near 800.
        val fillAnim = ObjectAnimator.ofInt(binding.progress, "progress", 0, 800).apply {
            duration = 1500
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                // The tag works as a one-shot flag, so the check icon is set on a single frame.
                // With the default accelerate curve (t squared), 450 of 800 is reached at t =
                // 0.75, about 1125 ms into the fill.
                if ((it.animatedValue as Int) > 450 && binding.imgTwo.tag != true) {
                    binding.imgTwo.tag = true
                    binding.imgTwo.setImageResource(R.drawable.icon_dialog_task_share_reward_check)
                }
            }
        }
        progressAnim = fillAnim

        // Each pulse cycle runs 800 → 600 at the halfway point → 800. It starts at the fill's end
        // value, so the handover does not jump.
        val k1 = Keyframe.ofInt(0f, 800).apply {
            interpolator = AccelerateInterpolator()
        }
        val k2 = Keyframe.ofInt(0.5f, 600).apply {
            interpolator = DecelerateInterpolator()
        }
        val k3 = Keyframe.ofInt(1f, 800).apply {
            interpolator = AccelerateInterpolator()
        }

        val pulseValues = PropertyValuesHolder.ofKeyframe("progress", k1, k2, k3)
        val pulseAnim = ObjectAnimator.ofPropertyValuesHolder(binding.progress, pulseValues).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
        }
        progressPulseAnim = pulseAnim

        // The pulse starts only after the fill ends. Because the pulse repeats forever, the set
        // never finishes on its own.
        progressSet = AnimatorSet().apply {
            playSequentially(fillAnim, pulseAnim)
            start()
        }
    }

    /**
     * Cancels the set first, then pauses each animator and strips its listeners, so the fill's
     * update listener stops touching the binding.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressSet?.cancel()
        progressAnim?.apply {
            pause()
            removeAllUpdateListeners()
            removeAllListeners()
        }
        progressPulseAnim?.apply {
            pause()
            removeAllUpdateListeners()
            removeAllListeners()
        }
    }
}
