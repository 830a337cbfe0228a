/*
 * Shows a withdrawal-confirmation dialog with the user's avatar, nickname and amount, then submits
 * the withdrawal through ApiService.withDrawNew. Construction fixes the payout style (draw_type),
 * the main button's target and whether a rewarded ad is required. onCreate wires the buttons and
 * show starts the animations. The request is sent either after a verified ad reward
 * (requestReward) or when the dialog is dismissed. isDelay and withdrawSubmitted are shared across
 * these paths: isDelay picks the delay flag sent to the server, and withdrawSubmitted keeps
 * dismiss from sending a second request. Both success callbacks refresh sign-in data, post home
 * refresh events and close the dialog one second later through dismissMainDialog.
 */
package cn.callerio.news.ui.taskcenter.dialog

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
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.castActivityOrNull
import cn.callerio.news.basic.ext.ifNullOrEmpty
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.dp2px
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogTaskCenterFirstExtractForReturnUserBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.WithDrawRedPacketResult
import cn.callerio.news.model.YouthMediaConfig
import cn.callerio.news.model.event.HomeExitEvent
import cn.callerio.news.model.event.HomeWithdrawRefreshEvent
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.ui.taskcenter.helper.TaskGuildHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.utils.ToastUtils
import com.blankj.utilcode.util.ActivityUtils
import io.reactivex.internal.observers.BlockingBaseObserver

/**
 * When requestSuccess is true, dismiss only closes the window. When it is false, the first dismiss
 * submits the withdrawal and the window stays open until that call answers.
 */
