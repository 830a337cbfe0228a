package cn.callerio.news.ui.home.dailywithdraw.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * The progress bar of the daily withdraw task: a rounded track filled up to the percentage, with
 * the prompt (such as "3/7") written centred on the bar.
 */
class DailyWithdrawProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFF1D6") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF7A25") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#6B3A12")
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private val rect = RectF()

    private var prompt = ""

    /** Completed percentage, 0 to 100. */
    private var progress = 0

    fun setPrompt(prompt: String) {
        this.prompt = prompt
        invalidate()
    }

    /** Sets the completed percentage; values outside 0..100 are clamped. */
    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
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
            val fillRight = (left + (right - left) * progress / 100f).coerceAtLeast(left + 2f * radius).coerceAtMost(right)
            rect.set(left, top, fillRight, bottom)
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
        if (prompt.isNotEmpty()) {
            val baseline = (top + bottom) / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(prompt, (left + right) / 2f, baseline, textPaint)
        }
    }
}
