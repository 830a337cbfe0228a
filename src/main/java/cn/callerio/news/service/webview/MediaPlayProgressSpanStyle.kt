/*
 * A reusable span style: invoking it with a YouthSpan sets that span's text colour to one fixed
 * ARGB value.
 */
package cn.callerio.news.service.webview

import cn.callerio.news.basic.utils.YouthSpan

import kotlin.Unit

internal object MediaPlayProgressSpanStyle : (YouthSpan) -> Unit {
    override fun invoke(span: YouthSpan) {
        span.textColor(0xFFFEE34D)
    }
}
