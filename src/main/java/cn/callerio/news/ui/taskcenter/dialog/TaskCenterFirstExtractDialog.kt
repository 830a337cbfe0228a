/*
 * Shows a first-withdrawal dialog with the user's avatar, nickname and withdrawn amount, a
 * slide-down payout notification and a scale-in card, then submits the withdrawal to the server.
 * Every way out goes through the overridden dismiss. When requestSuccess is false, dismiss sends
 * withDrawNew once and closes only later, through dismissMainDialog, from the result handlers. The
 * main button either plays a mixed reward ad, whose verified reward calls requestReward, or clears
 * isDelay and dismisses. isDelay, needWatchAd and withdrawParams.type together decide the delay
 * flag sent to the server and whether a follow-up reward dialog appears.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.ifNullOrEmpty
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.getDp2px
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogTaskCenterFirstExtractBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.WithDrawRedPacketResult
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.event.HomeExitEvent
import cn.callerio.news.model.event.HomeWithdrawRefreshEvent
import cn.callerio.news.model.event.TaskCenterBrowseEarnEvent
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import io.reactivex.internal.observers.BlockingBaseObserver

/**
 * showCloseBtn controls the close icon and cancelability, needWatchAd chooses the ad path for the
 * main button, and requestSuccess decides whether dismiss still has to submit the withdrawal.
 */
