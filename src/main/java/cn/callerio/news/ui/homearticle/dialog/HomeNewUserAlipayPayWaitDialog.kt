/*
 * Shows a dialog that cannot be cancelled and offers a returning user a withdrawal to Alipay, with
 * the amount shown from the shared WithdrawParams. The main button withdraws at once if the
 * account is already bound. If Alipay is not installed, it opens the store listing. Otherwise it
 * asks for binding first and withdraws only when binding succeeds. Each withdrawal outcome opens
 * TaskCenterFirstExtractForReturnUserDialog, dismisses this dialog and runs the optional runnable.
 * The secondary button and the close icon save the user's back time and pass control to
 * TaskGuildHelper for the next guide step.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.content.Context
import android.os.Bundle
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.databinding.DialogNewcomerAlipayPayWaitBinding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.NewcomerGuide
import cn.callerio.news.model.event.HomeWithdrawRefreshEvent
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.third.pay.isInstallAlipay
import cn.callerio.news.third.pay.openAlipayInPlayStore
import cn.callerio.news.third.pay.requestAlipayBinding
import cn.callerio.news.ui.taskcenter.dialog.TaskCenterFirstExtractForReturnUserDialog
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.ui.taskcenter.helper.TaskGuildHelper
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.RxStickyBus
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * ### 回归用户绑定支付宝提现弹窗
 */
class HomeNewUserAlipayPayWaitDialog(
    activity: Context,
    private val loginConfig: NewcomerGuide,
    private val withdrawParams: WithdrawParams,
    private val enableSignButton: Boolean = true,
    private val runnable: Runnable? = null
) : BaseDialog(activity) {

    /**
     * Inflated lazily on first use in onCreate; show() reads the same instance to fill in the
     * amount.
     */
    private val binding by lazy {
        DialogNewcomerAlipayPayWaitBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // Touches outside and the back key both leave the dialog open, so it closes only through
        // its buttons or the close icon.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        ImageLoaderHelper.get()
            .load(binding.logo, "https://zqkd.oss-cn-beijing.aliyuncs.com/app-res/1691475069394.webp")
        binding.textMoney1.typeface = FontsUtils.getJDTypeface(context)
        // A value of 1 is treated as already bound here and at the click check below, so the label
        // matches the action that the click will take.
        if (withdrawParams.is_bind_alipay == 1) {
            binding.buttonText.text = "立即打款"
        }
        binding.button1.setOnNotFastClickListener {
            SensorPopWindowElementClickParam(
                positionId = "return_binding_zfb_pop",
                targetId = "return_binding_now",
                targetValue = binding.buttonText.text.toString()
            ).track()
            // The checks run in this order: already bound, then Alipay missing, then binding
            // request. A bound user therefore never needs Alipay installed to withdraw.
            if (withdrawParams.is_bind_alipay == 1) {
                toWithdraw()
                return@setOnNotFastClickListener
            }
            if (!isInstallAlipay()) {
                activity.openAlipayInPlayStore()
                return@setOnNotFastClickListener
            }
            // On failure the user sees a toast and the dialog stays open, so the button can be
            // tapped again.
            activity.requestAlipayBinding { result, _ ->
                if (result) {
                    // 绑定支付宝成功
                    binding.buttonText.text = "立即打款"
                    // Writes the flag back into the shared params, so a repeat click goes straight
                    // to withdrawal and the result dialog gets the updated object.
                    withdrawParams.is_bind_alipay = 1
                    toWithdraw()
                } else {
                    YouthToastUtils.showToast("授权失败，请重试")
                }
            }
        }
        // With enableSignButton false, the label omits the sign-in prompt, but the click does the
        // same thing either way.
        binding.button2.text = if (enableSignButton) "去签到, 稍后微信提现" else "稍后微信提现"
        binding.button2.setOnNotFastClickListener {
            SensorPopWindowElementClickParam(
                positionId = "return_binding_zfb_pop",
                targetId = "return_binding_sign_in",
                targetValue = binding.button2.text.toString()
            ).track()
            // Falls back to 0L when the sign info or its user has not been loaded yet.
            YouthSpUtils.laterAcquireRewardForBackTime.value =
                TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
            dismiss()
            TaskGuildHelper.nextGuildModelShow()
        }
        binding.ivClose.setOnNotFastClickListener {
            YouthSpUtils.laterAcquireRewardForBackTime.value =
                TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
            dismiss()
            TaskGuildHelper.nextGuildModelShow()
        }
        // Saved as soon as the dialog is created, so the back time is recorded even when the user
        // leaves through withdrawal, which does not write it.
        YouthSpUtils.laterAcquireRewardForBackTime.value =
            TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
    }

    /**
     * Sends score, type, username and draw_type from the shared params, followed by a fixed 1.
     */
    private fun toWithdraw() {
        ApiService.getInstance()
            .withDrawNew(
                withdrawParams.score,
                withdrawParams.type,
                withdrawParams.username,
                withdrawParams.draw_type,
                1
            )
            .subscribe({ model ->
                RxStickyBus.getInstance().post(HomeWithdrawRefreshEvent())
                // Stored on the shared params, which the result dialog receives next.
                withdrawParams.localExtraScore = model.items.extra_score
                TaskCenterHelper.requestSignInfo()
                TaskCenterHelper.wasFirstExtract = false
                showWithdrawDialog(requestSuccess = true)
                dismiss()
                runnable?.run()
            }, { e ->
                ToastUtils.showToast(e.message)
                // The error message is shown as a toast first, then the result dialog opens with
                // requestSuccess false.
                showWithdrawDialog(requestSuccess = false)
                dismiss()
                runnable?.run()
            })
    }

    /**
     * If the login config is missing, the result dialog gets a new NavInfo and both flags as
     * false. If btnNavInfo exists, apply sets the title on that same object.
     */
    private fun showWithdrawDialog(requestSuccess: Boolean) {
        val taskCenterLoginConfig = loginConfig.taskCenterLoginConfig
        TaskCenterFirstExtractForReturnUserDialog(
            context,
            withdrawParams,
            loginConfig.youthMediaConfig,
            (taskCenterLoginConfig?.btnNavInfo ?: NavInfo()).apply {
                title = taskCenterLoginConfig?.btnDesc
            },
            taskCenterLoginConfig?.withdrawIsShowCloseBtn == 1,
            taskCenterLoginConfig?.switchDrawSuccess == 1,
            requestSuccess
        ).show()
    }

    /**
     * Logs an impression each time the dialog is attached to a window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SensorPopWindowParam(
            positionId = "return_binding_zfb_pop",
            firstPositionName = "回归支付宝绑定弹窗"
        ).track()
    }

    override fun show() {
        super.show()
        binding.textMoney1.text = "0.0"
        // The score is divided by 10000 as a float, so a score of 15000 shows as "1.5".
        binding.textMoney1.text = (withdrawParams.score.toFloat() / 10000) .toString()
    }
}
