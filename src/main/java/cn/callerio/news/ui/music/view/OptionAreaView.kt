/*
 * Builds the row of four text buttons the floating player opens. Each button forwards to the
 * matching listener on the player view, so the active play state decides what it does, and then
 * calls delayedCloseFloatWindow on the player.
 */
package cn.callerio.news.ui.music.view

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The buttons that slide out of the floating player: details, play/pause, next, close. Its
 * only child is the row, whose width the open/close animation changes.
 */
class OptionAreaView(context: Context, private val stateView: SongPlayStateView) : FrameLayout(context) {

    private val row = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL or Gravity.END
        setBackgroundColor(Color.parseColor("#E6FFFFFF"))
    }
    private val play = button("暂停") { stateView.onPlayListener?.invoke() }

    init {
        row.addView(button("详情") { stateView.onDetailListener?.invoke() })
        row.addView(play)
        row.addView(button("下一首") { stateView.onNextListener?.invoke() })
        row.addView(button("关闭") { stateView.onCloseListener?.invoke() })
        // The initial width, minWidth less both margins, is the same size createCoverImageGroup
        // gives the cover, so the closed row sits exactly behind it.
        addView(row, LayoutParams(minWidth - viewMargin * 2, LayoutParams.MATCH_PARENT))
    }

    private fun button(text: String, onClick: () -> Unit) = TextView(context).apply {
        this.text = text
        textSize = 12f
        setTextColor(Color.parseColor("#222222"))
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        setOnClickListener {
            onClick()
            stateView.delayedCloseFloatWindow()
        }
    }

    fun updatePlayStatus(play: Boolean) {
        // The play label starts as 暂停 and switches to 播放 when the player is not playing.
        this.play.text = if (play) "暂停" else "播放"
    }
}
