/*
 * Shows a back-press interception dialog listing the amount obtainable today and on each of the
 * next two days, converted from scores in a HomeExitModel. showDialog fills the three amounts,
 * loads header images and a Lottie animation, attaches all button handlers and only then shows the
 * dialog, so the buttons do nothing until it has run. The exposure event is sent from
 * onAttachedToWindow with pop_type "3", under the same popup id the other exit dialog uses.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import androidx.core.view.isVisible
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.databinding.DialogRedPacketExitBinding
import cn.callerio.news.model.HomeExitModel
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.HomeActivity
import cn.callerio.news.ui.homearticle.helper.NewcomerGuideHelper
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.StringUtils
import com.airbnb.lottie.LottieCompositionFactory

/**
 * 首页返回拦截：提示今日及之后两天可提现金额
 */
class HomeExitTomorrowSignDialog(context: Activity) : BaseDialog(context) {

    private val binding by lazy { DialogRedPacketExitBinding.inflate(layoutInflater) }

    init {
        initDialog(binding.root)
    }

    fun showDialog(homeExitModel: HomeExitModel) {
        // Each score goes through NewcomerGuideHelper.scoreToMoney and is formatted to one decimal
        // place, so a result of 2 prints as 2.0.
        binding.textMoneyOne.text =
            String.format("%.1f", NewcomerGuideHelper.scoreToMoney(homeExitModel.today_withdraw_score))

        binding.textMoneyTwo.text =
            String.format("%.1f", NewcomerGuideHelper.scoreToMoney(homeExitModel.next_1day_score))

        binding.textMoneyThird.text =
            String.format("%.1f", NewcomerGuideHelper.scoreToMoney(homeExitModel.next_2day_score))

        ImageLoaderHelper.get()
            .load(
                binding.homeExitTitle,
                "https://res.example/app-res/home_exit_withdraw_tomorrow.png",
                true
            )
        ImageLoaderHelper.get()
            .load(
                binding.imgRight,
                "https://res.example/app-res/home_exit_withdraw_box_middle_bg.webp",
                true
            )
        ImageLoaderHelper.get()
            .load(
                binding.imgHeaderLeftLabel,
                "https://res.example/app-res/home_exit_withdraw_box_lable.png",
                true
            )

        LottieCompositionFactory.fromUrl(
            activity,
            "https://res.example/app-res/1665460147435.zip"
        )
        binding.lottieView.setAnimationFromUrl("https://res.example/app-res/1665460147435.zip")
        binding.lottieView.addLottieOnCompositionLoadedListener {
            binding.lottieView.isVisible = true
            binding.lottieView.playAnimation()
        }

        // Close only records the click and dismisses. It does not leave the home screen.
        binding.btnClose.setOnClickListener {
            track("withdrawal_return_close", "关闭弹窗")
            dismiss()
        }

        // Underlined through HTML. The click handler later reads the rendered text, so the tracked
        // label is the plain words without tags.
        binding.btnWithDrawClose.text = StringUtils.fromHtmlSafe("<u>暂时离开</u>")
        binding.btnWithDrawClose.setOnClickListener {
            track("withdrawal_return_button", binding.btnWithDrawClose.text.toString())
            // This button does not dismiss. It exits through HomeActivity.exitHome only when the
            // host is a HomeActivity; on any other activity, a tap only records the click.
            if (activity is HomeActivity) {
                (activity as HomeActivity).exitHome()
            }
        }

        binding.btnWithDraw.setOnClickListener {
            // Fast repeat taps return before navigation, tracking or dismissal happen.
            if (NClick.isFastClick(it)) return@setOnClickListener
            // Navigation happens before the click is tracked and before the dialog is dismissed.
            NavHelper.gotoTaskCenter(activity)
            track("withdrawal_return_button", binding.btnWithDraw.text.toString())
            dismiss()
        }

        show()
    }

    override fun isIgnoreDialogManger(): Boolean {
        return true
    }

    /**
     * Tracking here fires the exposure each time the window attaches, which is on every show.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SensorsUtils.track(
            SensorPopWindowParam(
                pop_id = "withdrawal_return_intercept_pop",
                pop_name = "提现返回拦截弹窗",
                pop_type = "3"
            )
        )
    }

    /**
     * Groups element clicks under the same popup id as the exposure event.
     */
    private fun track(ele_name: String, ele_content: String) {
        SensorsUtils.trackElementClickEvent(
            ele_name,
            ele_content,
            "withdrawal_return_intercept_pop",
        )
    }
}
