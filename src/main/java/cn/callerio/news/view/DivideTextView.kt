/*
 * Draws the normal text, then a light grey line across the full width at the bottom edge.
 */
package cn.callerio.news.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text row with a thin divider line along its bottom.
 */
class DivideTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val dividerPaint = Paint().apply {
        color = Color.parseColor("#EEEEEE")
        strokeWidth = resources.displayMetrics.density.coerceAtLeast(1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Centres the stroke half its width above the bottom, so the whole line lands inside the
        // view instead of half of it being clipped.
        val y = height - dividerPaint.strokeWidth / 2
        canvas.drawLine(0f, y, width.toFloat(), y, dividerPaint)
    }
}