class TaskCenterFirstExtractDialog(
    context: Context,
    private val withdrawParams: WithdrawParams,
    private val youthMediaConfig: YouthMediaConfig?,
    private val btnNavInfo: NavInfo?,
    private var showCloseBtn: Boolean,
    private var needWatchAd: Boolean,
    private var requestSuccess: Boolean
) : BaseMobMediaDialog(context) {

    /**
     * Started in show; cancelled before any withdrawal request and by dismissRun.
     */
    private var taskHeadAnim: ValueAnimator? = null
    private val classTarget: String = TaskCenterFirstExtractDialog::class.java.simpleName
    /**
     * Lazy, so initDialog in onCreate and the animations in show work on the same inflated view
     * tree.
     */
    private val binding: DialogTaskCenterFirstExtractBinding by lazy {
        DialogTaskCenterFirstExtractBinding.inflate(layoutInflater)
    }
    /**
     * Stays true unless the user takes the main button without an ad or earns the ad reward; it
     * becomes the 1/0 delay flag of withDrawNew.
     */
    private var isDelay = true//延时发放

    /**
     * Set true by the first request in dismiss and not reset in this class, so further dismiss
     * calls while requestSuccess is false return without sending again.
     */
    private var withdrawRequesting = false

    /**
     * Sent as a string with every Sensors event of this dialog.
     */
    private var state = 1

    init {
        // Tracking state: 1 when withdraw_list is null or empty, 2 otherwise. The record
        // branches below use the same null-or-empty test.
        state = if (TextUtils.isEmpty(withdrawParams.withdraw_list)) 1 else 2
    }

    /**
     * Hides the guide head and stops its animation; videoAd removes any pending UI-thread post of
     * it before the ad starts.
     */
    private var dismissRun: Runnable? = Runnable {
        binding.ivHead.visibility = View.GONE
        taskHeadAnim?.cancel()
    }

    override fun isSingleIns(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // Back key and outside touch close the dialog only when the close icon is shown.
        setCancelable(showCloseBtn)
        window?.run {
            decorView.run {
                // Lets content draw under the status bar; on API 23+ the light status bar flag
                // makes the bar icons dark over the transparent bar.
                systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    systemUiVisibility =
                        systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
            navigationBarColor = Color.TRANSPARENT
            statusBarColor = Color.TRANSPARENT
            // Clearing FLAG_SECURE allows this window to appear in screenshots and screen
            // recording.
            clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Status bar height plus 4dp places the notification just below the bar; show uses the
        // same sum to hide it fully above the screen.
        binding.notification.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = YouthResUtils.getStatusHeight() + getDp2px(4)
        }
        binding.imgClose.run {
            isVisible = showCloseBtn
            setOnClickListener {
                sensorClick("new_user_first_withdraw_close_icon", "弹窗关闭")
                // When requestSuccess is false, this dismiss only starts the request and the
                // dialog stays showing, so the isShowing branch below defers the event to the
                // final close.
                dismiss()
                if (withdrawParams.localExtraScore.isNullOrEmpty()) {
                    RxStickyBus.getInstance().post(TaskCenterBrowseEarnEvent())
                } else {
                    TaskCenterRewardDialog(
                        activity,
                        withdrawParams.localExtraScore.toString(),
                        titleStr = "首提额外奖励"
                    ).apply {
                        // The listener is set on this dialog, so the event is posted when this
                        // dialog finally closes through super.dismiss, or at once if already closed.
                        if (this@TaskCenterFirstExtractDialog.isShowing) {
                            this@TaskCenterFirstExtractDialog.setOnDismissListener {
                                RxStickyBus.getInstance().post(TaskCenterBrowseEarnEvent())
                            }
                        } else {
                            RxStickyBus.getInstance().post(TaskCenterBrowseEarnEvent())
                        }
                    }.show(this@TaskCenterFirstExtractDialog)
                }
            }
        }
        // Loads the avatar as a circle, with the default cover drawable as a placeholder.
        ImageLoaderHelper.get().loadCircle(
            binding.imgHeader,
            MyApp.getUser().avatar,
            R.drawable.default_user_cover_filter,
            false
        )
        binding.textName.text = MyApp.getUser().nickname
        binding.textBottomBtn.setOnClickListener {
            sensorClick(
                "new_user_first_withdraw_wait_button",
                binding.textBottomBtn.text?.toString() ?: "耐心等待"
            )
            // Runs the same dismiss logic as the close icon, which may submit the withdrawal
            // first.
            dismiss()
            // The web page opens only when a record link is present.
            if (!withdrawParams.withdraw_list.isNullOrEmpty()) {
                (context as? Activity ?: ActivityUtils.getTopActivity()).run {
                    NavHelper.toWeb(
                        this,
                        withdrawParams.withdraw_list
                    )
                }
                RxStickyBus.getInstance().post(TaskCenterBrowseEarnEvent())
            } else {
                // With no record link, this repeats the close icon flow: an extra-score reward
                // dialog when localExtraScore is set, otherwise the event is posted directly.
                if (withdrawParams.localExtraScore.isNotNullOrEmpty()) {
                    TaskCenterRewardDialog(
                        activity,
                        withdrawParams.localExtraScore.toString(),
                        titleStr = "首提额外奖励"
                    ).apply {
                        if (this@TaskCenterFirstExtractDialog.isShowing) {
                            this@TaskCenterFirstExtractDialog.setOnDismissListener {
                                RxStickyBus.getInstance().post(TaskCenterBrowseEarnEvent())
                            }
                        } else {
                            RxStickyBus.getInstance().post(TaskCenterBrowseEarnEvent())
                        }
                    }.show(this@TaskCenterFirstExtractDialog)
                } else {
                    RxStickyBus.getInstance().post(TaskCenterBrowseEarnEvent())
                }
            }
        }
        // Falls back to the literal label when the nav info or its title is null or empty.
        binding.textBtn.text = btnNavInfo?.title.ifNullOrEmpty { "继续赚钱" }
        // The video icon and the bottom button appear only when an ad must be watched.
        binding.imgVideo.isVisible = needWatchAd
        binding.textBottomBtn.isVisible = needWatchAd
        if (!withdrawParams.withdraw_list.isNullOrEmpty()) {
            binding.textBottomBtn.text = "查看打款记录"
        }
        binding.llayoutBtn.setOnClickListener {
            sensorClick("new_user_first_withdraw_open_button", binding.textBtn.text.toString())
            // Without an ad, clearing isDelay first makes the request in dismiss send delay flag
            // 0.
            if (needWatchAd) {
                videoAd()
            } else {
                isDelay = false
                dismiss()//请求提现
            }
        }
    }

    override fun show() {
        super.show()
        binding.textMoeny.run {
            typeface = FontsUtils.getJDTypeface()
            // The score is divided by 10000 and shown as a float. For example, 3000 gives "0.3"
            // and 10000 gives "1.0". The notification text reuses this string.
            text = (withdrawParams.score / 10000F).toString()
            binding.ivHead.isVisible = true
            binding.notificationText.text =
                StringUtils.fromHtmlSafe("新闻速递已发起<font color='#FF4D3F'>${binding.textMoeny.text}元</font>打款")
            taskHeadAnim = AnimUtils.showGuideHeadAnim(binding.ivHead, 10, false)
        }
        //打款通知
        binding.notification.post {
            // For example, a 60px notification, a 72px status bar and 4dp = 12px at 3x density
            // give -144px, just off the top of the screen.
            val distance =
                -(binding.notification.measuredHeight + YouthResUtils.getStatusHeight() + getDp2px(4)).toFloat()
            binding.notification.translationY = distance
            // The 12 keyframes are spread evenly over 6000ms, giving 11 steps of about 545ms. The
            // view slides in during the first step, rests at 0 for nine steps, about 4.9s, and
            // slides back out during the last.
            animators.add(ObjectAnimator.ofFloat(
                binding.notification,
                View.TRANSLATION_Y,
                distance, 0f, 0f, 0f, 0f,
                0f, 0f, 0f, 0f, 0f, 0f, distance
            ).apply {
                repeatCount = 0
                duration = 6000
                startDelay = 1000
                interpolator = LinearInterpolator()
                start()
            })
        }
        // Runs in order: a 360ms scale and fade of the root from 0 to 1, then after 1000ms a 560ms
        // growth of dialogContent's height.
        AnimatorSet().run {
            val set = AnimatorSet().also {
                it.play(ObjectAnimator.ofFloat(binding.root, View.SCALE_X, 0F, 1F))
                    .with(ObjectAnimator.ofFloat(binding.root, View.SCALE_Y, 0F, 1F))
                    .with(ObjectAnimator.ofFloat(binding.root, View.ALPHA, 0F, 1F))
                it.duration = 360
                it.interpolator = LinearInterpolator()
            }
            val valueAnimator = ValueAnimator.ofFloat(0F, 1F).also {
                it.addUpdateListener {
                    // The height follows the fraction of 410dp. For example, a fraction of 0.5
                    // gives 205dp.
                    binding.dialogContent.layoutParams.height =
                        (getDp2px(410) * (it.animatedFraction)).toInt()
                    binding.dialogContent.requestLayout()
                }
                it.duration = 560
                it.startDelay = 1000
            }
            playSequentially(set, valueAnimator)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {

                }

                // Marks the content visible only once the height growth has finished.
                override fun onAnimationEnd(animation: Animator) {
                    binding.dialogContent.visibility = View.VISIBLE
                }
            })
            animators.add(this@run)
            start()
        }
    }

    /**
     * 混合激励视频
     */
    private fun videoAd() {
        YouthThreadUtils.removeOnUiThreadCallbacks(dismissRun)
        // The scene id is empty when there is no config; the position id falls back to the literal
        // when it is missing or empty.
        val sceneId = youthMediaConfig?.media_scene_id.orEmpty()
        val adId = youthMediaConfig?.media_mixed_position_id.orEmpty().ifEmpty {
            "217"
        }
        requestMobMixedMedia(
            sceneId,
            adId,
            showLoading = true,
            ignoreSpecialMedia = false,
            failedCallback = { code: Int, message: String ->
                YouthLogger.e(classTarget, "新闻速递混合类型广告请求失败: PositionId=$adId, Code=$code, Message=$message")
            },
            awardVerifyCallback = { isRequesting, isClose, adConfig->
                if (isRequesting) {
                    isDelay = false
                    requestReward()
                }
            },
        )
    }

    /**
     * 领取奖励
     */
    private fun requestReward() {
        taskHeadAnim?.cancel()
        // When type is 11, no request is sent here; the close icon's click runs instead, including
        // its dismiss and extra-score flow.
        if (withdrawParams.type == 11) {
            binding.imgClose.callOnClick()
            return
        }
        // Called only after isDelay was cleared in videoAd, so the flag sent here is 0.
        ApiService.getInstance().withDrawNew(
            withdrawParams.score,
            withdrawParams.type,
            withdrawParams.username, withdrawParams.draw_type, if (isDelay) 1 else 0
        ).subscribe(object : BlockingBaseObserver<BaseResponseModel<WithDrawRedPacketResult>>() {
            override fun onNext(t: BaseResponseModel<WithDrawRedPacketResult>) {
                // On success the decor view is hidden at once, so the dialog disappears while
                // still showing. It is really closed one second later through dismissMainDialog.
                val decorView = this@TaskCenterFirstExtractDialog.window?.decorView
                TaskCenterHelper.requestSignInfo()
                decorView?.visibility = View.GONE
                //通知首页提现数据刷新
                RxStickyBus.getInstance().post(HomeWithdrawRefreshEvent())
                RxStickyBus.getInstance().post(HomeExitEvent())
                // The withdraw reward dialog follows only an immediate payout that came after an
                // ad.
                if (!isDelay && needWatchAd) {
                    TaskCenterWithDrawRewardDialog(activity, withdrawParams.draw_type).show(this@TaskCenterFirstExtractDialog)
                }

                YouthThreadUtils.runOnUiThreadDelayed({
                    this@TaskCenterFirstExtractDialog.dismissMainDialog()
                    TaskCenterHelper.wasFirstExtract = false
                }, 1000)
            }

            // On failure the message is toasted and the dialog is closed without the overridden
            // dismiss, so no second request is made.
            override fun onError(e: Throwable) {
                ToastUtils.showToast(e.message)
                this@TaskCenterFirstExtractDialog.dismissMainDialog()
            }
        })
    }

    override fun dismiss() {
        // The withdrawal already succeeded, so closing only asks the home page to refresh.
        if (requestSuccess) {
            RxStickyBus.getInstance().post(HomeWithdrawRefreshEvent())
            super.dismiss()
        } else {
            if (withdrawRequesting) return
            withdrawRequesting = true
            taskHeadAnim?.cancel()
            ApiService.getInstance()
                .withDrawNew(
                    withdrawParams.score,
                    withdrawParams.type,
                    withdrawParams.username,
                    withdrawParams.draw_type,
                    if (isDelay && withdrawParams.type != 11) 1 else 0
                )
                .subscribe(object :
                    BlockingBaseObserver<BaseResponseModel<WithDrawRedPacketResult>>() {
                    // Same result handling as requestReward: refresh sign info, hide the window,
                    // post the home events, then close for real after 1000ms.
                    override fun onNext(t: BaseResponseModel<WithDrawRedPacketResult>) {
                        val decorView = this@TaskCenterFirstExtractDialog.window?.decorView
                        TaskCenterHelper.requestSignInfo()
                        decorView?.visibility = View.GONE
                        //通知首页提现数据刷新
                        RxStickyBus.getInstance().post(HomeWithdrawRefreshEvent())
                        RxStickyBus.getInstance().post(HomeExitEvent())
                        if (!isDelay && needWatchAd) {
                            TaskCenterWithDrawRewardDialog(activity, withdrawParams.draw_type).show(this@TaskCenterFirstExtractDialog)
                        }

                        YouthThreadUtils.runOnUiThreadDelayed({
                            this@TaskCenterFirstExtractDialog.dismissMainDialog()
                            TaskCenterHelper.wasFirstExtract = false
                        }, 1000)
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showToast(e.message)
                        this@TaskCenterFirstExtractDialog.dismissMainDialog()
                    }
                })
        }
    }

    /**
     * Closes through the base dismiss and skips the request logic above; the request callbacks use
     * it to end the dialog.
     */
    fun dismissMainDialog() {
        super.dismiss()
    }

    /**
     * Exposure is tracked when the window is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        sensorPopShow()
    }

    private fun sensorPopShow() {
        // Uses the shared pop id with the state value computed in init.
        SensorsUtils.trackShowEventByPop(
            "new_user_first_withdraw_pop",
            "首提弹窗",
            state.toString()
        )
    }

    private fun sensorClick(name: String, title: String) {
        // Every click event carries the same pop id and state, so only the element name and title
        // differ.
        SensorsUtils.trackElementClickEventByPop(
            "new_user_first_withdraw_pop",
            name,
            title,
            state.toString()
        )
    }

}
