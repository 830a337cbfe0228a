/*
 * Shows a brief, undimmed notice that a withdrawal was accelerated, naming the payout channel
 * chosen by drawType. It closes itself two seconds after showing and then posts a sticky
 * browse-earn event.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context
import android.os.Bundle

import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.databinding.PromptVideoAccelerateBinding
import cn.callerio.news.model.event.TaskCenterBrowseEarnEvent
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.homearticle.dialog.HomeBaseDialog

class TaskCenterWithDrawRewardDialog(context: Context, private val drawType: Int) :
    HomeBaseDialog(context) {
    private val binding:PromptVideoAccelerateBinding by lazy {
        PromptVideoAccelerateBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)

        // 3 为支付宝提现
        binding.tvText.text = if (drawType == 3) "加速成功 \n预计1分钟内到账支付宝" else "加速成功 \n预计1分钟内到账微信"
        window?.attributes?.dimAmount = 0.0F
        setOnShowListener {
            // Each show schedules its own 2000 ms close on the main thread, and the event is
            // posted after dismiss.
            RunUtils.runByMainThreadDelayed({
                dismiss()
                RxStickyBus.getInstance().post(TaskCenterBrowseEarnEvent())
            }, 2000L)
        }

    }

    override fun onAttachedToWindow() {
        // The popup is tracked before the parent's attach handling runs.
        SensorPopWindowParam(
            page_name = "user_quicken_withdrawal_pop",
            page_title = "提现加速成功提示弹窗"
        ).track()
        super.onAttachedToWindow()
    }

    override fun getPriority(): Int {
        return 8
    }
}
