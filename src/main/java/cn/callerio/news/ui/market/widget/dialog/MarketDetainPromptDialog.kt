/*
 * Non-cancelable dialog that tells the user how much trial time is left before a reward can be
 * claimed, and returns the choice through actionClickListener: true to continue, false to close or
 * cancel. Callers get it from create, may set the listener, then call showDialog. showDialog wires
 * the buttons, builds the styled text and shows the dialog.
 */
package cn.callerio.news.ui.market.widget.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.databinding.DialogMarketDetainPromptBinding
import cn.callerio.news.extensions.dp2px

import com.blankj.utilcode.util.SpanUtils

/**
 * desc   : 积分墙应用留存提示弹窗
 * <p>
 */
class MarketDetainPromptDialog(context: Context) : BaseDialog(context) {

    /**
     * Inflated lazily on first access: showDialog touches it before show(), so onCreate later
     * reuses that same instance.
     */
    private val binding: DialogMarketDetainPromptBinding by lazy { DialogMarketDetainPromptBinding.inflate(LayoutInflater.from(context)) }
    var actionClickListener: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // Back press and outside touches are blocked, so the dialog can only be left through its
        // buttons and the listener is always told.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * 设置弹窗信息
     */
    fun showDialog(trialTime: String, awardAmount: String) {
        // Close and cancel both dismiss first and then report false; a null listener just means
        // nothing is reported.
        binding.marketDetainClose.setOnClickListener {
            dismiss()
            actionClickListener?.invoke(false)
        }
        // trialTime and awardAmount are inserted verbatim, each in red at 18dp bold, between plain
        // text segments.
        SpanUtils.with(binding.marketDetainPrompt)
            .append("任务未完成，还需体验")
            .append(trialTime).setForegroundColor(Color.parseColor("#FFFB4D55")).setFontSize(dp2px(18f)).setBold()
            .append("，即可领取")
            .append(awardAmount).setForegroundColor(Color.parseColor("#FFFB4D55")).setFontSize(dp2px(18f)).setBold()
            .append(", 是否继续领取奖励")
            .create()
        binding.marketDetainAction.setOnClickListener {
            dismiss()
            actionClickListener?.invoke(true)
        }
        binding.marketDetainCancel.setOnClickListener {
            dismiss()
            actionClickListener?.invoke(false)
        }
        this.show()
    }

    companion object {
        @JvmStatic
        fun create(context: Context): MarketDetainPromptDialog = MarketDetainPromptDialog(context)
    }
}
