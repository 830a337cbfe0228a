/*
 * Implements a floating treasure-box widget that counts down until its reward can be opened and
 * lets a logged-in user either claim the reward or watch a reward ad to shorten the wait. Callers
 * push server data in through setBoxState, which stores it and redraws the icon, label, timer and
 * prompt. The click handler picks one of three branches from that stored box: claim, shorten the
 * wait, or tell the user to wait. When the countdown timer finishes it sets count_down to zero and
 * redraws, so the box switches to its open state without a new server call.
 */
package cn.callerio.news.view

import android.app.Activity
import android.os.CountDownTimer
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.LayoutTaskCenterFloatBoxBinding
import cn.callerio.news.extensions.toJson
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.loader.MobMixedMediaLoaderHelper
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.PreAquireResult
import cn.callerio.news.model.ShortVideoBox
import cn.callerio.news.model.ZqModel
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoBoxRewardDialog
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.old.YouthDateUtils

import com.airbnb.lottie.LottieDrawable
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.internal.observers.BlockingBaseObserver

class TaskCenterBoxView @JvmOverloads constructor(
    activity: Activity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(activity, attrs, defStyleAttr) {

    /**
     * Used as the log tag and appended to one error toast so the failing view can be identified.
     */
    private val classTarget = TaskCenterBoxView::class.java.simpleName

    private lateinit var binding: LayoutTaskCenterFloatBoxBinding

    init {
        binding = LayoutTaskCenterFloatBoxBinding.inflate(LayoutInflater.from(context), this, true)

        // Anyone who is not logged in is sent to WeChat login and nothing else runs. Otherwise a
        // fast repeat click is ignored, but the tap is still tracked at the end. A null count_down
        // fails both numeric tests and falls through to the final wait toast.
        setOnClickListener {
            if (!MyApp.isLogin()) {
                ZqModel.getLoginModel().wxLogin()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                return@setOnClickListener
            }
            if (NClick.isNotFastClick()) {
                boxData?.let {
                    // Zero means the box is open: the server pre-computes the reward, and its
                    // score and label are written into this same box object before it is handed to
                    // the dialog.
                    if (it.count_down == 0L) {
                        val mixedPositionId = it.youthMediaConfig?.media_mixed_position_id ?: ""
                        val extra = ModuleMediaCacheManager.peekYouthMediaExtra(mixedPositionId)
                        ApiService.getInstance()
                            .rewardPreAcquire(extra?.toJson())
                            .subscribe(object : BlockingBaseObserver<BaseResponseModel<PreAquireResult>>() {
                                override fun onNext(response: BaseResponseModel<PreAquireResult>) {
                                    YouthLogger.d(classTarget, response.items.toJson())
                                    it.next_receive_red_config = response.items.score.toString()
                                    it.next_receive_red_label_config = response.items.labelStr
                                    ShortVideoBoxRewardDialog(context, it, fromType).show()
                                }

                                override fun onError(throwable: Throwable) {
                                    YouthLogger.d(classTarget, throwable)
                                    ToastUtils.showToast(throwable.message)
                                }
                            })
                    } else if ((it.count_down ?: 0L) > 0L) {
                        // A running countdown can be shortened only when the server offers a
                        // positive reduce_second and an ad position id is configured.
                        val time = it.reduce_second ?: 0L
                        if (time > 0L) {
                            val positionId = it.youthMediaConfig?.media_mixed_position_id
                            if (positionId.isNullOrEmpty()) {
                                ToastUtils.showToast("广告位配置异常，请稍后再试！\nView=${classTarget}")
                                return@let
                            }
                            requestRewardMedia(activity, positionId, it.youthMediaConfig?.media_scene_id)
                        } else {
                            YouthToastUtils.showToast("倒计时还未结束，请您耐心等待！")
                        }
                    } else {
                        YouthToastUtils.showToast("倒计时还未结束，请您耐心等待！")
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Only setBoxState replaces this value, but the timer's onFinish and the pre-acquire callback
     * change fields inside the current object.
     */
    var boxData: ShortVideoBox? = null
        private set
    var fromType: Int = 1

    /**
     * Passing null only stops the timer and leaves the current labels and animation on screen.
     */
    fun setBoxState(boxData: ShortVideoBox?) {
        this.boxData = boxData
        if (boxData == null) {
            recycleFloatBoxView()
        } else {
            initialFloatBoxData()
        }
    }

    /**
     * The old timer is cancelled before any new one starts, so two timers never write to the label
     * at once. While the box is counting down, the looping animation is stopped at frame 0. Once
     * it is open, the animation plays even when system animations are disabled.
     */
    private fun initialFloatBoxData() {
        val countDownTime = boxData?.count_down ?: 0L
        recycleFloatBoxView()
        if (countDownTime > 0) {
            startCountDown(countDownTime)
            binding.floatBoxIcon.cancelAnimation()
            binding.floatBoxIcon.progress = 0f
        } else {
            binding.floatBoxMessage.text = "开宝箱领取"
            binding.floatBoxIcon.repeatCount = LottieDrawable.INFINITE
            binding.floatBoxIcon.setIgnoreDisabledSystemAnimations(true)
            binding.floatBoxIcon.playAnimation()
        }
        if ((boxData?.count_down ?: 0L) > 0) {
            resetFloatBoxPromptView(boxData?.reduce_second ?: 0L)
        } else {
            binding.floatBoxPromptView.visibility = View.INVISIBLE
        }
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * The length is given in seconds and converted to milliseconds, and the label updates every
     * second. When the timer finishes, this view redraws itself into the open state.
     */
    private fun startCountDown(countDown: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countDown * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.floatBoxMessage.text = formatCountDownTime(millisUntilFinished.div(1000))
            }

            override fun onFinish() {
                boxData?.count_down = 0L
                initialFloatBoxData()
            }
        }.also { it.start() }
    }

    /**
     * Only minutes and seconds are shown, with no hour part. For example, 125 gives unitFormat(2)
     * and unitFormat(5) joined by a colon, and 3700 gives 61 minutes and 40 seconds.
     */
    fun formatCountDownTime(time: Long): String {
        return when {
            time <= 0L -> "00:00"
            else -> {
                val minutes = time.div(60L)
                val seconds = time.rem(60L)
                "${YouthDateUtils.unitFormat(minutes.toInt())}:${YouthDateUtils.unitFormat(seconds.toInt())}"
            }
        }
    }

    fun recycleFloatBoxView() {
        countDownTimer?.cancel()
    }

    /**
     * Whole minutes are shown, so 90 seconds displays as 1 and 30 seconds as 0.
     */
    private fun resetFloatBoxPromptView(second: Long) {
        if (second <= 0L) {
            binding.floatBoxPromptView.visibility = View.INVISIBLE
        } else {
            binding.floatBoxPrompt.text = "点我减${(second / 60).toInt()}分钟"
            binding.floatBoxPromptView.visibility = View.VISIBLE
        }
    }

    private var mobMixedMediaLoadHelper: MobMixedMediaLoaderHelper? = null

    /**
     * Any pending ad request is cancelled before a new helper replaces it, so only the latest
     * request can trigger a time reduction. If the ad fails, a toast with the position id is
     * shown. If the ad succeeds, the cached media extra is sent to the server. The toast then
     * reads reduce_second from the box that is still stored, and only after that does setBoxState
     * install the server's updated box, which restarts the shorter countdown.
     */
    private fun requestRewardMedia(
        activity: Activity,
        positionId: String,
        sceneId: String? = ""
    ) {
        mobMixedMediaLoadHelper?.handleCancelMediaRequest()
        mobMixedMediaLoadHelper = MobMixedMediaLoaderHelper().apply {
            requestMixedMedia(activity, sceneId ?: "", positionId, true, false, { code, message ->
                YouthLogger.e(
                    classTarget,
                    "中青看点混合广告请求失败: PositionId=$positionId, Code=$code, Message=$message"
                )
                ToastUtils.showToast("本次广告请求失败，请稍后再试！\nPositionId=$positionId")
            }) { success, streamAd, youthMediaExtra ->
                if (success) {
                    val extra = ModuleMediaCacheManager.peekYouthMediaExtra(positionId)
                    ApiService.getInstance()
                        .taskCenterReduceTime(extra?.toJson())
                        .youthSubscribe(
                            success = {
                                YouthLogger.e(classTarget, "减少倒计时时间成功！")
                                ToastUtils.showBrowseEarnPromptToast(
                                    SpannableString("已成功减少宝箱\n${boxData?.reduce_second ?: 0L}秒倒计时时长"),
                                    R.drawable.icon_browse_earn_completed
                                )
                                setBoxState(it.items)
                            },
                            failure = {
                                YouthLogger.e(classTarget, "减少倒计时时间失败：${it.cause}")
                            }
                        )
                }
            }
        }
    }
}
