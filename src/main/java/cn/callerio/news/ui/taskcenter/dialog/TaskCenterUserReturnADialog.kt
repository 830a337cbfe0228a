/*
 * Shows a non-cancelable reward dialog for returning users and hands off to a wait dialog when the
 * user accepts. showDialog fills in the images and click handlers, then calls show(). The reward
 * amount, buttons and hints become visible only after the bag image finishes loading. The close
 * button records the user's back time under one preference key and dismisses. The confirm button
 * loads the newcomer guide config, opens HomeNewUserPayWaitDialog and dismisses this dialog; once
 * the wait dialog closes, it reports the return and records the back time under a second key.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.network.exception.YouthResponseException
import cn.callerio.news.databinding.DialogTaskCenterUserReturnBinding
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.UserReturnData
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.network.ZQNetUtils
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.YouthResponseFailReason
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.dialog.HomeNewUserPayWaitDialog
import cn.callerio.news.ui.taskcenter.helper.TaskCenterDataHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.bumptech.glide.request.target.DrawableImageViewTarget as ImageViewTarget
import com.bumptech.glide.request.transition.Transition

class TaskCenterUserReturnADialog(activity: Context) : BaseMobMediaDialog(activity) {

    companion object {
        private const val TAG = "TaskCenterUserReturnDia"
    }

    /**
     * Inflated lazily on first access, so showDialog and onCreate share the same view tree even
     * though showDialog touches it before show() runs onCreate.
     */
    private val binding by lazy {
        DialogTaskCenterUserReturnBinding.inflate(LayoutInflater.from(context))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = binding.root
        // initDialog comes from BaseMobMediaDialog; disabling cancel means only the close button
        // or the reward flow can dismiss this dialog.
        initDialog(root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * This mutates the caller's UserReturnData by zeroing switch_red_money. tvMoney shows "0"
     * until the bag image callback replaces it with score.
     */
    fun showDialog(userReturnData: UserReturnData) {
        binding.lottieView.setAnimationFromUrl("https://res.example/app-res/1665460147435.zip")
        binding.tvMoney.text = "0"
        userReturnData.switch_red_money = 0
        binding.tvMoney.typeface = FontsUtils.getJDTypeface()
        ImageLoaderHelper.get().load(binding.headGroupBg, "https://res.example/app-res/1690870591757.webp")
        ImageLoaderHelper.get().load(binding.headBg, "https://res.example/app-res/1690523570228.webp")
        ImageLoaderHelper.get().load(binding.head, MyApp.getUser().avatar)
        ImageLoaderHelper.get().load(binding.bgHeaderImage, "https://res.example/app-res/1690515715640.webp")
        // The bag image is loaded from the server base URL. Its ready callback reveals the rest of
        // the dialog, so a failed bag load leaves those views as the layout defines them.
        ImageLoaderHelper.get().load(binding.ivBag.context, ZQNetUtils.getServerUrl() + "/files/return_bag.png", object : ImageViewTarget(binding.ivBag) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                binding.ivBag.setImageDrawable(resource)
                binding.headGroup.visibility = View.VISIBLE
                binding.title.visibility = View.VISIBLE
                binding.bgHeaderImage.visibility = View.VISIBLE
                binding.btnConfirm.visibility = View.VISIBLE
                // Only a value converting to 1 shows the close button; null or any other number,
                // such as 0, hides it with GONE.
                if (userReturnData.is_show_close_btn?.toInt() == 1) {
                    binding.ivClose.visibility = View.VISIBLE
                } else {
                    binding.ivClose.visibility = View.GONE
                }

                binding.tvMoney.visibility = View.VISIBLE
                binding.tvMoney.text = userReturnData.score
                binding.tvTips.visibility = View.VISIBLE
                binding.tvUnit.visibility = View.VISIBLE
                binding.guideHandImage.visibility = View.VISIBLE
                // Both animators are kept in the base class's animators list instead of local
                // variables.
                animators.add(AnimUtils.showGuideHeadAnim(binding.guideHandImage, 15, true))
                animators.add(AnimUtils.showGuideButtonAnim(binding.btnConfirm))
            }
        })

        binding.ivClose.setOnClickListener {
            // If the sign info, its user or user_back_time is missing, 0L is stored instead.
            YouthSpUtils.giveLoginRewardForBackTime.value = TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
            dismiss()
            sensorClose()
        }
        binding.btnConfirm.setOnNotFastClickListener {
            sensorOpen()
            requestUserReturnReward(userReturnData)
        }

        // show() runs last, so the listeners and loads above are set up before onCreate and
        // onAttachedToWindow.
        show()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Tracking fires on each attach to the window, not on each showDialog call.
        sensorShow()
    }

    private fun sensorShow() {
        SensorPopWindowParam(
            popCode = "return_user_exclusive_pop",
            popName = "回归用户专属弹窗"
        ).track()
    }

    private fun sensorClose() {
        SensorPopWindowElementClickParam(
            popCode = "return_user_exclusive_pop",
            elementCode = "return_user_red_close_button",
            elementContent = "弹窗关闭"
        ).track()
    }

    private fun sensorOpen() {
        SensorPopWindowElementClickParam(
            popCode = "return_user_exclusive_pop",
            elementCode = "return_user_red_open_button",
            elementContent = binding.textBtn.text.toString()
        ).track()
    }

    /**
     * The guide config comes from requestOrCache. A null guide returns without feedback and leaves
     * this dialog open, so the user can tap again.
     */
    private fun requestUserReturnReward(userReturnData: UserReturnData) {
        TaskCenterDataHelper.newcomerGuideConfig.requestOrCache()
            .subscribe({ guide ->

                if (guide == null) {
                    return@subscribe
                }
                val waitDialog = HomeNewUserPayWaitDialog.newInstance(
                    context,
                    guide,
                    userReturnData.first_draw_params!!
                )

                // The return report is sent only when the wait dialog is dismissed. On success,
                // the back time goes to acquireLoginRewardForBackTime, which differs from the key
                // the close button writes; on failure, the reason message is toasted.
                waitDialog.setOnDismissListener {
                    ApiService.getInstance().requestReportUserReturn()
                        .youthSubscribe(success = {
                            YouthSpUtils.acquireLoginRewardForBackTime.value = TaskCenterDataHelper.signInfoLiveData.value?.user?.user_back_time ?: 0L
                        }, failure = { reason: YouthResponseFailReason ->
                            ToastUtils.showToast(reason.message)
                        })
                }
                waitDialog.show()

                // This dialog is dismissed after the wait dialog is shown, so the wait dialog's
                // context is still usable while it is being created.
                this.dismiss()
            }, {
                // YouthResponseException errors show their message. Other errors show the generic
                // service error, as in DailyWithdrawManager.
                if (it is YouthResponseException) {
                    ToastUtils.showToast(it.message)
                } else {
                    ToastUtils.showToast(R.string.service_error_msg)
                }
            })
    }

}
