/*
 * Shows a non-cancelable return-reward dialog that plays an intro Lottie animation, swaps on tap
 * to a second animation built from remote JSON, and then opens a WeChat or Alipay pay-wait dialog.
 * The remote JSON is edited before use: the score is written in, and one layer is dropped for
 * WeChat. The result dialog waits for two things, the newcomer config and the end of the second
 * animation. These meet through the animatorComplete subject, which the animation listener or the
 * tap handler completes. The follow-up report then calls next and advances the task guide.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.utils.YouthJsonUtils
import cn.callerio.news.basic.utils.toJsonOrEmpty
import cn.callerio.news.databinding.DialogTaskCenterUserReturnCBinding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.dialog.HomeNewUserAlipayPayWaitDialog
import cn.callerio.news.ui.homearticle.dialog.HomeNewUserPayWaitDialog
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.ui.taskcenter.helper.TaskGuildHelper
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.SingleSubject

/**
 *  回归福利弹窗
 */
class TaskCenterUserReturnCDialog(
    activity: Context,
    private val withdrawParams: WithdrawParams,
    private val next: () -> Unit
) : BaseMobMediaDialog(activity) {

    /**
     * Emits once when the second animation ends or is skipped; a SingleSubject ignores later
     * onSuccess calls, so completing it from both the tap handler and the end listener is
     * harmless.
     */
    private val animatorComplete = SingleSubject.create<Boolean>()

    private val binding by lazy {
        DialogTaskCenterUserReturnCBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.lottieView.setAnimationFromUrl("https://res.example/app-res/1691409106623.json")
        binding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            // The listener is removed first so the replay started here does not trigger it again;
            // later the view replays only frames 48 to 75.
            override fun onAnimationEnd(animation: Animator) {
                binding.lottieView.removeAnimatorListener(this)
                binding.lottieView.post {
                    binding.lottieView.setMinFrame(48)
                    binding.lottieView.setMaxFrame(75)
                    binding.lottieView.playAnimation()
                }
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

        })
        binding.lottieView.playAnimation()
        val isPayWx = withdrawParams.draw_type == 2
        // The score string is parsed as an int and divided by 10000, so "25000" gives 2.5; text
        // that does not parse gives 0.0.
        val score = withdrawParams.score.toIntOrZero() / 10000.0
        lottieDisposable = ApiService.instance.directRequestText(url = "https://res.example/app-res/1692265536003.json")
            .subscribe({
                binding.lottieView2.post {
                    var jsonMap = YouthJsonUtils.fromJson(it, MutableMap::class.java)
                    val layers = jsonMap?.get("layers") as MutableList<Map<String, *>>
                    if (isPayWx) {
                        // Only when draw_type is 2 are layers with refId "image_8" removed from
                        // the parsed animation.
                        layers.removeAll { item -> item["refId"] == "image_8" }
                    }
                    // Every occurrence of this literal text in the serialized JSON is replaced by
                    // the computed score, such as 2.5.
                    val json = jsonMap.toJsonOrEmpty().replace("0.123456789", score.toString())
                    binding.lottieView2.setAnimationFromJson(json, null)
                }
            }, {
                ToastUtils.showToast(it.message)
            })
        binding.lottieView2.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                SensorPopWindowParam(page_name = "return_lottery_draw_pop", page_title = "抽取提现金额弹窗").track()
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Completing the subject releases the zipped config stream below.
                animatorComplete.onSuccess(true)
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }

        })
        binding.lottieView.setOnNotFastClickListener {
            SensorPopWindowElementClickParam(page_name = "return_user_weal_pop", module_name = "return_user_weal_earning_button", element_content = "立即提现").track()
            // The swap happens only after the JSON request subscription has ended, because an
            // RxJava lambda subscriber reports itself disposed once it terminates.
            if (lottieDisposable == null || lottieDisposable?.isDisposed == true) {
                binding.lottieView.isVisible = false
                binding.lottieView2.isVisible = true
                binding.lottieView2.playAnimation()
                // With no composition loaded, the animation cannot end, so the subject is
                // completed here; the result dialog still appears.
                if (binding.lottieView2.composition == null) animatorComplete.onSuccess(true)
            }
        }
        // zipWith pairs the first config emission with the animation completion, so nothing is
        // shown before both have arrived.
        TaskCenterDataHelper.newcomerGuideConfig.requestOrCache()
            .zipWith(animatorComplete.toObservable()) { it, _ ->
                it
            }
            .subscribe({ newcomerConfig ->
                if (newcomerConfig == null) {
                    // A null config ends the flow without showing a result dialog or dismissing.
                    return@subscribe
                }
                if (isPayWx) {
                    SensorPopWindowParam(page_name = "return_lottery_wx_draw_result_pop", page_title = "提现金微信抽取结果弹窗").track()
                    newcomerConfig.let { config ->
                        HomeNewUserPayWaitDialog.newInstance(activity, config, withdrawParams).also {
                            // For WeChat the report runs as soon as the dialog is built; for
                            // Alipay it runs later through the dialog's runnable callback.
                            reportUserReturn(true)
                        }.show()
                    }
                } else {
                    SensorPopWindowParam(page_name = "return_lottery_zfb_draw_result_pop", page_title = "提现金支付宝抽取结果弹窗").track()
                    HomeNewUserAlipayPayWaitDialog(activity, newcomerConfig, withdrawParams, runnable = {
                        reportUserReturn(false)
                    }).show()
                }
                // Dismissing also calls next through the overridden dismiss.
                dismiss()
            }, {
                ToastUtils.showToast(it.message)
            })
    }

    private var lottieDisposable: Disposable? = null

    private fun reportUserReturn(acquireLoginReward: Boolean) {
        // The sign-info request is zipped in so that signInfoLiveData is refreshed before the
        // success block reads user_back_time.
        ApiService.instance.requestReportUserReturn().zipWith(TaskCenterDataHelper.signInfo.request()) { it, _ ->
            it
        }.youthSubscribe(
            success = {
                if (acquireLoginReward) {
                    // This stores the user's back time, or 0 when sign info or the user is
                    // missing.
                    YouthSpUtils.acquireLoginRewardForBackTime.value = TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0
                }
                next()
                TaskGuildHelper.nextGuildModelShow()
            }, failure = {
                ToastUtils.showToast(it.message)
            })
        // This runs right after subscribing, apart from the success path, which calls
        // nextGuildModelShow again once the requests finish.
        TaskGuildHelper.nextGuildModelShow()
    }

    override fun dismiss() {
        super.dismiss()
        // next runs on every dismissal, in addition to the call made after a successful report.
        next()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SensorPopWindowParam(page_name = "return_user_weal_pop", page_title = "回归福利弹窗").track()
    }
}
