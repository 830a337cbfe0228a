package cn.callerio.news.basic.utils

import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * The style of one piece of a [YouthSpanString]: colour and size (pixels).
 */
class YouthSpan internal constructor() {

    internal var color: Int? = null
    internal var sizePx: Int? = null

    fun textColor(color: Int) {
        this.color = color
    }

    /** An ARGB colour written as a long literal, e.g. 0xFFFEE34D. */
    fun textColor(color: Long) {
        this.color = color.toInt()
    }

    fun textSize(px: Int) {
        sizePx = px
    }

    internal fun spans(): List<Any> = buildList {
        color?.let { add(ForegroundColorSpan(it)) }
        sizePx?.let { add(AbsoluteSizeSpan(it)) }
    }
}
