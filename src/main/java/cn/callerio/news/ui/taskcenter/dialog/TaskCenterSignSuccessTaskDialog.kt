/*
 * Shows the sign-in success dialog and, when a reward score is set, hands off to a reward dialog
 * on close. rewardScore decides every branch: whether show() keeps the default layout or switches
 * to a header-only layout, the is_red_bubble value in exposure and click tracking, and which path
 * dismissClick takes. The confirm and close buttons both track a click and then go through
 * dismissClick. dismissClick posts a TaskCenterBrowseEarnEvent once the last dialog in the chain
 * is gone. rewardScore and setData must be set before show(), because show() and
 * onAttachedToWindow read them.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.databinding.DialogTaskCenterSignProgressBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.model.Sign
import cn.callerio.news.model.event.TaskCenterBrowseEarnEvent
import cn.callerio.news.model.mob.dialog.BaseMobMediaDialog
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.utils.FontsUtils

/**
 * @describe: 签到成功后的红包弹窗弹出
 */

class TaskCenterSignSuccessTaskDialog(context: Context) : BaseMobMediaDialog(context){

    private val binding by lazy { DialogTaskCenterSignProgressBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.textMoeny.typeface = FontsUtils.getJDTypeface()
        binding.textMoenyAdd.typeface = FontsUtils.getJDTypeface()

        initDialog(binding.root)
        // trackClick reads this text back, so the confirm click is recorded with the title "开心收下".
        binding.btnComfirm.text="开心收下"
        binding.btnComfirm.setOnClickListener {
            trackClick("new_user_sign_red_open_button", binding.btnComfirm.text.toString())
            dismissClick()
        }

        binding.imgClose.setOnClickListener {
            trackClick("new_user_sign_red_close_button", "弹窗关闭")
            dismissClick()
        }
    }

    /**
     * With a reward score set, the layout from the binding is kept unchanged.
     */
    private fun initViewState(){
        if (isShowFloatReward()) {
            return
        }
        binding.imgHeader.setImageResource(R.drawable.ic_task_center_sign_success_header)
        binding.imgHeader.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Width 312 dp at ratio 690:240 gives a height of about 108.5 dp.
            width = dp2px(312)
            dimensionRatio = "690:240"
        }
        // Hides the content group, leaving only the header and the close button.
        binding.contentGroup.isVisible = false
        binding.imgClose.setImageResource(R.drawable.ic_newcomer_close)
        binding.imgClose.setPadding(dp2px(5),dp2px(5),dp2px(5),dp2px(5))
        // Pins the close button to the header's top-end corner. The bottom constraint is cleared
        // and the end margin zeroed so that nothing pulls it elsewhere.
        binding.imgClose.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topToTop = binding.imgHeader.id
            endToEnd = binding.imgHeader.id
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            marginEnd = 0
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // is_red_bubble is "0" when a reward score is present and "1" when it is absent.
        // trackClick uses the same mapping.
        SensorPopWindowParam(
            element_type = "new_user_sign_success_pop",
            element_name = "签到成功弹窗",
            pop_type = "0",
            content_type = "任务",
            is_red_bubble = if (isShowFloatReward()) "0" else "1"
        ).track()
    }

    /**
     * Null means no reward: the header-only layout and a direct dismiss. Any non-null value, even
     * an empty one, takes the reward path.
     */
    var rewardScore:String? = null

    private fun isShowFloatReward(): Boolean {
        return rewardScore!=null
    }

    /**
     * The default argument is evaluated on each call, so it reflects rewardScore at click time.
     */
    private fun dismissClick(showRewardDialog: Boolean = isShowFloatReward()) {
        if (showRewardDialog) {
            dismiss()
            // The event is deferred until the reward dialog closes, so it is posted after both
            // dialogs are gone.
            TaskCenterRewardDialog(activity, rewardScore).apply {
                setOnDismissListener {
                    RxStickyBus.getInstance().post(TaskCenterBrowseEarnEvent())
                }
            }.show()
        } else {
            dismiss()
            RxStickyBus.getInstance().post(TaskCenterBrowseEarnEvent())
        }
    }

    /**
     * 表示单例
     */
    override fun isSingleIns(): Boolean {
        return true
    }

    /**
     * Stays null until setData is called; show() then reads alert.subdesc null-safely.
     */
    private var signDay: Sign? = null

    override fun show() {
        super.show()
        // Runs after super.show(), so the binding is already installed by onCreate. Repeated calls
        // apply the same layout changes again.
        initViewState()
        binding.textMoeny.setText("0")
        binding.textMoeny.animationDuration = 600
        binding.textMoeny.setText(rewardScore)
        binding.textMsg.text = signDay?.alert?.subdesc
    }

    fun setData(signData: Sign) {
        this.signDay = signData
    }

    private fun trackClick(elementName: String, elementTitle: String) {
        SensorsUtils.trackElementClickEvent(
            elementName,
            elementTitle,
            "new_user_sign_success_pop", "",
            if (isShowFloatReward()) "0" else "1"
        )
    }
}
