/*
 * Stacks the cover image under a progress ring in one frame, with the cover inset by 3 dp so the
 * ring's stroke draws around it. An endless animator turns the cover, and callers drive it through
 * updatePlayStatus; updatePlayProgress sets the ring's fraction and redraws it.
 */
package cn.callerio.news.ui.music.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper

/**
 * The round cover of the floating player: it turns while music plays and shows the play
 * progress as a ring.
 */
class CoverImageGroup(context: Context) : FrameLayout(context) {

    private val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val ring = RingView(context)
    /**
     * The linear interpolator keeps the speed constant, so the jump from 360 back to 0 at each
     * repeat is not visible.
     */
    private val rotation = ObjectAnimator.ofFloat(cover, View.ROTATION, 0f, 360f).apply {
        duration = 8000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

    init {
        val inset = (3 * resources.displayMetrics.density).toInt()
        addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply { setMargins(inset, inset, inset, inset) })
        addView(ring, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun loadCoverUrl(url: String?) {
        ImageLoaderHelper.get().load(context, url, R.drawable.transparent_bg, cover)
    }

    fun updatePlayStatus(play: Boolean) {
        if (play) {
            // resume() keeps the current angle, while start() would jump back to 0. The isRunning
            // check keeps a second play call from restarting the turn.
            if (rotation.isPaused) rotation.resume() else if (!rotation.isRunning) rotation.start()
        } else {
            rotation.pause()
        }
    }

    fun updatePlayProgress(progress: Int, max: Int = 1) {
        // The fraction is clamped to 0..1, and a max of zero or less draws no arc instead of
        // dividing by zero. For example, 30 of 120 gives 0.25, a quarter ring.
        ring.fraction = if (max <= 0) 0f else (progress.toFloat() / max).coerceIn(0f, 1f)
        ring.invalidate()
    }

    override fun onDetachedFromWindow() {
        // Cancelling keeps the infinite animator from running on after the view leaves the window.
        rotation.cancel()
        super.onDetachedFromWindow()
    }

    private class RingView(context: Context) : View(context) {
        var fraction = 0f
        private val stroke = 3 * resources.displayMetrics.density
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            color = Color.parseColor("#F5402B")
        }
        private val rect = RectF()

        override fun onDraw(canvas: Canvas) {
            // The rect is inset by half the stroke so the whole line stays inside the view. The
            // arc starts at the top (-90°) and sweeps clockwise.
            rect.set(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2)
            canvas.drawArc(rect, -90f, 360f * fraction, false, paint)
        }
    }
}
