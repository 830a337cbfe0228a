package cn.callerio.news.ui.taskcenter.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.listener.CallBackParamListener
import cn.callerio.news.model.Sign
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import java.lang.ref.WeakReference

/**
 * The 7-day sign-in card with its red-packet tasks: one cell per day (today highlighted), then
 * one row per task with its button.
 */
class TaskCenter7DaySignView(context: Context, private val recyclerView: RecyclerView) : LinearLayout(context) {

    var onSignRedPackClickListener: CallBackParamListener? = null
    var onSignTaskClickListener: CallBackParamListener? = null
    var onSignTaskRewardListener: CallBackParamListener? = null

    private val days = LinearLayout(context).apply { orientation = HORIZONTAL }
    private val tasks = LinearLayout(context).apply { orientation = VERTICAL }
    private var todayCell: View? = null
    private var initialised = false

    init {
        orientation = VERTICAL
        current = WeakReference(this)
    }

    /** Builds the card's two parts once. */
    fun initialView() {
        if (initialised) return
        initialised = true
        val pad = (12 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
        setBackgroundColor(Color.WHITE)
        addView(days, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(tasks, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun convertData(signInfo: TaskCenterSignInfo) {
        initialView()
        days.removeAllViews()
        todayCell = null
        signInfo.sign.orEmpty().take(7).forEach { sign ->
            val cell = dayCell(sign)
            if (sign.isToday()) todayCell = cell
            days.addView(cell, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        tasks.removeAllViews()
        signInfo.red_packet_task.forEach { task ->
            val row = TextView(context).apply {
                // The progress shows when both title_num and title_total are given.
                val progress = if (!task.title_num.isNullOrEmpty() && !task.title_total.isNullOrEmpty()) "${task.title_num}/${task.title_total}" else null
                text = listOfNotNull(task.title, progress, task.desc).joinToString("  ")
                setTextColor(Color.parseColor("#222222"))
                setPadding(0, 16, 0, 16)
            }
            val button = TextView(context).apply {
                text = when (task.status) {
                    2 -> "已领取"
                    1 -> "领取"
                    else -> task.but ?: "去完成"
                }
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#F5402B"))
                setPadding(24, 8, 24, 8)
                setOnClickListener {
                    when (task.status) {
                        1 -> onSignTaskRewardListener?.onCallBack(task)
                        2 -> Unit
                        else -> onSignTaskClickListener?.onCallBack(task)
                    }
                }
            }
            val line = LinearLayout(context).apply {
                orientation = HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                addView(row, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(button)
            }
            tasks.addView(line)
        }
    }

    private fun dayCell(sign: Sign): View = TextView(context).apply {
        val reward = sign.red_packet?.takeIf { it.isNotEmpty() }?.let { "${it}元" } ?: sign.score?.firstOrNull()?.let { "+$it" } ?: ""
        text = "第${sign.day}天\n$reward"
        gravity = Gravity.CENTER
        textSize = 12f
        setTextColor(if (sign.isToday()) Color.parseColor("#F5402B") else Color.parseColor("#666666"))
        alpha = if (sign.isSigned() && !sign.isToday()) 0.5f else 1f
        setOnClickListener {
            if (!sign.red_packet.isNullOrEmpty()) onSignRedPackClickListener?.onCallBack(sign)
        }
    }

    /** Scrolls the task list back to the top, where this card is. */
    fun scrollToTopPosition() {
        recyclerView.scrollToPosition(0)
    }

    /** Makes today's cell pulse (draws the eye after a guide). */
    fun executeAnimator() {
        val cell = todayCell ?: return
        ObjectAnimator.ofFloat(cell, View.SCALE_X, 1f, 1.15f, 1f).setDuration(800).start()
        ObjectAnimator.ofFloat(cell, View.SCALE_Y, 1f, 1.15f, 1f).setDuration(800).start()
    }

    companion object {
        private var current: WeakReference<TaskCenter7DaySignView>? = null

        /** Runs the pulse on the card currently shown, if any. */
        @JvmStatic
        fun tryExecuteAnimator() {
            current?.get()?.takeIf { it.isAttachedToWindow }?.executeAnimator()
        }
    }
}
