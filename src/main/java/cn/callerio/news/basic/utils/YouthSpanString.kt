package cn.callerio.news.basic.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.ReplacementSpan
import android.util.TypedValue
import android.graphics.Canvas
import android.graphics.Paint

/**
 * Styled text built piece by piece:
 * `YouthSpanString.apply { append("a"); append("b") { textColor(Color.RED) } }`.
 */
class YouthSpanString : SpannableStringBuilder() {

    /** One styled piece of text, for [apply]. */
    interface IYouthSpan {
        fun fontStr(): String

        fun fontColor(): Int

        /** Size in sp. */
        fun fontSize(): Float
    }

    /** Appends [text] styled by [style]. */
    fun append(text: CharSequence?, style: YouthSpan.() -> Unit): YouthSpanString {
        val piece = text ?: return this
        val start = length
        super.append(piece)
        YouthSpan().apply(style).spans().forEach {
            setSpan(it, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /**
     * Appends an image (its bounds must be set); [verticalAlignment] is an ImageSpan alignment,
     * bottom-aligned by default.
     */
    @JvmOverloads
    fun append(drawable: Drawable?, verticalAlignment: Int = ImageSpan.ALIGN_BOTTOM): YouthSpanString {
        val image = drawable ?: return this
        val start = length
        super.append("\uFFFC")
        setSpan(ImageSpan(image, verticalAlignment), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** Appends an empty gap [px] pixels wide. */
    fun appendSpace(px: Int): YouthSpanString {
        val start = length
        super.append(" ")
        setSpan(SpaceSpan(px), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    private class SpaceSpan(private val width: Int) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

        override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        }
    }

    companion object {

        /** Builds a styled text with [block]. */
        fun apply(block: YouthSpanString.() -> Unit): CharSequence = YouthSpanString().also(block)

        /** A text of one piece in the span's colour and size. */
        fun apply(span: IYouthSpan): CharSequence = YouthSpanString().apply {
            val start = length
            append(span.fontStr())
            setSpan(ForegroundColorSpan(span.fontColor()), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, span.fontSize(), Resources.getSystem().displayMetrics).toInt()), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
