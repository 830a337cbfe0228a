/*
 * The style TeachingVideoGuideSpan applies to its reward amount, which sets the span's text colour
 * to one fixed value.
 */
package cn.callerio.news.service.webview

import cn.callerio.news.basic.utils.YouthSpan

import kotlin.Unit

internal object TeachingVideoSpanStyle : (YouthSpan) -> Unit {
    override fun invoke(span: YouthSpan) {
        span.textColor(0xFFFEE34D)
    }
}
