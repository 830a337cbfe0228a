package cn.callerio.news.utils

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import cn.callerio.news.service.nav.NavHelper

object StringUtilsExt {

    /**
     * Styled text from html whose links open in the app's web page instead of a browser.
     * The text view needs a LinkMovementMethod for the links to take taps.
     */
    fun fromHtmlWithWeb(activity: Activity?, html: String?): CharSequence {
        val spanned: Spanned = StringUtils.fromHtml(html)
        val builder = SpannableStringBuilder(spanned)
        builder.getSpans(0, builder.length, URLSpan::class.java).forEach { urlSpan ->
            val start = builder.getSpanStart(urlSpan)
            val end = builder.getSpanEnd(urlSpan)
            val flags = builder.getSpanFlags(urlSpan)
            val url = urlSpan.url
            builder.removeSpan(urlSpan)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val host = activity ?: return
                    if (!host.isFinishing) {
                        NavHelper.toWeb(host, url)
                    }
                }
            }, start, end, flags)
        }
        return builder
    }
}
