/*
 * Draws a 52 dp circle with a centre label, a tip bubble above it and a floating "+n" text, all in
 * one frame. Progress is a 0..1 float owned by the view: start() animates it linearly to 1 over
 * the remaining share of durationMillis, pause() cancels and keeps the value, and updateProgress
 * overwrites it. Reaching 1 calls onCircleFull once per fill. The end of the reward animation, or
 * its skip, calls onEnd, so a listener can chain fetch and animation.
 */
package cn.callerio.news.ui.reward

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import cn.callerio.news.MyApp
import cn.callerio.news.ui.reward.RewardViewHelper.Companion.goldEggInfo

/**
 * The reading-reward circle of the article and video detail pages. It fills over a duration
 * while the reader reads; when full it tells [mListener] (onComplete), which fetches the reward.
 * Shows tips above it and a "+n" animation when a reward arrives.
 */
open class RewardScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface RewardCallback {
        fun onTopTipsClick()
        fun onClick()
        fun onComplete()

        /** The reward animation after a fetch has finished (also when it is skipped). */
        fun onEnd() {}
    }

    /**
     * Set by the owner, for example RewardFloatWindowManager. Every callback is skipped while it
     * is null.
     */
    var mListener: RewardCallback? = null

    private val circle = CircleView(context)
    private val centerText = TextView(context)
    private val topTips = TextView(context)
    private val plusText = TextView(context)

    /**
     * Shared by the animator, the drawing and isFull/isZero.
     */
    private var progress = 0f
    /**
     * Time for a whole circle: 30 s until updateProgress supplies a positive duration.
     */
    private var durationMillis = DEFAULT_DURATION
    private var animator: ValueAnimator? = null
    private var isVideo = false
    /**
     * Set by showNotLoginFullState; with it set, a logged-out reader sees 领取 in the centre.
     */
    private var notLoginFull = false
    private val hideTipsRunnable = Runnable { topTips.visibility = View.GONE }

    /** The circle is full (a reward is due). */
    val isFull: Boolean
        get() = progress >= 1f

    /** Nothing has been read yet in this round. */
    val isZero: Boolean
        get() = progress <= 0f

    init {
        val size = (52 * resources.displayMetrics.density).toInt()
        addView(circle, LayoutParams(size, size, Gravity.CENTER))
        centerText.gravity = Gravity.CENTER
        centerText.setTextColor(Color.parseColor("#F5402B"))
        centerText.textSize = 11f
        addView(centerText, LayoutParams(size, size, Gravity.CENTER))
        topTips.setTextColor(Color.WHITE)
        topTips.textSize = 11f
        topTips.setBackgroundColor(Color.parseColor("#CC000000"))
        topTips.visibility = View.GONE
        addView(topTips, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        plusText.setTextColor(Color.parseColor("#F5402B"))
        plusText.textSize = 14f
        plusText.visibility = View.GONE
        addView(plusText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { onCircleClick() }
        topTips.setOnClickListener { mListener?.onTopTipsClick() }
        checkChangeRewardUi()
    }

    /** A click on the circle. */
    protected open fun onCircleClick() {
        mListener?.onClick()
    }

    /** The circle just filled. */
    protected open fun onCircleFull() {
        mListener?.onComplete()
    }

    /** Whether a gold egg waits to be opened (changes the centre text). */
    protected open fun isGoldEggWaiting(): Boolean = goldEggInfo?.isWaitReceive == true

    /** The circle itself (anchor of guides). */
    fun getCircleView(): View = circle

    fun initArticle() {
        isVideo = false
        checkChangeRewardUi()
    }

    fun initVideo() {
        isVideo = true
        checkChangeRewardUi()
    }

    fun setVideo(video: Boolean) {
        if (video) initVideo() else initArticle()
    }

    /** Back to an empty circle. */
    fun initProgress() {
        animator?.cancel()
        progress = 0f
        circle.invalidate()
    }

    /** Fills on from the current progress. */
    fun start() {
        // A full circle or a running animator means there is nothing to do, so repeated start
        // calls do not restart the fill.
        if (isFull || animator?.isRunning == true) return
        // Only the unfilled share takes time: at 0.4 with 30 000 ms this runs 18 000 ms. The floor
        // keeps the duration at 1 ms when the remainder rounds down to 0.
        val remaining = ((1f - progress) * durationMillis).toLong().coerceAtLeast(1L)
        animator = ValueAnimator.ofFloat(progress, 1f).apply {
            duration = remaining
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                circle.invalidate()
                if (progress >= 1f) {
                    // The listeners are removed before onCircleFull, so a further frame at 1
                    // cannot report the full circle twice.
                    this.removeAllUpdateListeners()
                    onCircleFull()
                }
            }
            start()
        }
    }

    fun pause() {
        // cancel() leaves progress at its last animated value, so a later start() resumes from
        // there.
        animator?.cancel()
        animator = null
    }

    /** Keeps the current progress (after a pause/resume) and redraws. */
    fun updateProgress() {
        circle.invalidate()
        checkChangeRewardUi()
    }

    /** Sets the progress (0..1) and how long a full circle takes. */
    fun updateProgress(progress: Float = 0f, duration: Int) {
        // Any running fill is stopped first so it cannot overwrite the new value.
        pause()
        this.progress = progress.coerceIn(0f, 1f)
        // A zero or negative duration keeps the previous one.
        if (duration > 0) durationMillis = duration.toLong()
        circle.invalidate()
    }

    /** Updates the centre text for the state (gold egg waiting, logged out, reading). */
    open fun checkChangeRewardUi() {
        // The order sets priority: the logged-out full state beats a waiting gold egg, which beats
        // the video/article label.
        centerText.text = when {
            !MyApp.isLogin() && notLoginFull -> "领取"
            isGoldEggWaiting() -> "砸金蛋"
            isVideo -> "看视频"
            else -> "阅读"
        }
    }

    fun pauseLottieAnim() {
        // Cancelling skips the withEndAction block, so neither the hide nor onEnd runs.
        plusText.animate().cancel()
    }

    fun playRewardPlusAnimation(score: String?) {
        playRewardPlusAnimation(score, "", "+${score ?: ""}", "", false, true)
    }

    fun playRewardPlusAnimation(score: String?, title: String, scoreStr: String, unit: String, isDouble: Boolean, showScore: Boolean) {
        // A skipped animation still calls onEnd, so a caller waiting for it carries on.
        if (!showScore) {
            mListener?.onEnd()
            return
        }
        plusText.text = buildString {
            append(title)
            // An empty scoreStr falls back to +score. For example, score 10, unit 金币 and isDouble
            // give +10金币 x2.
            append(if (scoreStr.isNotEmpty()) scoreStr else "+${score ?: ""}")
            append(unit)
            if (isDouble) append(" x2")
        }
        plusText.visibility = View.VISIBLE
        // Alpha and offset are reset so each run starts from the same place.
        plusText.alpha = 1f
        plusText.translationY = 0f
        // The text floats 60 px up while fading over 1.2 s, then hides and calls onEnd.
        plusText.animate().translationY(-60f).alpha(0f).setDuration(1200).withEndAction {
            plusText.visibility = View.GONE
            mListener?.onEnd()
        }.start()
    }

    fun show(isShow: Boolean) {
        visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showLoginTips() {
        showTopTips("登录领取阅读奖励", true)
    }

    fun showNotLoginFullState(isShow: Boolean) {
        notLoginFull = isShow
        checkChangeRewardUi()
    }

    @JvmOverloads
    fun showTopTips(tips: String?, keep: Boolean = false) {
        // A pending hide from an earlier tip is cancelled so it cannot hide this one early.
        topTips.removeCallbacks(hideTipsRunnable)
        if (tips.isNullOrEmpty()) {
            topTips.visibility = View.GONE
            return
        }
        topTips.text = tips
        topTips.visibility = View.VISIBLE
        if (!keep) {
            // Tips that are not kept hide after 3 s; kept ones, like the login tip, stay until the
            // next call.
            topTips.postDelayed(hideTipsRunnable, TIPS_DURATION)
        }
    }

    override fun onDetachedFromWindow() {
        pause()
        super.onDetachedFromWindow()
    }

    private inner class CircleView(context: Context) : View(context) {
        private val stroke = 4 * resources.displayMetrics.density
        private val back = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            color = Color.parseColor("#33F5402B")
        }
        private val front = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor("#F5402B")
        }
        private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
        private val rect = RectF()

        override fun onDraw(canvas: Canvas) {
            // Inset by a whole stroke so the round cap stays inside the view; the arc starts at
            // the top and sweeps clockwise by progress.
            rect.set(stroke, stroke, width - stroke, height - stroke)
            canvas.drawOval(rect, fill)
            canvas.drawOval(rect, back)
            canvas.drawArc(rect, -90f, 360f * progress, false, front)
        }
    }

    companion object {
        const val DEFAULT_DURATION = 30_000L
        const val TIPS_DURATION = 3_000L
    }
}
