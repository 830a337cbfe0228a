/*
 * Builds its whole content once, in the constructor: a title, the rule text parsed from HTML, and
 * a dismiss button. These sit in a padded white column that is passed to BaseDialog's initDialog,
 * so callers only have to show it.
 */
package cn.callerio.news.ui.usercenter.dialog

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import cn.callerio.news.basic.base.BaseDialog

/**
 * The withdraw rules (server HTML) with an "I know" button.
 */
class WithdrawRuleDialog(private val host: Context, private val rule: String) : BaseDialog(host) {

    init {
        val density = host.resources.displayMetrics.density
        // 20 dp in pixels, used all round the column. The rule text gets half of it above and
        // below.
        val pad = (20 * density).toInt()
        val root = LinearLayout(host).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(host).apply {
            text = "提现规则"
            textSize = 18f
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#222222"))
        })
        root.addView(TextView(host).apply {
            // Legacy-mode parsing turns the server's tags into styled spans. The
            // LinkMovementMethod on the next line makes any anchors in them tappable.
            text = HtmlCompat.fromHtml(rule, HtmlCompat.FROM_HTML_MODE_LEGACY)
            movementMethod = LinkMovementMethod.getInstance()
            setTextColor(Color.parseColor("#666666"))
            setPadding(0, pad / 2, 0, pad / 2)
        })
        root.addView(TextView(host).apply {
            text = "我知道了"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#F5402B"))
            setOnClickListener { dismiss() }
        })
        initDialog(root)
    }
}
