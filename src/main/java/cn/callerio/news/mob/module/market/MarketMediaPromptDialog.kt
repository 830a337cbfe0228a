/*
 * Shows a retain prompt that tells the user how many more seconds to watch and how many beans that
 * earns, with two buttons that both close it. The caller passes in the numbers and a callback. The
 * action button reports false (keep watching) and the exit button reports true (give up), and each
 * invokes the callback before dismissing.
 */
package cn.callerio.news.mob.module.market

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.databinding.DialogMarketMediaPromptBinding

class MarketMediaPromptDialog(context: Context) : BaseDialog(context) {

    private val binding by lazy { DialogMarketMediaPromptBinding.inflate(LayoutInflater.from(context)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // Not cancelable, so the back key and outside taps cannot close it, and only the two
        // buttons, which both invoke the callback, close it.
        setCancelable(false)
    }

    fun showDialog(stayTime: Int, extraAmount: Int, dismissCallback: (Boolean) -> Unit) {
        val timeStamps = stayTime.toString()
        val amountStamps = extraAmount.toString()
        // The first number starts after 2 fixed characters (再看), and the second after 6 more (秒,
        // the newline and 即可获得). With stayTime 5 and extraAmount 100, the spans cover [2,3) and
        // [9,12).
        binding.marketPromptMessage.text = SpannableString("再看${timeStamps}秒\n即可获得${amountStamps}青豆奖励").apply {
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFE4232")),
                2, //将你要改色的前置文字个数
                2 + timeStamps.length, //将你要改色的前置文字加你金额
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(Color.parseColor("#FFFE4232")),
                8 + timeStamps.length,
                8 + timeStamps.length + amountStamps.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.marketPromptAction.text = "我知道了"
        binding.marketPromptAction.setOnClickListener {
            dismissCallback.invoke(false)
            dismiss()
        }
        binding.marketPromptExit.setOnClickListener {
            dismissCallback.invoke(true)
            dismiss()
        }
        show()
    }

    companion object {

        @JvmStatic
        fun create(context: Context): MarketMediaPromptDialog {
            return MarketMediaPromptDialog(context)
        }
    }
}
