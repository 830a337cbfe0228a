/*
 * Draws a pill-shaped track and, over it, a pill-shaped fill whose width follows progress over
 * max; both setters clamp their value and redraw.
 */
package cn.callerio.news.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The rounded horizontal bar of the clock red packet's browse task (progress of max).
 */
class CustomClockPacketProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var max = 100
        set(value) {
            // Kept at least 1 so the division in onDraw never divides by zero.
            field = value.coerceAtLeast(1)
            invalidate()
        }
    var progress = 0
        set(value) {
            field = value.coerceIn(0, max)
            invalidate()
        }

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE9E2") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF5A36") }
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (progress > 0) {
            // The fill is width·progress/max wide but never narrower than the height, so its
            // rounded ends stay a full half circle; e.g. width 300, progress 5 and max 100 give
            // 15, raised to a height of 20.
            rect.right = (width * progress / max.toFloat()).coerceAtLeast(height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }
    }
}
