/*
 * Drives the box from a ShortVideoBox. setData stores the box, and render either starts a
 * one-second CountDownTimer with the reduce prompt or, at zero, shows the open label and shakes
 * the icon. A tap goes to login when logged out; otherwise onBoxClick picks, by the box's state,
 * the reward pre-acquire, the countdown-cutting reward ad or a wait toast. After the ad, the
 * server's answer comes back through setData. Subclasses only supply the four views.
 */
package cn.callerio.news.ui.shortvideo2.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.extensions.toJson
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.model.ShortVideoBox
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoBoxRewardDialog
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.ToastUtils

/**
 * The treasure box floating over the short video pages. While [ShortVideoBox.count_down] runs it
 * shows the time left (and, when reduce_second is set, offers an ad that shortens it); at 0 it
 * shakes and a click opens the reward dialog. The two pages show it with their own layouts.
 */
abstract class BaseShortVideoBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Subclasses may back these with views created after this class's init, so the base class
     * reads them only after construction.
     */
    protected abstract val boxIcon: ImageView
    protected abstract val boxMessage: TextView
    protected abstract val boxPrompt: TextView
    protected abstract val boxPromptView: View

    private val classTarget = javaClass.simpleName
    private var boxData: ShortVideoBox? = null
    private var countDownTimer: CountDownTimer? = null
    private var shakeAnimator: ValueAnimator? = null
    /**
     * Created on the first reduce request and reused by later ones.
     */
    private var mediaLoaderHelper: MobMixedMediaLoaderHelper? = null

    init {
        // A logged-out tap goes to the login model's wxLogin instead. A logged-in tap must pass
        // the fast-click filter and needs a box to be set.
        setOnClickListener {
            if (!MyApp.isLogin()) {
                ZqModel.getLoginModel().wxLogin()
                return@setOnClickListener
            }
            if (NClick.isNotFastClick()) {
                boxData?.let { onBoxClick(it) }
            }
        }
    }

    fun setData(box: ShortVideoBox) {
        boxData = box
        render()
    }

    /** Stops the countdown and the animation and forgets the box (the page's view is going away). */
    fun resetView() {
        countDownTimer?.cancel()
        countDownTimer = null
        stopShake()
        boxData = null
    }

    private fun render() {
        val box = boxData ?: return
        // Any earlier timer is cancelled first, so a new box never leaves two timers writing the
        // label.
        countDownTimer?.cancel()
        val countDown = box.count_down ?: 0L
        if (countDown > 0L) {
            stopShake()
            boxMessage.text = formatCountDown(countDown)
            countDownTimer = object : CountDownTimer(countDown * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Rounded up, so the first tick still shows the full time.
                    boxMessage.text = formatCountDown((millisUntilFinished + 999L) / 1000L)
                }

                // Zeroes count_down on the stored box itself, so the re-render takes the open
                // branch and a later click goes to the reward.
                override fun onFinish() {
                    box.count_down = 0L
                    render()
                }
            }.also { it.start() }
            val reduce = box.reduce_second ?: 0L
            if (reduce > 0L) {
                // Whole minutes from 60 s up, truncated: 120 gives 减2分钟, 90 gives 减1分钟 and 30
                // gives 减30秒.
                boxPrompt.text = if (reduce >= 60L) "点我减${reduce / 60L}分钟" else "点我减${reduce}秒"
                boxPromptView.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the prompt's space, so the box layout does not shift.
                boxPromptView.visibility = View.INVISIBLE
            }
        } else {
            boxMessage.text = "开宝箱领取"
            boxPromptView.visibility = View.INVISIBLE
            startShake()
        }
    }

    private fun onBoxClick(box: ShortVideoBox) {
        val countDown = box.count_down ?: 0L
        // A count of zero or below means the box is open.
        if (countDown <= 0L) {
            // The server's pre-acquired score and label replace the box's, so the dialog shows
            // what will be granted.
            val extra = ModuleMediaCacheManager.peekYouthMediaExtra(box.youthMediaConfig?.media_mixed_position_id ?: "")
            ApiService.getInstance().rewardPreAcquire(extra?.toJson()).youthSubscribe(
                success = { response ->
                    response.items?.let {
                        // The box is changed in place before the dialog reads it.
                        box.next_receive_red_config = it.score.toString()
                        box.next_receive_red_label_config = it.labelStr
                    }
                    ShortVideoBoxRewardDialog(context, box).show()
                },
                failure = { ToastUtils.showToast(it.message) }
            )
        } else if ((box.reduce_second ?: 0L) > 0L) {
            val positionId = box.youthMediaConfig?.media_mixed_position_id
            val activity = findActivity()
            // The ad needs both a position id and an Activity, which is found by unwrapping the
            // context.
            if (positionId.isNullOrEmpty() || activity == null) {
                ToastUtils.showToast("广告位配置异常，请稍后再试！")
                return
            }
            requestReduceMedia(activity, positionId, box.youthMediaConfig?.media_scene_id ?: "")
        } else {
            YouthToastUtils.showToast("倒计时还未结束，请您耐心等待！")
        }
    }

    /** Shows a reward ad; once it is verified the server shortens the countdown and answers the new box. */
    private fun requestReduceMedia(activity: Activity, positionId: String, sceneId: String) {
        val helper = mediaLoaderHelper ?: MobMixedMediaLoaderHelper().also { mediaLoaderHelper = it }
        helper.requestMixedMedia(activity, sceneId, positionId, true, false, { _, _ ->
            ToastUtils.showToast("本次广告请求失败，请稍后再试！")
        }) { rewardVerify, _, _ ->
            if (!rewardVerify) return@requestMixedMedia
            val extra = ModuleMediaCacheManager.peekYouthMediaExtra(positionId)
            ApiService.getInstance().taskCenterReduceTime(extra?.toJson()).youthSubscribe(
                success = { response ->
                    ToastUtils.showToast("已成功减少宝箱${boxData?.reduce_second ?: 0L}秒倒计时时长")
                    response.items?.let { setData(it) }
                },
                failure = { ToastUtils.showToast(it.message) }
            )
        }
    }

    private fun startShake() {
        // A running shake is left alone, so repeated renders at zero do not stack a second
        // animator.
        if (shakeAnimator?.isStarted == true) return
        shakeAnimator = ObjectAnimator.ofFloat(boxIcon, View.ROTATION, 0f, -12f, 12f, -12f, 12f, 0f).apply {
            duration = 800L
            startDelay = 400L
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    private fun stopShake() {
        shakeAnimator?.cancel()
        shakeAnimator = null
        // The icon is set upright again, since cancel leaves the rotation wherever the cycle
        // stopped.
        boxIcon.rotation = 0f
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopShake()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The shake resumes on reattach only for an open box; a counting box has no shake.
        if (boxData != null && (boxData?.count_down ?: 0L) <= 0L) startShake()
    }

    private fun findActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** mm:ss; minutes are not capped at 60. */
    private fun formatCountDown(seconds: Long): String {
        val s = seconds.coerceAtLeast(0L)
        // For example, 3725 s gives 62:05, and a negative value shows as 00:00.
        return String.format("%02d:%02d", s / 60L, s % 60L)
    }
}
