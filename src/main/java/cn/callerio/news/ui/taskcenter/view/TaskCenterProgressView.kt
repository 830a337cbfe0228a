package cn.callerio.news.ui.taskcenter.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The thin rounded progress bar of a task row in the task center: a grey track filled in red up
 * to the task's completed percentage.
 */
class TaskCenterProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFE9E9") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF4444") }
    private val rect = RectF()

    /** Completed percentage, 0 to 100. */
    private var progress = 0

    /** Sets the completed percentage; values outside 0..100 are clamped. */
    fun setProgress1(progress: Int) {
        val value = progress.coerceIn(0, 100)
        if (value != this.progress) {
            this.progress = value
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        if (right <= left || bottom <= top) return
        val radius = (bottom - top) / 2f
        rect.set(left, top, right, bottom)
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (progress > 0) {
            // The fill is never narrower than its own height, so a small share stays a round dot.
            val fillRight = (left + (right - left) * progress / 100f).coerceAtLeast(left + 2f * radius).coerceAtMost(right)
            rect.set(left, top, fillRight, bottom)
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}
