/*
 * Shows a back-press interception dialog on the home screen that reports how close the user's
 * score is to the 3000 withdrawal threshold. The init block wires the close button, and showDialog
 * fills text, images and two Lottie animations from a HomeExitModel, installs the withdraw handler
 * and shows the dialog. The handler reuses the threshold decision made in showDialog to choose
 * where to send the user. Clicks and the exposure itself are reported as sensor events under one
 * popup id.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.content.Context
import androidx.core.view.isVisible
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogNewcomerExtractBinding
import cn.callerio.news.model.HomeExitModel
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.StringUtils
import com.airbnb.lottie.LottieCompositionFactory

/**
 * 首页返回拦截：展示提现进度弹窗
 */
class HomeExitExtractDialog(context: Context) : HomeBaseDialog(context) {

    /**
     * Inflated on first access, which happens in init, so the views exist before any listener is
     * attached.
     */
    private val binding by lazy { DialogNewcomerExtractBinding.inflate(layoutInflater) }

    init {
        initDialog(binding.root)
        binding.btnClose.setOnClickListener {
            // The label says not to remind again today, but this handler itself only reports the
            // click and dismisses.
            track("withdrawal_return_close", "今日不再提示")
            dismiss()
        }
    }


    fun showDialog(homeExitModel: HomeExitModel) {
        var startText = "恭喜！可立即<font color=\"#FF3333\">发起提现</font>"

        // Defaults describe the withdrawable case, where percent 100 later gives progress 1f.
        var isCanDraw = false
        var percent = 100
        if (homeExitModel.score >= 3000) {
            isCanDraw = true
            binding.btnWithDraw.text = "立即提现"
            binding.homeExitDes.text = StringUtils.fromHtmlSafe(startText)
        } else {
            // Integer division truncates. A score of 1500 gives 1500*100/3000 = 50, and 2999 gives
            // 99, so this branch never shows 100%.
            percent = homeExitModel.score * 100 / 3000
            startText = "恭喜！提现进度已达到<font color=\"#FF3333\">${percent}%</font>"
            binding.homeExitDes.text = StringUtils.fromHtmlSafe(startText)
            binding.btnWithDraw.text = "做任务立即提现"
        }
        // Maps the percent to Lottie's 0..1 progress range, so 50 becomes 0.5f.
        val progress = percent / 100f
        YouthLogger.d("HomeExitExtractDialog", "progress is $progress")
        LottieCompositionFactory.fromUrl(
            activity,
            "https://res.example/app-res/withdraw_progress.json"
        )
        binding.lottieViewProgress.setAnimationFromUrl("https://res.example/app-res/withdraw_progress.json")
        // The frame is set only after the remote composition loads, and the view is revealed at
        // that point. The animation plays only when the bar is full; otherwise it stays at the
        // partial frame.
        binding.lottieViewProgress.addLottieOnCompositionLoadedListener {
            binding.lottieViewProgress.isVisible = true
            binding.lottieViewProgress.progress = progress
            if (progress >= 1f) {
                binding.lottieViewProgress.playAnimation()
            }
        }

        binding.btnWithDraw.setOnClickListener {
            // Rapid repeat taps are ignored, so navigation and dialogs are not triggered twice.
            if (NClick.isNotFastClick()) {
                track("withdrawal_return_button", binding.btnWithDraw.text.toString())
                if (isCanDraw) {
                    // When first_withdraw is 1, the pay-wait dialog opens instead of the withdraw
                    // page. If param or withdraw_params is null, nothing opens, but this dialog
                    // still dismisses.
                    if (homeExitModel.first_withdraw == 1) {
                        val navInfo = NavInfo()
                        navInfo.title = "加速打款秒到账"
                        homeExitModel.param?.withdraw_params?.let {
                            HomeNewUserPayWaitDialog(
                                activity, it,
                                homeExitModel.param?.youth_media_config,
                                navInfo, true, true, true
                            ).show()
                        }
                    } else {
                        NavHelper.toWithDrawPage(mActivity)
                    }
                } else {
                    NavHelper.gotoTaskCenter(mActivity)
                }
                dismiss()
            }
        }

        ImageLoaderHelper.get()
            .load(
                binding.homeExitIcon,
                "http://res.example/app-res/1693276669966.webp",
                true
            )
        ImageLoaderHelper.get()
            .load(
                binding.homeExitWithdrawLable,
                "http://res.example/app-res/1693276675522.png",
                true
            )
        ImageLoaderHelper.get()
            .load(
                binding.homeExitTitle,
                "http://res.example/app-res/1693276679817.png",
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

        // Exposure is tracked right after show. pop_type is "2" when withdrawable and "1"
        // otherwise.
        show()
        SensorsUtils.track(
            SensorPopWindowParam(
                pop_id = "withdrawal_return_intercept_pop",
                pop_name = "提现返回拦截弹窗",
                pop_type = if (isCanDraw) {
                    "2"
                } else {
                    "1"
                },
            )
        )
    }

    /**
     * Ties each element click to the same popup id that the exposure event uses.
     */
    private fun track(ele_name: String, ele_content: String) {
        SensorsUtils.trackElementClickEvent(
            ele_name,
            ele_content,
            "withdrawal_return_intercept_pop",
        )
    }

    companion object {
        fun createDialog(context: Context): HomeExitExtractDialog {
            return HomeExitExtractDialog(context)
        }
    }
}