class TaskCenterFirstExtractForReturnUserDialog(
    context: Context,
    private val withdrawParams: WithdrawParams,
    private val youthMediaConfig: YouthMediaConfig?,
    private val btnNavInfo: NavInfo,
    private var showCloseBtn: Boolean,
    private var needWatchAd: Boolean,
    private var requestSuccess: Boolean
) : BaseMobMediaDialog(context) {
    /**
     * Tracking category: 1 when withdraw_list is null or empty, 2 when a payment-record link
     * exists; reported in both exposure and click events.
     */
    private var state = 1
    init {
        state = if (TextUtils.isEmpty(withdrawParams.withdraw_list)) 1 else 2
    }

    private val classTarget = TaskCenterFirstExtractForReturnUserDialog::class.java.simpleName
    /**
     * Head animation from AnimUtils, cancelled as soon as a withdrawal request starts.
     */
    private var taskHeadAnim: ValueAnimator? = null

    private val binding by lazy {
        DialogTaskCenterFirstExtractForReturnUserBinding.inflate(layoutInflater)
    }

    /**
     * Stays true unless the user followed the main button without an ad, or an ad reward was
     * verified; sent as 1 (true) or 0 to withDrawNew.
     */
    private var isDelay = true

    /**
     * Set before any withdraw request so repeated dismiss calls (back press, close icon, bottom
     * button) cannot submit twice.
     */
    private var withdrawSubmitted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = binding.root
        initDialog(view)
        // Back press and outside touch are allowed only when the close icon is shown; cancelling
        // goes through dismiss and so may submit the withdrawal.
        setCancelable(showCloseBtn)
        window?.decorView?.apply {
            //全屏 || 状态栏底部沉浸 ||状态栏字体黑色
            systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.apply {
                val systemUiVis = systemUiVisibility
                systemUiVisibility = systemUiVis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }

        window?.setNavigationBarColor(Color.TRANSPARENT)
        window?.setStatusBarColor(Color.TRANSPARENT)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        val dialog = this@TaskCenterFirstExtractForReturnUserDialog

        val params = binding.notification.layoutParams as ViewGroup.MarginLayoutParams
        // Places the sliding notification 4dp below the status bar, because the window is laid out
        // fullscreen under it.
        params.topMargin = YouthResUtils.statusHeight + 4.dp2px
        binding.notification.layoutParams = params

        ImageLoaderHelper.get()
            .load(binding.tipsIcon, "https://assets.example/app-res/1691565521924.webp")

        // Draw type 2 uses the WeChat-style layout with nickname and channel rows, and 3 uses the
        // Alipay layout with its tip; any other value keeps the XML defaults.
        if (withdrawParams.draw_type == 2) {
            binding.withdrawIcon.setImageResource(R.drawable.ic_xianjin)
            binding.withdrawIcon2.setImageResource(R.drawable.ic_newcomer_pop_step_wechat_pay)
            binding.nicknameGroup.isVisible = true
            binding.paymentChannels.isVisible = true
            binding.alipayTips.isVisible = false
            binding.llayoutBtn.setBackgroundResource(R.drawable.shape_gradient_09c25f)
        }else if (withdrawParams.draw_type == 3){
            binding.withdrawIcon.setImageResource(R.drawable.ic_alipay_withdraw)
            binding.withdrawIcon2.setImageResource(R.drawable.ic_alipay_withdraw)
            binding.nicknameGroup.isVisible = false
            binding.paymentChannels.isVisible = false
            binding.alipayTips.isVisible = true
            binding.llayoutBtn.setBackgroundResource(R.drawable.shape_gradient_72b5ff_1376fe)

        }

        // The close icon falls back to the next guide step when no extra first-withdraw score
        // exists. Otherwise it queues a reward dialog for that score.
        binding.imgClose.isVisible = showCloseBtn
        binding.imgClose.setOnClickListener {
            dialog.sensorClick("new_user_first_withdraw_close_icon","弹窗关闭")
            dismiss()
            if (withdrawParams.localExtraScore.isNullOrEmpty()) {
                TaskGuildHelper.nextGuildModelShow()
                return@setOnClickListener
            }
            TaskCenterRewardDialog(
                dialog.activity,
                "${withdrawParams.localExtraScore}",
                null,
                "首提额外奖励").also {
                // dismiss may leave this dialog showing while the withdraw call runs
                // (requestSuccess false), so the next guide step is deferred until the real
                // dismissal; if it already closed, it runs at once.
                if (dialog.isShowing) {
                    dialog.setOnDismissListener {
                        TaskGuildHelper.nextGuildModelShow()
                    }
                } else {
                    TaskGuildHelper.nextGuildModelShow()
                }
                it.show(dialog)
            }
        }
        ImageLoaderHelper.get()
            .loadCircle(
                binding.imgHeader,
                MyApp.getUser().avatar,
                R.drawable.default_user_cover_filter,
                false
            )

        binding.textName.text = MyApp.getUser().nickname


        binding.textBottomBtn.setOnClickListener {
            // The fallback label is used only if the button text is null, for the click event.
            val btnName = binding.textBottomBtn.text?.toString() ?: "耐心等待"
            dialog.sensorClick("new_user_first_withdraw_wait_button",btnName)
            dismiss()
            // As with state, an empty string counts as having no record link.
            if (!TextUtils.isEmpty(withdrawParams.withdraw_list)) {
                // Falls back to the top activity when the dialog context is not an Activity.
                NavHelper.toWeb(context as? Activity ?: ActivityUtils.getTopActivity(), withdrawParams.withdraw_list)
                TaskGuildHelper.nextGuildModelShow()
            } else {
                if (withdrawParams.localExtraScore.isNotNullOrEmpty()){
                    TaskCenterRewardDialog(
                        dialog.activity,
                        "${withdrawParams.localExtraScore}",
                        null,
                        "首提额外奖励").also {
                        if (dialog.isShowing) {
                            dialog.setOnDismissListener {
                                TaskGuildHelper.nextGuildModelShow()
                            }
                        } else {
                            TaskGuildHelper.nextGuildModelShow()
                        }
                        it.show(dialog)
                    }
                }else{
                    TaskGuildHelper.nextGuildModelShow()
                }
            }
        }

        // A null or empty nav title shows the default label instead.
        binding.textBtn.text = btnNavInfo.title.ifNullOrEmpty { "继续赚钱" }

        binding.imgVideo.apply {
            isVisible = needWatchAd
        }
        binding.textBottomBtn.apply {
            isVisible = needWatchAd
        }

        // With a record link, the bottom button opens that page instead of the reward flow in its
        // click handler.
        if (!TextUtils.isEmpty(withdrawParams.withdraw_list)) {
            binding.textBottomBtn.text = "查看打款记录"
        }

        // In ad mode the main button starts the rewarded ad. Otherwise it navigates, clears
        // isDelay so the withdrawal is sent with delay flag 0, and then dismisses, which submits
        // it.
        binding.llayoutBtn.setOnClickListener {
            dialog.sensorClick("new_user_first_withdraw_open_button",binding.textBtn.text.toString())
            if (needWatchAd) {
                videoAd()
            } else {
                NavHelper.nav(context.castActivityOrNull ?: ActivityUtils.getTopActivity(), btnNavInfo)
                isDelay = false
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // Clears the pending withdraw task held by TaskCenterHelper once this dialog is on screen.
        TaskCenterHelper.curWithdrawTask = null
        binding.textMoeny.typeface = FontsUtils.getJDTypeface()
        // Score is in ten-thousandths of a yuan; for example, 3000 becomes "0.3" and the
        // notification reads 0.3元.
        binding.textMoeny.text = (withdrawParams.score / 10000f).toString()
        val text = "示例应用已发起<font color='#FF4D3F'>${binding.textMoeny.text}元</font>打款"
        binding.notificationText.text = StringUtils.fromHtmlSafe(text)
        binding.ivHead.apply {
            visibility = View.VISIBLE
            taskHeadAnim = AnimUtils.showGuideHeadAnim(this, 10, true)
        }
        animators.add(AnimUtils.showGuideButtonAnim(binding.llayoutBtn))
        // Posted so measuredHeight is known. The banner is first moved fully above the screen so
        // it stays hidden during the 1s start delay.
        binding.notification.post {
            val height = binding.notification.measuredHeight + YouthResUtils.statusHeight + 4.dp2px
            binding.notification.translationY = -height.toFloat()
            binding.notification.apply {
                // There are 12 keyframes over 6000ms linear, so each of the 11 segments takes
                // about 545ms. The banner slides in during the first segment, holds at 0 for nine
                // segments and slides out in the last.
                ObjectAnimator.ofFloat(
                    this, View.TRANSLATION_Y, -height.toFloat(), 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f,
                    -height.toFloat()
                ).apply {
                    repeatCount = 0
                    duration = 6000
                    startDelay = 1000
                    interpolator = LinearInterpolator()
                    start()
                    animators.add(this)
                }
            }
        }
    }

    private fun videoAd() {
        val sceneId = youthMediaConfig?.media_scene_id ?: ""
        // A plain let, so a null config value also reaches the empty check and is replaced by the
        // fixed fallback id.
        val mixedPositionId = youthMediaConfig?.media_mixed_position_id.let {
            if (it.isNullOrEmpty()) "217" else it
        }
        requestMobMixedMedia(sceneId, mixedPositionId, true, false, { code, message ->
            YouthLogger.e(
                classTarget,
                "示例应用混合类型广告请求失败: PositionId=$mixedPositionId, Code=$code, Message=$message"
            )
        }) { awardVerify, clickState, mediaExtra ->
            if (awardVerify) {
                isDelay = false
                requestReward()
            }
        }
    }

    private fun requestReward() {
        taskHeadAnim?.cancel()
        // Type 11 does not submit here. It reuses the close-icon path, whose dismiss submits with
        // delay flag 0 because isDelay was just cleared.
        if (withdrawParams.type == 11) {
            binding.imgClose.callOnClick()
            return
        }
        withdrawSubmitted = true
        ApiService.getInstance()
            .withDrawNew(
                withdrawParams.score,
                withdrawParams.type,
                withdrawParams.username,
                withdrawParams.draw_type,
                if (isDelay) 1 else 0
            )
            .let {
                // For draw type 3, a failed request is turned into an empty response, so it
                // follows the success path instead of onError.
                if(withdrawParams.draw_type == 3){
                    it.onErrorReturn { BaseResponseModel() }
                }else{
                    it
                }
            }
            .subscribe(object : BlockingBaseObserver<BaseResponseModel<WithDrawRedPacketResult>>() {
                override fun onNext(t: BaseResponseModel<WithDrawRedPacketResult>) {

                    //刷新签到信息
                    TaskCenterHelper.requestSignInfo()
                    // The window is hidden at once so the user sees nothing during the 1s wait
                    // before dismissMainDialog and while the reward dialog shows.
                    window?.decorView?.visibility = View.GONE
                    //刷新首页退出红包
                    RxStickyBus.getInstance().post(HomeWithdrawRefreshEvent())
                    RxStickyBus.getInstance().post(HomeExitEvent())

                    // A success dialog appears only when the ad was actually watched and rewarded,
                    // not for delayed payouts.
                    if (!isDelay && needWatchAd){
                        //显示成功领取红包弹框
                        TaskCenterWithDrawRewardDialog(activity,withdrawParams.draw_type).show(this@TaskCenterFirstExtractForReturnUserDialog)
                    }
                    YouthThreadUtils.runOnUiThreadDelayed({
                        dismissMainDialog()
                        TaskCenterHelper.wasFirstExtract = false
                    }, 1000)
                }

                override fun onError(exception: Throwable) {
                    // On failure the toast shows the exception message and the dialog closes
                    // immediately, without the refresh events.
                    ToastUtils.showToast(exception.message)
                    dismissMainDialog()
                }
            })
    }

    override fun dismiss() {
        // If requestSuccess is true, the dialog closes normally. Otherwise the first call sends
        // the withdrawal, and later calls return without closing until dismissMainDialog runs.
        if (requestSuccess) {
            super.dismiss()
        } else {
            if (withdrawSubmitted) return
            withdrawSubmitted = true
            taskHeadAnim?.cancel()
            ApiService.getInstance()
                .withDrawNew(
                    withdrawParams.score,
                    withdrawParams.type,
                    withdrawParams.username,
                    withdrawParams.draw_type,
                    if (isDelay && withdrawParams.type != 11) 1 else 0
                )
                .subscribe(object : BlockingBaseObserver<BaseResponseModel<WithDrawRedPacketResult>>() {
                    override fun onNext(t: BaseResponseModel<WithDrawRedPacketResult>) {

                        //刷新签到信息
                        TaskCenterHelper.requestSignInfo()
                        window?.decorView?.visibility = View.GONE
                        //刷新首页退出红包
                        RxStickyBus.getInstance().post(HomeWithdrawRefreshEvent())
                        RxStickyBus.getInstance().post(HomeExitEvent())

                        if (!isDelay && needWatchAd){
                            //显示成功领取红包弹框
                            TaskCenterWithDrawRewardDialog(activity,withdrawParams.draw_type).show(this@TaskCenterFirstExtractForReturnUserDialog)
                        }
                        YouthThreadUtils.runOnUiThreadDelayed({
                            dismissMainDialog()
                            TaskCenterHelper.wasFirstExtract = false
                        }, 1000)
                    }

                    // Unlike requestReward, no error fallback is applied here, so draw type 3
                    // failures also land in this branch.
                    override fun onError(e: Throwable) {
                        ToastUtils.showToast(e.message)
                        dismissMainDialog()
                    }
                })
        }
    }

    override fun isSingleIns(): Boolean {
        return true
    }

    /**
     * Calls the base dismiss directly, skipping the withdraw-submitting override; the withdraw
     * callbacks use it to actually close the window.
     */
    fun dismissMainDialog() {
        super.dismiss()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Exposure event sent each time the window attaches, tagged with state and draw_type.
        SensorPopWindowParam(
            pop_title = "new_user_first_withdraw_pop",
            pop_name = "首提弹窗",
            pop_type = state.toString(),
            pop_reward = withdrawParams.draw_type.toString(),
        ).track()
    }

    /**
     * Every click event from this dialog uses the same pop id and the current state as its
     * category.
     */
    private fun sensorClick(name: String,title: String){
        SensorsUtils.trackElementClickEventByPop(
            "new_user_first_withdraw_pop",
            name,
            title,
            state.toString()
        )
    }
}
