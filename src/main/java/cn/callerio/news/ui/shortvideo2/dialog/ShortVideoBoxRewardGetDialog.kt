/*
 * Shows the result popup for an opened short-video box. When red is non-zero it shows a cash
 * layout with a spinning light and the amount; otherwise it shows a points layout with the points
 * won and the running total. Both close paths in each layout log a click and then call dismiss.
 * dismiss stops the animation, posts a reward event whose type depends on fromType, and then
 * starts interstitial handling, either through a sticky bus event or directly. Attaching to the
 * window logs an exposure.
 */
package cn.callerio.news.ui.shortvideo2.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.toIntOrZero
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.databinding.DialogDailyWithdrawLuckLotteryResult1Binding
import cn.callerio.news.databinding.DialogShortVideoRewardGetBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.extensions.isNotNullOrZero
import cn.callerio.news.helper.CtHelper
import cn.callerio.news.mob.common.ModuleMediaCommonHelper
import cn.callerio.news.model.event.ShortVideoRewardEvent
import cn.callerio.news.model.event.ShowInterstitialEvent
import cn.callerio.news.model.event.TaskCenterRewardDialogEvent
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.sputils.YouthSpUtils

/**
 * fromType 1 marks a task-center origin and selects the task-center event and tracking label. Any
 * other value is treated as short video.
 */
class ShortVideoBoxRewardGetDialog(context: Context, private val red: String, private val redStr: String, private val score: String, private val totalScore: String, private val fromType: Int = 0) : BaseMobMediaDialog(context) {
    /**
     * Only one of these two lazy bindings is inflated, chosen by the red check in onCreate. No
     * other method reads the score binding, and the cash binding is only reached from the cash
     * branch.
     */
    private val cashBinding by lazy {
        DialogShortVideoRewardGetBinding.inflate(
            layoutInflater
        )
    }

    private val scoreBinding by lazy {
        DialogDailyWithdrawLuckLotteryResult1Binding.inflate(
            layoutInflater
        )
    }

    /**
     * This stays null in the points branch, so dismiss cancels through a safe call.
     */
    private var lightAnim: ObjectAnimator? = null
    /**
     * This is set only in the cash branch. show() runs it after super.show(), so the amount text
     * is written 200 ms after the dialog appears.
     */
    private var showRunnable: Runnable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is chosen by this check, but dismiss decides the interstitial path with
        // CtHelper.parseInt(red) > 0. The two tests are separate.
        if (red.isNotNullOrZero()) {
            showRunnable = Runnable {
                RunUtils.runByMainThreadDelayed({
                    // Both assignments run in the same posted block, so the view ends up showing
                    // "+" followed by redStr.
                    cashBinding.textMoney.text = "+0"
                    cashBinding.textMoney.text = "+$redStr"
                }, 200L)
            }
            initDialog(cashBinding.root)
            cashBinding.imgDismiss.setOnClickListener {
                sensorClose()
                dismiss()
            }
            cashBinding.textBtn.setOnClickListener {
                sensorBtnClick()
                dismiss()
            }
            // The animator is kept in lightAnim so that dismiss can cancel it.
            lightAnim = AnimUtils.rotationAnimated(cashBinding.imgLight, 10000)
            cashBinding.textMoney.typeface = FontsUtils.getJDTypeface()
        } else {
            initDialog(scoreBinding.root)

            scoreBinding.rewardResultText.text = score

            // Text that is not a number becomes 0 and displays as "0 ≈ 0.0元".
            val totalScoreInt = totalScore.toIntOrZero()
            // 10000 points are shown as one yuan
            val totalScoreMoney = totalScoreInt / 10000.0f
            // This builds a white label, a 20dp bean icon with small spacing, the white total, and
            // the yuan amount in a yellow tint.
            scoreBinding.rewardResultDescText.text = YouthSpanString.apply {
                append("我的青豆: ") { textColor(Color.WHITE) }
                appendSpace(2.dp2px)
                append(
                    YouthResUtils.getDrawable(
                        R.drawable.clockpacket_qingdou_icon, 20.dp2px, 20.dp2px
                    )
                )
                appendSpace(3.dp2px)
                append("$totalScoreInt ≈ ") { textColor(Color.WHITE) }
                append("${totalScoreMoney}元") { textColor(Color.parseColor("#FFFFE179")) }
            }

            scoreBinding.actionButton.text = "开心收下"

            scoreBinding.actionButton.setOnClickListener {
                sensorBtnClick()
                dismiss()
            }

            scoreBinding.closeIcon.setOnClickListener {
                sensorClose()
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        showRunnable?.run()
    }

    /**
     * The reward event carries the original score and red strings and is posted on every dismiss,
     * including the close icon.
     */
    override fun dismiss() {
        super.dismiss()
        lightAnim?.cancel()
        // fromType 1 goes to the task center; every other value goes to the short-video screen.
        if (fromType == 1) {
            RxStickyBus.getInstance().post(TaskCenterRewardDialogEvent(score, red, true, 2))
        } else {
            RxStickyBus.getInstance().post(
                ShortVideoRewardEvent(
                    score,
                    red,
                    1
                )
            )
        }
        // With a positive red amount, the interstitial request is posted as a sticky event so a
        // later subscriber can act on it. Otherwise it is handled here using this dialog's
        // activity. Both paths pass the same "216" slot and the same config and stored time/count
        // values.
        if (CtHelper.parseInt(red) > 0) {
            RxStickyBus.getInstance().postSticky(
                ShowInterstitialEvent(
                    "",
                    "216",
                    AppConfigHelper.geAdConfig().short_video_box_close_control,
                    YouthSpUtils.shortVideoBoxCloseControl192time,
                    YouthSpUtils.shortVideoBoxCloseControl192count
                )
            )

        } else {
            handleDialogCloseInterstitial()
        }
    }

    fun handleDialogCloseInterstitial() {
        ModuleMediaCommonHelper.handleDialogCloseInterstitial(
            activity,
            "",
            "216",
            AppConfigHelper.geAdConfig().short_video_box_close_control,
            YouthSpUtils.shortVideoBoxCloseControl192time,
            YouthSpUtils.shortVideoBoxCloseControl192count
        )
    }

    /**
     * Exposure is tracked each time the window attaches, with origin_ref following fromType.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val param = SensorPopWindowParam(
            page_name = "little_video_trebox_award_get_pop",
            page_title = "小视频宝箱到账弹窗",
            origin_ref = if (fromType == 1) "任务中心" else "小视频"
        )
        SensorsUtils.track(param)
    }

    /**
     * This is called before dismiss in both close-icon listeners.
     */
    fun sensorClose() {
        val param = SensorPopWindowElementClickParam(
            page_name = "little_video_trebox_award_get_pop",
            element_id = "little_video_trebox_award_get_close_button",
            element_name = "弹窗关闭",
            origin_ref = if (fromType == 1) "任务中心" else "小视频"
        )

        SensorsUtils.track(param)
    }

    /**
     * This is called before dismiss in both action-button listeners.
     */
    fun sensorBtnClick() {
        val param = SensorPopWindowElementClickParam(
            page_name = "little_video_trebox_award_get_pop",
            element_id = "little_video_trebox_award_get_open_button",
            element_name = "开心收下",
            origin_ref = if (fromType == 1) "任务中心" else "小视频"
        )

        SensorsUtils.track(param)
    }

}
