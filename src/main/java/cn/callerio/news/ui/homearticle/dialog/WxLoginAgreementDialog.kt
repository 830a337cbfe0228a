/*
 * Shows a prompt to accept the agreement before WeChat login, with its buttons wired up when it is
 * built. Two phrases in the text become red, non-underlined links that open the matching web page.
 * A phrase missing from the string resource stays plain text. The companion's showDialog skips
 * activities that are finishing.
 */
package cn.callerio.news.ui.homearticle.dialog

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.network.URLConfig
import cn.callerio.news.service.webview.WebViewPureFragment

/**
 * Asks the reader to accept the user agreement and privacy policy before WeChat login.
 * "Agree" closes the dialog and runs the caller's action.
 */
class WxLoginAgreementDialog(activity: Activity, private val onAgree: Runnable) : BaseDialog(activity) {

    init {
        initDialog(R.layout.dialog_wx_login_agreement)
        val content: TextView = requireViewById(R.id.tv_agreement_content)
        content.text = buildContent()
        // Without this movement method, ClickableSpan never receives taps.
        content.movementMethod = LinkMovementMethod.getInstance()
        requireViewById<View>(R.id.tv_agreement_cancel).setOnClickListener { dismiss() }
        requireViewById<View>(R.id.tv_agreement_agree).setOnClickListener {
            // The dialog is closed before the caller's action starts.
            dismiss()
            onAgree.run()
        }
    }

    override fun isOverlay(): Boolean = true

    private fun buildContent(): CharSequence {
        val text = context.getString(R.string.wx_login_agreement_content)
        val builder = SpannableStringBuilder(text)
        link(builder, text, "《用户协议》", URLConfig.USER_PROTOCOL)
        link(builder, text, "《隐私政策》", URLConfig.YIN_SE)
        return builder
    }

    private fun link(builder: SpannableStringBuilder, text: String, word: String, url: String) {
        // Only the first occurrence is linked. The offsets fit the builder because the builder was
        // made from this same string.
        val start = text.indexOf(word)
        if (start < 0) return
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The substring drops the first and last characters, the book-title brackets, so
                // "《用户协议》" opens with the title "用户协议".
                WebViewPureFragment.start(context, word.substring(1, word.length - 1), url)
            }

            override fun updateDrawState(ds: TextPaint) {
                // 0xFFF5402B is a Long in Kotlin; toInt keeps its low 32 bits, which is an opaque
                // ARGB colour.
                ds.color = 0xFFF5402B.toInt()
                ds.isUnderlineText = false
            }
        }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    companion object {
        @JvmStatic
        fun showDialog(activity: Activity, onAgree: Runnable) {
            if (activity.isFinishing) return
            WxLoginAgreementDialog(activity, onAgree).show()
        }
    }
}
