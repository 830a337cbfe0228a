/*
 * Shows a withdrawal waiting dialog that plays three step animations, then shrinks its content,
 * while the withdrawal request runs at the same time. A CountDownLatch of two joins the two
 * branches: the request's success or error callback counts it down once, and the end of the shrink
 * animation counts it down once more. A pooled background thread waits on the latch. It then opens
 * a result dialog on the UI thread, picked by return-user status and told whether the request
 * succeeded, and dismisses this one. Delayed text-fade runnables are tracked so they can be
 * removed when the window detaches, and the request subscription is disposed on dismiss.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.databinding.DialogNewcomerPayWaitBinding
import cn.callerio.news.model.NewcomerGuide
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.event.HomeWithdrawRefreshEvent
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterFirstExtractDialog
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterFirstExtractForReturnUserDialog
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.utils.FontsUtils

import com.airbnb.lottie.LottieAnimationView

import io.reactivex.disposables.Disposable

import java.util.concurrent.CountDownLatch

/**
 * 首页 新手 提现等待动画弹窗
 */
class HomeNewUserPayWaitDialog(activity: Context, //提现参数
                               private val withdrawParams: WithdrawParams, private val youthMediaConfig: YouthMediaConfig?, //交互文案
                               private val btnNavInfo: NavInfo,

                               private var showCloseBtn: Boolean = true,
                               private var needWatchAd: Boolean = false,
                               private var isBackUser: Boolean = false,
                               private var runnable: Runnable? = null,
) : BaseDialog(activity) {
    companion object {
        @JvmStatic
        fun newInstance(context: Context, loginConfig: NewcomerGuide, withdrawParams: WithdrawParams, runnable: Runnable? = null): HomeNewUserPayWaitDialog {
            loginConfig.taskCenterLoginConfig
            val info = TaskCenterDataHelper.signInfoLiveData?.value
            // A back_user_type of 2 selects config B; any other value, or missing sign info, falls
            // to the default config.
            val taskCenterLoginConfig = when (info?.user?.back_user_type) {
                2 -> {
                    loginConfig.taskCenterLoginConfigB
                }
                else -> {
                    loginConfig.taskCenterLoginConfig
                }
            }
            // A null config still yields a fresh NavInfo, whose title then becomes null.
            val navInfo = (taskCenterLoginConfig?.btnNavInfo ?: NavInfo()).apply {
                title = taskCenterLoginConfig?.btnDesc
            }
            // Each flag is true only when its value is exactly 1; a null config or user gives
            // false.
            return HomeNewUserPayWaitDialog(context, withdrawParams, loginConfig.youthMediaConfig, navInfo, taskCenterLoginConfig?.withdrawIsShowCloseBtn == 1,
                    taskCenterLoginConfig?.switchDrawSuccess == 1, TaskCenterDataHelper.signInfoLiveData?.value?.user?.is_back_user() == 1, runnable)
        }
    }

    private val binding: DialogNewcomerPayWaitBinding by lazy {
        DialogNewcomerPayWaitBinding.inflate(layoutInflater)
    }
    private var subscribe: Disposable? = null
    private var requestSuccess = false
    /**
     * The waiting thread continues only after both counts arrive: one from the request callback
     * and one from the end of the shrink animation.
     */
    private val countDownLatch = CountDownLatch(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDialog(binding.root)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnShowListener { showAnim() }
        setOnDismissListener { subscribe?.dispose() }
        // The await runs on a pooled thread so the UI thread keeps drawing the animations while it
        // waits.
        YouthThreadUtils.getCachedPool().submit {
            countDownLatch.await()
            YouthThreadUtils.runOnUiThread {
                if (isBackUser){
                    TaskCenterFirstExtractForReturnUserDialog(activity,withdrawParams,youthMediaConfig,btnNavInfo,showCloseBtn,needWatchAd,requestSuccess).show()
                }else{
                    TaskCenterFirstExtractDialog(activity,withdrawParams,youthMediaConfig,btnNavInfo,showCloseBtn,needWatchAd,requestSuccess).show()
                }
                dismiss()
            }
        }
        // The last argument is 1 for every withdrawal type except 11, which sends 0.
        subscribe = ApiService.getInstance().withDrawNew(withdrawParams.score, withdrawParams.type, withdrawParams.username, withdrawParams.draw_type, if (withdrawParams.type != 11) 1 else 0)
                .subscribe({
                    withdrawParams.localExtraScore = it.items.extra_score
                    // The flag is written before countDown, so the waiting thread reads the
                    // updated value once await returns.
                    requestSuccess = true
                    countDownLatch.countDown()
                    TaskCenterHelper.requestSignInfo()
                    RxStickyBus.getInstance().post(HomeWithdrawRefreshEvent())
                    //标记不是第一次提现了
                    TaskCenterHelper.wasFirstExtract = false
                    // The caller's runnable runs on both success and error, directly inside the
                    // callback.
                    runnable?.run()
                }, {
                    requestSuccess = false
                    countDownLatch.countDown()
                    runnable?.run()
                })
        binding.textMoney1.typeface = FontsUtils.getJDTypeface(context)
    }

    private fun changeTextColor(textView: TextView) {
        // Fades the step text to full opacity over 100 ms, and the end listener sets alpha to 1
        // explicitly.
        ViewCompat.animate(textView).alpha(1f).setDuration(100).setListener(object : ViewPropertyAnimatorListener {
            override fun onAnimationStart(view: View) {}
            override fun onAnimationCancel(view: View) {}
            override fun onAnimationEnd(view: View) {
                textView.alpha = 1f
            }
        })
    }

    private fun startOneStepAnimatorListener(lottie: LottieAnimationView, textView: TextView) {
        lottie.playAnimation()
        val runnable = Runnable {
            changeTextColor(textView)
        }
        // Only these text-fade runnables are kept in the list; the delayed steps posted in
        // showAnim are not.
        runnables.add(runnable)
        // Each step's text fades in 730 ms after its Lottie starts.
        RunUtils.runByMainThreadDelayed(runnable, 730)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runnables.forEach {
            RunUtils.removeByMainThread(it)
        }
    }

    override fun show() {
        super.show()
        // The shown amount is the score divided by 10000, so a score of 3000 displays as "0.3".
        binding.textMoney1.text = "0.0"
        binding.textMoney1.text = (withdrawParams.score / 10000f).toString()
    }

    private val runnables: MutableList<Runnable> = mutableListOf()

    /**
     * 播放动画
     */
    private fun showAnim() {
        // Timeline: the steps start at 0, 1000 and 2000 ms, and their texts fade in at 730, 1730
        // and 2730 ms. At 3360 ms the content shrinks for 360 ms, ending near 3720 ms.
        startOneStepAnimatorListener(binding.stepLottie1, binding.stepText1)
        RunUtils.runByMainThreadDelayed({
            startOneStepAnimatorListener(binding.stepLottie2, binding.stepText2)
        }, 1000)
        RunUtils.runByMainThreadDelayed({
            startOneStepAnimatorListener(binding.stepLottie3, binding.stepText3)
        }, 2000)
        RunUtils.runByMainThreadDelayed({
            val animatorSet = AnimatorSet()
            animatorSet.play(ObjectAnimator.ofFloat(binding.contentLayout1, View.SCALE_X, 1f, 0f))
                    .with(ObjectAnimator.ofFloat(binding.contentLayout1, View.SCALE_Y, 1f, 0f))
                    .with(ObjectAnimator.ofFloat(binding.contentLayout1, View.ALPHA, 1f, 0f))
            animatorSet.duration = 360
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // This is the animation's count on the latch; together with the request
                    // callback it releases the waiting thread.
                    countDownLatch.countDown()
                }
            })
            animatorSet.interpolator = LinearInterpolator()
            animatorSet.start()

        }, 3360)

    }
}
