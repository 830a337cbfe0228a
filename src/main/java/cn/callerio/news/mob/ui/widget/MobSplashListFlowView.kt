/*
 * Shows one list-flow ad as a full-screen splash, either as a self-built material layout or inside
 * a template container, and calls splashCloseListener once when the splash should end.
 * checkMaterialReadType is the entry point: it hooks the activity lifecycle, wires the skip
 * button, fills the view by read type and starts a five-second countdown. The splash can close
 * from the skip button, the template's close callback, the countdown finishing while not paused,
 * or a resume after an ad click or after the countdown ran out. The invokedCloseListener flag is
 * shared by all these paths, so only the first one fires the listener. The clicked, paused and
 * countDownValue fields link the media callbacks, the timer and the lifecycle observer; release
 * drops the listener, observer, timer and animation once the view is done.
 */
package cn.callerio.news.mob.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import cn.callerio.news.R
import cn.callerio.news.basic.ext.getLifecycleOrNull
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.MobMaterialSplashBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.mob.extension.reportMediaClick
import cn.callerio.news.mob.extension.reportMediaShow

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.mob.basic.media.helper.listener.MobMediaVideoPlayListener
import com.youth.mob.basic.media.listFlow.bean.MobListFlowReadType
import com.youth.mob.basic.media.listFlow.bean.MobMaterialShowType
import com.youth.mob.media.type.listFlow.MobListFlowMedia

