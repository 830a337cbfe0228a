/*
 * Task-timeout dialog that shows a fixed expiry message and returns the choice through
 * actionClickListener: true for refresh, false for cancel. Each button dismisses first and then
 * calls the listener.
 */
package cn.callerio.news.ui.market.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.databinding.DialogMarketPromptBinding

/**
 * desc   : 积分墙任务过期提示弹窗
 * <p>
 */
class MarketPromptDialog(context: Context) : BaseDialog(context) {

    private val binding: DialogMarketPromptBinding by lazy { DialogMarketPromptBinding.inflate(LayoutInflater.from(context)) }
    var actionClickListener: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // setCancelable(false) stops back press from closing it, so the user must pick one of the
        // two buttons.
        setCancelable(false)
    }

    /**
     * 设置弹窗信息
     */
    fun showDialog() {
        binding.marketPromptMessage.text = "任务已经超时，请重新刷新任务!"
        binding.marketPromptRefresh.setOnClickListener {
            dismiss()
            actionClickListener?.invoke(true)
        }
        binding.marketPromptCancel.setOnClickListener {
            dismiss()
            actionClickListener?.invoke(false)
        }
        this.show()
    }

    companion object {
        @JvmStatic
        fun create(context: Context): MarketPromptDialog = MarketPromptDialog(context)
    }
}
