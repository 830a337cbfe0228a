/*
 * Builds an undimmed, transparent full-window overlay holding one styled TextView, whose lines
 * come from the score and cash strings. The public constructors choose the mode: amounts shown
 * centered, or cash alone starting at a given rect. onStart places the text, runs the rise and the
 * fade together and schedules the dismiss.
 */
package cn.callerio.news.ui.shortvideo2.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import cn.callerio.news.basic.base.BaseDialog

/**
 * The "+n coins / +n cash" that pops up when a short-video reward arrives, then closes by
 * itself. Given the reward circle's place, it starts there and floats up.
 */
class ShortVideoRewardDialog private constructor(
    context: Context,
    private val score: String?,
    private val redPacket: String?,
    private val from: Rect?
) : BaseDialog(context) {

    constructor(context: Context, score: String?, redPacket: String?) : this(context, score, redPacket, null)

    constructor(context: Context, from: Rect, redPacket: String?) : this(context, null, redPacket, from)

    private val text = TextView(context)

    init {
        val root = FrameLayout(context)
        text.text = buildText()
        text.textSize = 20f
        text.setTextColor(Color.parseColor("#FFD36B"))
        text.setShadowLayer(4f, 0f, 2f, Color.parseColor("#80000000"))
        text.gravity = Gravity.CENTER
        // Centered when there is no rect; otherwise pinned top-start, so that onStart's x and y
        // set its corner.
        root.addView(text, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            if (from == null) Gravity.CENTER else Gravity.TOP or Gravity.START))
        setContentView(root)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    private fun buildText(): String {
        val parts = ArrayList<String>()
        // Amounts that are missing, unparsable or not above zero are left out. For example, score
        // "10" with cash "0.30" gives the lines "+10 金币" and "+0.30 元", while score "0" with no
        // cash gives "奖励已到账".
        score?.takeIf { (it.toFloatOrNull() ?: 0f) > 0f }?.let { parts.add("+$it 金币") }
        redPacket?.takeIf { (it.toFloatOrNull() ?: 0f) > 0f }?.let { parts.add("+$it 元") }
        return if (parts.isEmpty()) "奖励已到账" else parts.joinToString("\n")
    }

    override fun isOverlay(): Boolean = true

    override fun onStart() {
        super.onStart()
        // x and y are in the frame's coordinates, so the text's top-left lands on the rect's left
        // and top.
        from?.let {
            text.x = it.left.toFloat()
            text.y = it.top.toFloat()
        }
        // Rises 120 px from the current translation; the set's duration makes each animator last
        // 1200 ms, with the fade starting 900 ms in.
        val rise = ObjectAnimator.ofFloat(text, View.TRANSLATION_Y, text.translationY, text.translationY - 120f)
        val fade = ObjectAnimator.ofFloat(text, View.ALPHA, 1f, 0f).apply { startDelay = 900 }
        AnimatorSet().apply {
            playTogether(rise, fade)
            duration = 1200
            start()
        }
        text.postDelayed({ dismiss() }, SHOW_MILLIS)
    }

    companion object {
        const val SHOW_MILLIS = 1600L
    }
}