class MobSplashListFlowView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private val classTarget = MobSplashListFlowView::class.java.simpleName
    private val binding = MobMaterialSplashBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Once-only close guard; no code here sets it back to false, so a second checkMaterialReadType
     * call cannot fire the listener again.
     */
    private var invokedCloseListener = false
    private var clicked = false
    /**
     * Set on ON_PAUSE and cleared on ON_RESUME, so a countdown that ends in the background leaves
     * the close to the resume handler.
     */
    private var paused = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Whole seconds left on the countdown; onFinish sets it to 0, which the resume handler reads
     * as "time is up".
     */
    private var countDownValue = 5
    private var animatorSet: AnimatorSet? = null
    private var observedLifecycle: Lifecycle? = null
    private var lifecycleObserver: LifecycleEventObserver? = null
    var splashCloseListener: (() -> Unit)? = null

    fun checkMaterialReadType(
        activity: Activity,
        mobListFlowMedia: MobListFlowMedia,
        limitClickArea: Boolean
    ) {
        // Each call replaces the observer left on the activity lifecycle by an earlier call.
        lifecycleObserver?.let { observedLifecycle?.removeObserver(it) }
        // If no lifecycle is found, the observer below is built but never added, and only the
        // buttons, template close and countdown can end the splash.
        observedLifecycle = activity.getLifecycleOrNull()
        lifecycleObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                paused = false
                mobListFlowMedia.resume()
                // For example, the user taps the ad at 3s and opens its landing page; on return
                // clicked is true, so the splash closes. Likewise, if the countdown ended while
                // paused, countDownValue is 0 and the resume closes it.
                if (clicked || countDownValue <= 0) {
                    if (!invokedCloseListener) {
                        invokedCloseListener = true
                        splashCloseListener?.invoke()
                        YouthLogger.e(classTarget, "响应开屏物料广告关闭，生命周期改变")
                    }
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                paused = true
            }
        }
        lifecycleObserver?.let { observedLifecycle?.addObserver(it) }
        binding.clMaterialSplashAction.setOnClickListener {
            if (!invokedCloseListener) {
                invokedCloseListener = true
                splashCloseListener?.invoke()
                YouthLogger.e(classTarget, "响应开屏物料广告关闭，跳过按钮触发")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Any other read type fills nothing, but the countdown below still starts.
        when (mobListFlowMedia.listFlowReadType) {
            MobListFlowReadType.TYPE_MATERIAL -> refreshSplashMaterialView(mobListFlowMedia, limitClickArea)
            MobListFlowReadType.TYPE_TEMPLATE -> refreshMaterialTemplate(mobListFlowMedia)
            else -> {}
        }
        initialCountDownTimer()
    }

    private fun refreshSplashMaterialView(
        mobListFlowMedia: MobListFlowMedia, limitClickArea: Boolean
    ) {
        binding.flSplashMaterialContainer.visibility = View.VISIBLE
        binding.flSplashMaterialTemplate.visibility = View.GONE

        //设置图片
        if (mobListFlowMedia.image.isNotEmpty()) {
            val mediaImage = mobListFlowMedia.image
            //设置模糊背景
            ImageLoaderHelper.get().loadBlurOriginal(
                context, binding.ivSplashMaterialBackground, mediaImage
            )
            //设置主图图片
            ImageLoaderHelper.get().load(binding.ivSplashMaterialPicture, mediaImage, true)
        }
        //设置应用icon
        if (mobListFlowMedia.icon.isNotEmpty()) {
            ImageLoaderHelper.get().loadRoundCorner(
                binding.ivSplashMaterialApp, mobListFlowMedia.icon, 8f.dp2px, true
            )
        }
        startRippleAnimation(binding.ivSplashMaterialRipple)
        // Any platform name not listed here falls back to the default logo.
        when (mobListFlowMedia.platformName) {
            "KS" -> binding.ivSplashMaterialPlatform.setImageResource(R.drawable.youth_icon_ks_logo)
            "BQT" -> binding.ivSplashMaterialPlatform.setImageResource(R.drawable.youth_icon_bqt_logo)
            "CSJ" -> binding.ivSplashMaterialPlatform.setImageResource(R.drawable.youth_icon_csj_logo)
            "JZT" -> binding.ivSplashMaterialPlatform.setImageResource(R.drawable.youth_icon_jd_logo)
            "YLH" -> binding.ivSplashMaterialPlatform.setImageResource(R.drawable.youth_icon_ylh_logo)
            else -> binding.ivSplashMaterialPlatform.setImageResource(R.drawable.youth_icon_adx_logo)
        }
        binding.tvSplashMaterialTitle.text = mobListFlowMedia.title
        binding.tvSplashMaterialDescription.text = mobListFlowMedia.description
        binding.tvSplashMaterialAction.text = mobListFlowMedia.recommendActionText

        //检测视频物料广告
        YouthLogger.e(
            classTarget, "响应开屏物料广告是否为视频广告: " +
                    (mobListFlowMedia.materialShowType == MobMaterialShowType.TYPE_VIDEO)
        )
        // For video the still picture stays visible as a cover until videoPlayStart hides it; the
        // loading bar is shown only for "CSJ".
        if (mobListFlowMedia.materialShowType == MobMaterialShowType.TYPE_VIDEO) {
            if (mobListFlowMedia.platformName == "CSJ") {
                binding.pbSplashMaterialLoading.visibility = View.VISIBLE
            } else {
                binding.pbSplashMaterialLoading.visibility = View.INVISIBLE
            }
            binding.ivSplashMaterialPicture.visibility = View.VISIBLE
            binding.flSplashMaterialVideo.visibility = View.VISIBLE
        } else {
            binding.pbSplashMaterialLoading.visibility = View.GONE
            binding.ivSplashMaterialPicture.visibility = View.VISIBLE
            binding.flSplashMaterialVideo.visibility = View.GONE
        }

        //注册视图交互区域
        val clickViews = if (limitClickArea) {
            arrayListOf(binding.tvSplashMaterialAction)
        } else {
            arrayListOf(binding.clSplashMaterialResult)
        }
        mobListFlowMedia.setMediaShowListener {
            mobListFlowMedia.reportMediaShow()
        }
        mobListFlowMedia.setMediaClickListener {
            YouthLogger.e(classTarget, "响应开屏物料广告点击")
            // Marks the click so the next ON_RESUME ends the splash instead of showing it again.
            clicked = true
            mobListFlowMedia.reportMediaClick()
        }
        mobListFlowMedia.insertMediaVideoPlayListener(object : MobMediaVideoPlayListener {
            override fun videoPlayStart() {
                YouthLogger.e(classTarget, "视频广告广告开始播放: " + mobListFlowMedia.hashCode())
                if (mobListFlowMedia.platformName == "CSJ") {
                    binding.pbSplashMaterialLoading.visibility = View.INVISIBLE
                }
                binding.ivSplashMaterialPicture.visibility = View.GONE
                binding.flSplashMaterialVideo.visibility = View.VISIBLE
            }

            override fun videoPlayError() {
                YouthLogger.e(classTarget, "视频广告广告异常: " + mobListFlowMedia.hashCode())
                if (mobListFlowMedia.platformName == "CSJ") {
                    binding.pbSplashMaterialLoading.visibility = View.INVISIBLE
                }
            }
        })
        // Hands the container, the video holder, the click views and the action text list to the
        // media, which reports show and click through the listeners set above.
        mobListFlowMedia.registerViewForInteraction(
            binding.flSplashMaterialContainer, binding.flSplashMaterialVideo, clickViews,
            arrayListOf(binding.tvSplashMaterialAction)
        )
    }

    private fun refreshMaterialTemplate(mobListFlowMedia: MobListFlowMedia) {
        binding.flSplashMaterialTemplate.visibility = View.VISIBLE
        binding.flSplashMaterialContainer.visibility = View.GONE
        // Clears any template content left from an earlier call before this media registers the
        // container.
        binding.flSplashMaterialTemplate.removeAllViews()
        // Template ads supply their own close callback, guarded by the same once-only flag as the
        // skip button.
        mobListFlowMedia.setMediaCloseListener {
            if (!invokedCloseListener) {
                invokedCloseListener = true
                splashCloseListener?.invoke()
                YouthLogger.e(classTarget, "响应开屏物料广告关闭，跳过按钮触发")
            }
        }
        mobListFlowMedia.setMediaShowListener {
            mobListFlowMedia.reportMediaShow()
        }
        mobListFlowMedia.setMediaClickListener {
            YouthLogger.e(classTarget, "响应开屏物料广告点击")
            clicked = true
            mobListFlowMedia.reportMediaClick()
        }
        // The template container is its own click view; there is no video holder, and the last
        // list is empty.
        mobListFlowMedia.registerViewForInteraction(
            binding.flSplashMaterialTemplate, null,
            arrayListOf(binding.flSplashMaterialTemplate), arrayListOf()
        )
    }

    private fun initialCountDownTimer() {
        countDownTimer?.cancel()
        // Runs 5000 ms with a tick every 1000 ms; integer division truncates, so 4,980 ms left
        // shows "4s".
        countDownTimer = object : CountDownTimer(5 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                countDownValue = (millisUntilFinished / 1000).toInt()
                binding.tvMaterialSplashCountDown.text = "${countDownValue}s"
            }

            override fun onFinish() {
                countDownValue = 0
                // While paused the close is skipped here and left to ON_RESUME, which sees
                // countDownValue at 0.
                if (!paused && !invokedCloseListener) {
                    invokedCloseListener = true
                    splashCloseListener?.invoke()
                    YouthLogger.e(classTarget, "响应开屏物料广告关闭，倒计时结束")
                }
                cancelCountDown()
            }
        }
        countDownTimer?.start()
    }

    /**
     * Stops both the ticks and onFinish, so the timer path can no longer close the splash; the
     * other paths still can.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    private fun startRippleAnimation(view: View) {
        // Cancels any earlier set, so a repeated refresh does not leave two animations driving the
        // same view.
        if (animatorSet != null) {
            animatorSet?.cancel()
            animatorSet = null
        }
        animatorSet = AnimatorSet()
        // Each one-second cycle fades the ripple from opaque to clear while it grows from 0 to 8
        // times its size; the child animators repeat forever until the set is cancelled.
        val alphaAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
        alphaAnimator.repeatCount = ObjectAnimator.INFINITE
        val scaleXAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 8.0f)
        scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
        val scaleYAnimator: ObjectAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 8.0f)
        scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
        animatorSet?.duration = 1000L
        animatorSet?.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator)
        animatorSet?.interpolator = AccelerateDecelerateInterpolator()
        animatorSet?.start()
    }

    /**
     * After this no path can call the close listener, the lifecycle no longer holds the observer,
     * and the timer and ripple animation are stopped.
     */
    fun release() {
        splashCloseListener = null
        lifecycleObserver?.let { observedLifecycle?.removeObserver(it) }
        lifecycleObserver = null
        observedLifecycle = null
        countDownTimer?.cancel()
        countDownTimer = null
        animatorSet?.cancel()
        animatorSet = null
    }

}
