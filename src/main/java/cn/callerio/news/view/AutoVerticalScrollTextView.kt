/*
 * Reads the text colour and size from the layout attributes once, then builds each of the
 * switcher's single-line, end-ellipsized TextViews from them through the factory. Callers pair
 * next() with a following setText(): next() installs the slide animations that the TextSwitcher
 * plays on its next text change.
 */
package cn.callerio.news.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextSwitcher
import android.widget.TextView

/**
 * One line of text that rolls upwards to the next text: next() arms the roll, setText() shows the
 * new text rolling in from below.
 */
class AutoVerticalScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TextSwitcher(context, attrs) {
    private val textColor: Int
    private val textSizeSp: Float

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor, android.R.attr.textSize))
        textColor = a.getColor(0, Color.parseColor("#999999"))
        val sizePx = a.getDimension(1, 0f)
        a.recycle()
        // getDimension returns pixels, so dividing by scaledDensity turns the size back into sp
        // for the COMPLEX_UNIT_SP call below; e.g. 42px at scaledDensity 3 gives 14sp. A missing
        // or zero size falls back to 14sp.
        textSizeSp = if (sizePx > 0) sizePx / resources.displayMetrics.scaledDensity else 14f
        setFactory {
            TextView(context).apply {
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
                gravity = Gravity.CENTER_VERTICAL or Gravity.START
                maxLines = 1
                ellipsize = android.text.TextUtils.TruncateAt.END
            }
        }
    }

    /** Arms the roll-up animation for the next setText(). */
    fun next() {
        inAnimation = slide(1f, 0f)
        outAnimation = slide(0f, -1f)
    }

    private fun slide(fromY: Float, toY: Float): Animation = TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
    ).apply {
        duration = 400L
    }
}
