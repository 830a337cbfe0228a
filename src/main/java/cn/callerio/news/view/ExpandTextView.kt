/*
 * Keeps the full text apart from what is displayed, lays it out with a StaticLayout at the current
 * content width, and writes either the whole text or a trimmed prefix plus a tail through the
 * superclass setText. Rendering reruns whenever expandState is set and after each width change,
 * and tells the callback which case it chose.
 */
package cn.callerio.news.view

import android.content.Context
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text folded to a few lines (android:maxLines, 2 by default) with expandText after it, or shown
 * in full with collapseText after it; expandState switches between the two.
 */
class ExpandTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val foldedLines: Int
    private var fullText: CharSequence = ""
    private var callback: ExpandTextCallback? = null

    var expandText: String = "展开"
    var collapseText: String = "收起"

    /** Whether an expanded text may fold again. */
    var isCollapseEnable = true

    var expandState = false
        set(value) {
            field = value
            render()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLines))
        // The layout's maxLines is read as the fold count (at least 1) and the real limit is then
        // lifted, so this widget alone decides where the text is cut.
        foldedLines = a.getInt(0, 2).coerceAtLeast(1)
        a.recycle()
        maxLines = Int.MAX_VALUE
    }

    fun setText(text: CharSequence?, expanded: Boolean, callback: ExpandTextCallback?) {
        fullText = text ?: ""
        this.callback = callback
        expandState = expanded
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posted rather than run inside the layout pass, since render calls setText, which asks
        // for a new layout.
        if (w != oldw) post { render() }
    }

    private fun render() {
        val available = width - paddingLeft - paddingRight
        // Before the first layout the width is zero, so the full text is shown and no callback
        // fires; onSizeChanged renders again once the width is known.
        if (available <= 0) {
            super.setText(fullText, BufferType.NORMAL)
            return
        }
        val layout = StaticLayout.Builder.obtain(fullText, 0, fullText.length, paint, available).build()
        if (layout.lineCount <= foldedLines) {
            super.setText(fullText, BufferType.NORMAL)
            callback?.onLoss()
            return
        }
        if (expandState) {
            super.setText(if (isCollapseEnable) TextUtils.concat(fullText, collapseText) else fullText, BufferType.NORMAL)
            callback?.onExpand()
        } else {
            // keep the folded lines, leaving room at the end for "…" and expandText
            val tail = "…$expandText"
            var end = layout.getLineEnd(foldedLines - 1)
            val tailWidth = paint.measureText(tail)
            // Steps end back one character at a time until the last folded line, minus the
            // characters cut from it, plus the tail fits the available width.
            while (end > 0 && layout.getLineWidth(foldedLines - 1) -
                paint.measureText(fullText, end, layout.getLineEnd(foldedLines - 1)) + tailWidth > available
            ) {
                end--
            }
            super.setText(TextUtils.concat(fullText.subSequence(0, end).trimEnd(), tail), BufferType.NORMAL)
            callback?.onCollapse()
        }
    }
}
