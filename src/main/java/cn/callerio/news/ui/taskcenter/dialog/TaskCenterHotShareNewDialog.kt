/*
 * Shows a timed red-packet popup with the user's name, avatar and configured reward score, plays
 * an entrance animation and, when configured, counts down to an automatic press of the action
 * button. onCreate wires the views and starts the countdown, and the show listener starts
 * showAnim. doButtonAction, reached by a tap or by the countdown, slides the images away,
 * dismisses after 300 ms and navigates with navInfo if present. The countdown disposable and
 * breathing animator are released in onDetachedFromWindow, and attach and button taps report
 * tracking events under windowName.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import cn.callerio.news.MyApp
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogTaskCenterHotShareNewBinding
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.BreatheInterpolator
import cn.callerio.news.utils.UiUtil
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.blankj.utilcode.util.ActivityUtils
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import it.sephiroth.android.library.xtooltip.ViewPropertyAnimatorListener
import java.util.concurrent.TimeUnit

class TaskCenterHotShareNewDialog(activity: Activity, private val navInfo: NavInfo?) :
    BaseDialog(activity) {
    private val binding: DialogTaskCenterHotShareNewBinding by lazy {
        DialogTaskCenterHotShareNewBinding.inflate(layoutInflater)
    }
    /**
     * Shared by the button tap and the countdown so the hide, slide, dismiss and navigate steps
     * run only once per dialog instance; it is never reset.
     */
    var isDoAction = false
    /**
     * Pop-up name sent with the exposure event in onAttachedToWindow and with every element click,
     * tying them together in tracking.
     */
    private val windowName = "task_timing_red_pop"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // On each show the entrance animation starts and the current user_back_time from the
        // sign-in data is saved, falling back to 0 when the sign info or user is missing.
        setOnShowListener {
            showAnim()
            YouthSpUtils.getTaskCenterHotShareBackTime().setValue(
                (TaskCenterDataHelper.signInfoLiveData.getValue()?.user?.user_back_time
                    ?: 0L))
        }
        binding.actionButton.setOnClickListener {
            doButtonAction()
        }
        binding.closeIcon.setOnClickListener {
            dismiss()
            trackElementClick("task_timing_red_close_button", "继续领红包")
        }
        binding.rewardScore.text = AppConfigHelper.getConfig().share_video_guide_score.toString()
        YouthLogger.d("TAG", "MyApp.getUser().nickname "+MyApp.getUser().nickname)
        binding.topUserName.text = MyApp.getUser().nickname
        ImageLoaderHelper.get().load(binding.topImage, MyApp.getUser().avatar)
        startCountDown()
    }

    private fun doButtonAction() {
        if (isDoAction) {
            YouthLogger.d("TAG", "action has execute")
            return
        }
        isDoAction = true
        // Close, hand and action views are hidden first so nothing else can be tapped while the
        // exit animation plays.
        binding.closeIcon.visibility = View.GONE
        binding.handImage.visibility = View.GONE
        binding.actionButton.visibility = View.GONE
        YouthLogger.d(
            "TaskCenterHotShareNewDialog",
            "TaskCenterHotShareNewDialog start close animation "
        )
        binding.hotShareBg.visibility = View.GONE
        // The top block slides up and the bottom image slides down over 800 ms, both offsets
        // derived from the views' own heights.
        binding.topImageLay.animate().translationY(UiUtil.dp2px(-binding.topImageLay.height).toFloat())
            .setDuration(800)
            .start()
        val animator = binding.bottomImage.animate().translationY(UiUtil.dp2px(binding.bottomImage.height).toFloat())
            .setDuration(800)
        val animatorListener = ViewPropertyAnimatorListener()
        animatorListener.doOnEnd {
            YouthLogger.d(
                "TaskCenterHotShareNewDialog",
                "TaskCenterHotShareNewDialog end close animation "
            )
        }
        animator.setListener(animatorListener)
        animator.start()

        // Dismissal is posted 300 ms after the slides start, before the 800 ms animation ends;
        // navigation runs after dismiss and only when navInfo is not null.
        binding.bottomImage.postDelayed({
            dismiss()
            navInfo?.let {
                // When the dialog's context is not an Activity, ActivityUtils.getTopActivity() is passed to NavHelper.nav
                // instead.
                val activity = context as? Activity
                NavHelper.nav(activity ?: ActivityUtils.getTopActivity(), it)
            }
        }, 300)
        trackElementClick("task_timing_red_continue_button", "继续领红包")
    }

    /**
     * Kept as a field, unlike the other animators, so onDetachedFromWindow can cancel it.
     */
    private var breatheScaleAnim: ValueAnimator? = null
    /**
     * Builds one sequence: the red packet scales from 0 to 1 over 650 ms and then reveals the
     * close icon, the action button breathes, and finally the hand guide appears; the sequence and
     * the hand animation go into the inherited animators list.
     */
    private fun showAnim() {
        val set = AnimatorSet()

        //1 中间红包变大
        val spreadOut = AnimatorSet()
        spreadOut.play(
            ObjectAnimator.ofFloat(
                binding.redPacketLayout,
                View.SCALE_X,
                0f,
                1f
            )
        ).with(
            ObjectAnimator.ofFloat(
                binding.redPacketLayout,
                View.SCALE_Y,
                0f,
                1f
            )
        )
        spreadOut.duration = 650
        spreadOut.interpolator = LinearInterpolator()
        spreadOut.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.closeIcon.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })

        //2 领取按钮呼吸灯
        breatheScaleAnim = ObjectAnimator.ofPropertyValuesHolder(
            binding.actionButton,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.8f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.8f, 1f)
        )
        breatheScaleAnim?.duration = 1500
        // repeatCount 3 means four cycles, so the breathing lasts 4 × 1500 = 6000 ms and the hand
        // shows about 6650 ms after the dialog appears.
        breatheScaleAnim?.repeatCount=3
        breatheScaleAnim?.interpolator = BreatheInterpolator()
        set.playSequentially(spreadOut, breatheScaleAnim)

        //3 显示手
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                binding.handImage.visibility = View.VISIBLE
                val animator = AnimUtils.showGuideHeadAnim(binding.handImage, 12, true)
                animators.add(animator)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        set.start()
        animators.add(set)
    }

    /**
     * Disposing the countdown stops further ticks from calling doButtonAction after detach, and
     * the breathing loop is stopped here too.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownDisposable?.dispose()
        breatheScaleAnim?.cancel()
    }

    /**
     * Counts down only when packet_auto_jump is 1, then fires doButtonAction; otherwise the hint
     * text is hidden.
     */
    private fun startCountDown() {
        val time = if (isAutoJump()) 3L else 0L
        if (time > 0) {
            binding.textAutoJump.visibility = View.VISIBLE
            // intervalRange(0, 4, 0, 1s) emits 0, 1, 2, 3 one second apart starting at once, so
            // result runs 3, 2, 1 with the hint updated, and at 0, three seconds in, the button
            // action runs.
            countDownDisposable = Flowable.intervalRange(0, time + 1, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // After the last tick the subscription is disposed and the hint is left
                    // INVISIBLE.
                    countDownDisposable?.dispose()
                    binding.textAutoJump.visibility = View.INVISIBLE
                }.subscribe({ times: Long ->
                    val result = time - times
                    if (result <= 0) {
                        binding.textAutoJump.visibility = View.GONE
                        doButtonAction()
                    } else {
                        binding.textAutoJump.visibility = View.VISIBLE
                        binding.textAutoJump.text = "${result}秒后将自动跳转"
                    }
                }, { throwable: Throwable ->
                    throwable.printStackTrace()
                })
        } else {
            binding.textAutoJump.visibility = View.GONE
        }
    }

    private var countDownDisposable: Disposable? = null

    /**
     * Any packet_auto_jump value other than 1 disables the countdown.
     */
    private fun isAutoJump(): Boolean {
        return AppConfigHelper.getConfig().packet_auto_jump == 1
    }

    /**
     * Tracks the pop-up exposure each time the dialog is attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SensorsUtils.track(SensorPopWindowParam(0, windowName, "定时红包弹窗"))
    }

    /**
     * 上报弹窗内元素的点击
     */
    private fun trackElementClick(elementName: String, elementTitle: String) {
        SensorsUtils.track(SensorPopWindowElementClickParam(0, windowName, elementName, elementTitle))
    }
}
