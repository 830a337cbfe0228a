/*
 * Animates red packets, rounded rectangles with a gold circle, falling down the view. An endless
 * animator serves only as a frame tick: each tick runs step(), which may add one packet, moves
 * each packet by its speed times the elapsed seconds, removes those past the bottom and redraws.
 * Attaching starts the tick; detaching or stopFalling() cancels it and clears the packets.
 */
package cn.callerio.news.view.redrain

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.random.Random

/**
 * Red packets falling over the view while it is attached, until stopFalling().
 */
class RedRainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * x and y are the top-left corner in pixels and speed is pixels per second; a packet is size
     * wide and 1.3 × size tall.
     */
    private class Drop(var x: Float, var y: Float, val speed: Float, val size: Float)

    private val drops = ArrayList<Drop>()
    private val packetPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#F4433C") }
    private val sealPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFD07A") }
    private val rect = RectF()
    private val density = resources.displayMetrics.density
    /**
     * Zero means no earlier tick, so the next step moves nothing rather than counting the time
     * spent stopped.
     */
    private var lastFrame = 0L
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { step() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startFalling()
    }

    override fun onDetachedFromWindow() {
        stopFalling()
        super.onDetachedFromWindow()
    }

    fun startFalling() {
        if (animator.isStarted) return
        lastFrame = 0L
        animator.start()
    }

    /** Stops the rain and clears the packets still falling. */
    fun stopFalling() {
        animator.cancel()
        drops.clear()
        invalidate()
    }

    private fun step() {
        val now = System.currentTimeMillis()
        // E.g. ticks 16 ms apart give dt 0.016; 300 dp/s at density 2 is 600 px/s, so the packet
        // moves 9.6 px.
        val dt = if (lastFrame == 0L) 0f else (now - lastFrame) / 1000f
        lastFrame = now
        if (width == 0 || height == 0) return
        if (drops.size < MAX_DROPS && Random.nextFloat() < 0.15f) {
            val size = (24 + Random.nextInt(16)) * density
            // Sizes run 24–39 dp and speeds 180–399 dp/s; starting 1.3 × size above the top keeps
            // the whole packet hidden until it falls in.
            drops.add(Drop(Random.nextFloat() * (width - size), -size * 1.3f, (180 + Random.nextInt(220)) * density, size))
        }
        drops.forEach { it.y += it.speed * dt }
        drops.removeAll { it.y > height }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drops.forEach { d ->
            rect.set(d.x, d.y, d.x + d.size, d.y + d.size * 1.3f)
            canvas.drawRoundRect(rect, d.size / 8, d.size / 8, packetPaint)
            canvas.drawCircle(rect.centerX(), rect.top + d.size * 0.45f, d.size / 6, sealPaint)
        }
    }

    private companion object {
        const val MAX_DROPS = 24
    }
}
