package cn.callerio.news.basic.utils

import android.text.Html
import android.text.Spanned

/**
 * HTML text for TextViews.
 */
object StringUtils {

    @JvmStatic
    fun fromHtml(source: String?): Spanned =
        Html.fromHtml(source.orEmpty(), Html.FROM_HTML_MODE_LEGACY)

    /** Like [fromHtml], but malformed markup falls back to the raw text; null gives "". */
    @JvmStatic
    fun fromHtmlSafe(source: String?): CharSequence {
        if (source.isNullOrEmpty()) return ""
        return try {
            fromHtml(source)
        } catch (e: Exception) {
            source
        }
    }
}
