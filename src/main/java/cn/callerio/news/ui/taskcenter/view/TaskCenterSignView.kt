/*
 * Hosts the sign-in section as a vertical LinearLayout and chooses its layout on each convertData
 * call. For red-pack sign it shows the 7-day view alone. Otherwise it shows the 30-day view on
 * top, with the 7-day view below only when red_packet_task is non-empty. Listener fields are
 * copied into the children during convertData, so listeners set afterwards reach them only on the
 * next call.
 */
package cn.callerio.news.ui.taskcenter.view

import android.content.Context
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import cn.callerio.news.R
import cn.callerio.news.listener.CallBackParamListener
import cn.callerio.news.model.Sign
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo

class TaskCenterSignView(context: Context, val recyclerView: RecyclerView) : LinearLayout(context, null, 0) {
    var onLuckyClickListener: OnLuckyClickListener? = null
    var onSignTaskRewardListener: CallBackParamListener? = null
    var onSignTaskClickListener: CallBackParamListener? = null
    var onSignRedPackClickListener: CallBackParamListener? = null
    var onSignClickListener: OnClickListener? = null

    /**
     * Holds today's entry from the last convertData call that had one.
     */
    var curSignDay: Sign? = null

    private val taskCenter7DaySignView by lazy {
        TaskCenter7DaySignView(context, recyclerView)
    }

    private val taskCenter30DaySignView by lazy {
        TaskCenter30DaySignView(context)
    }

    init {
        orientation = VERTICAL
    }

    fun convertData(signInfo: TaskCenterSignInfo) {
        val curSign = signInfo.sign?.firstOrNull { it.isToday() }
        // Without a today entry, the children, their listeners and curSignDay all stay as they
        // were.
        if (curSign == null) {
            return
        }
        curSignDay = curSign


        // Reading the lazy 7-day view here creates it even on paths that never add it.
        taskCenter7DaySignView.id = R.id.task_center7_day_sign_view
        if (signInfo.isRedpackSign()) {
            //新签到
            taskCenter7DaySignView.onSignRedPackClickListener = onSignRedPackClickListener
            taskCenter7DaySignView.onSignTaskClickListener = onSignTaskClickListener
            taskCenter7DaySignView.onSignTaskRewardListener = onSignTaskRewardListener
            // initialView runs only when the 7-day view is first added on this path. The presence
            // checks stop repeated calls from adding a child twice.
            if (!children.contains(taskCenter7DaySignView)) {
                taskCenter7DaySignView.initialView()
                addView(taskCenter7DaySignView)
            }
            if (children.contains(taskCenter30DaySignView)) {
                removeView(taskCenter30DaySignView)
            }

            taskCenter7DaySignView.convertData(signInfo)
            return
        }
        taskCenter30DaySignView.onLuckyClickListener = onLuckyClickListener
        taskCenter30DaySignView.onSignClickListener = onSignClickListener
        if (!children.contains(taskCenter30DaySignView)) {
            // Index 0 keeps the 30-day view above a 7-day view that may already be attached.
            addView(taskCenter30DaySignView, 0)
        }
        taskCenter30DaySignView.convertData(signInfo)

        if (signInfo.red_packet_task.isNotEmpty()) {
            taskCenter7DaySignView.onSignRedPackClickListener = onSignRedPackClickListener
            taskCenter7DaySignView.onSignTaskClickListener = onSignTaskClickListener
            taskCenter7DaySignView.onSignTaskRewardListener = onSignTaskRewardListener
            if (!children.contains(taskCenter7DaySignView)) {
                addView(taskCenter7DaySignView)
            }
            taskCenter7DaySignView.convertData(signInfo)

        } else {
            if (children.contains(taskCenter7DaySignView)) {
                removeView(taskCenter7DaySignView)
            }
        }
    }
}
