/*
 * A non-cancelable dialog that shows one of two guide messages with its number highlighted by a
 * colored span. showDialog fills the lazily inflated binding and then calls show(), and onCreate
 * attaches the same binding's root through initDialog. dismissCallback receives false from the
 * action button and true from the exit button, which is visible only in the stay-time variant. The
 * companion's create is a plain factory that is also static for Java callers.
 */
package cn.callerio.news.mob.module.browse

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.databinding.DialogBrowseMediaPromptBinding

/**
 * @Desc 激励引导弹窗
 */
class BrowseMediaPromptDialog(context: Context) :
    BaseDialog(context) {

    /**
     * Lazy, so showDialog's first access inflates the layout, and onCreate later attaches that
     * same already-filled view.
     */
    private val binding: DialogBrowseMediaPromptBinding by lazy {
        DialogBrowseMediaPromptBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // Back presses and outside touches cannot close it, so the user leaves through the
        // buttons.
        setCancelable(false)
    }

    /**
     * 展示弹窗
     */
    fun showDialog(
        type: String,
        stayTime: Int,
        extraAmount: Int,
        dismissCallback: ((Boolean) -> Unit)
    ) {
        // Only the exact string "Prompt" selects the click guide. Any other value, including
        // empty, shows the stay-time guide.
        if (type == "Prompt") {
            //点击激励引导
            val amountText = extraAmount.toString()
            // With exit hidden, the only way out is the action button, which reports false.
            binding.promptExit.visibility = View.GONE
            binding.promptMessage.text =
                SpannableString("点击文章\n可以获得额外" + extraAmount.toString() + "青豆哦")
                    .apply {
                        // The prefix before the amount is 11 characters: four, a newline, then
                        // six. For extraAmount 25 the span covers indices 11 to 13, which are the
                        // two digits, since the end index is exclusive.
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFFE4232")),
                            11,
                            11 + amountText.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
            binding.promptAction.text = "我知道了"
            binding.promptAction.setOnClickListener {
                dismissCallback.invoke(false)
                this.dismiss()
            }
        } else {
            //浏览时间引导
            binding.promptExit.visibility = View.VISIBLE
            val stayTimeText = stayTime.toString()

            binding.promptMessage.text =
                SpannableString("再看" + stayTime.toString() + "秒\n即可获得奖励")
                    .apply {
                        // The prefix before the seconds is two characters. With stayTime 15 the
                        // span runs from 2 to 4 and covers "15".
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFFE4232")),
                            2,
                            2 + stayTimeText.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
            binding.promptAction.text = "我知道了"
            binding.promptAction.setOnClickListener {
                dismissCallback.invoke(false)
                this.dismiss()
            }
            // This is the only path that passes true to dismissCallback.
            binding.promptExit.setOnClickListener {
                dismissCallback.invoke(true)
                this.dismiss()
            }
        }
        // The first show() triggers onCreate, where the binding's root becomes the dialog content.
        show()
    }

    companion object {

        /**
         * 弹窗
         */
        @JvmStatic
        fun create(context: Context): BrowseMediaPromptDialog {
            return BrowseMediaPromptDialog(context)
        }
    }
}
