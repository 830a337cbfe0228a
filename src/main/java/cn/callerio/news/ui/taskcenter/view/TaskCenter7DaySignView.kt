package cn.callerio.news.ui.taskcenter.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.databinding.ItemTaskcenterListTaskItemBinding
import cn.callerio.news.databinding.LayoutTaskcenter7daySignBinding
import cn.callerio.news.listener.CallBackParamListener
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.ui.taskcenter.adapter.TaskCenterListViewHolder
import cn.callerio.news.ui.taskcenter.adapter.TaskCenterSignAdapter
import java.lang.ref.WeakReference

/**
 * The 7-day sign-in card (layout_taskcenter_7day_sign): the day cells, the first three red-packet
 * tasks with their buttons, and the further tasks as task rows.
 */
class TaskCenter7DaySignView(context: Context, private val recyclerView: RecyclerView) : FrameLayout(context) {

    var onSignRedPackClickListener: CallBackParamListener? = null
    var onSignTaskClickListener: CallBackParamListener? = null
    var onSignTaskRewardListener: CallBackParamListener? = null

    private val binding = LayoutTaskcenter7daySignBinding.inflate(LayoutInflater.from(context), this, true)
    private val days = TaskCenterSignAdapter { sign -> onSignRedPackClickListener?.onCallBack(sign) }
    private var todayIndex = -1
    private val taskAction = CallBackParamListener { task -> onTaskClick(task as TaskCenterItemInfo) }
    private val moreTasks = object : RecyclerView.Adapter<TaskCenterListViewHolder>() {
        var tasks: List<TaskCenterItemInfo> = emptyList()
        override fun getItemCount() = tasks.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TaskCenterListViewHolder(ItemTaskcenterListTaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), taskAction)
        override fun onBindViewHolder(holder: TaskCenterListViewHolder, position: Int) = holder.convert(tasks[position])
    }

    init {
        current = WeakReference(this)
    }

    /** Sets up the day list and the task list once. */
    fun initialView() {
        if (binding.rcyContainer.adapter != null) return
        binding.rcyContainer.layoutManager = GridLayoutManager(context, 7)
        binding.rcyContainer.adapter = days
        binding.rvTask.layoutManager = LinearLayoutManager(context)
        binding.rvTask.adapter = moreTasks
    }

    fun convertData(signInfo: TaskCenterSignInfo) {
        initialView()
        binding.label.text = signInfo.title ?: "签到领现金"
        val week = signInfo.sign.orEmpty().take(7)
        todayIndex = week.indexOfFirst { it.isToday }
        val cardToday = week.getOrNull(todayIndex)?.day ?: 0
        week.forEach { it.cardToday = cardToday }
        days.setList(week)
        val tasks = signInfo.red_packet_task
        binding.withdrawTaskContainer.isVisible = tasks.isNotEmpty()
        bindTask(tasks.getOrNull(0), binding.childItem1, binding.title1, binding.price1, binding.desc1, binding.button1, binding.buttonLight1)
        bindTask(tasks.getOrNull(1), binding.childItem2, binding.title2, binding.price2, binding.desc2, binding.button2, binding.buttonLight2)
        bindTask(tasks.getOrNull(2), binding.childItem3, binding.title3, binding.price3, binding.desc3, binding.button3, binding.buttonLight3)
        moreTasks.tasks = tasks.drop(3)
        moreTasks.notifyDataSetChanged()
        binding.llTaskContainer.isVisible = moreTasks.tasks.isNotEmpty()
    }

    /** One red-packet task: its title (with n/m when both are given), amount, line and button by status. */
    private fun bindTask(task: TaskCenterItemInfo?, item: View, title: TextView, price: TextView, desc: TextView, button: TextView, light: TextView) {
        item.isVisible = task != null
        if (task == null) return
        val progress = if (!task.title_num.isNullOrEmpty() && !task.title_total.isNullOrEmpty()) "${task.title_num}/${task.title_total}" else null
        title.text = listOfNotNull(task.title, progress).joinToString("  ")
        price.text = task.score_text
        desc.text = task.desc
        desc.isVisible = !task.desc.isNullOrEmpty() && task.desc != task.score_text
        // A claimable task shows the lit button.
        light.isVisible = task.status == 1
        button.isVisible = task.status != 1
        light.text = "领取"
        button.text = if (task.status == 2) "已领取" else task.but ?: "去完成"
        button.alpha = if (task.status == 2) 0.5f else 1f
        light.setOnClickListener { onTaskClick(task) }
        button.setOnClickListener { onTaskClick(task) }
    }

    private fun onTaskClick(task: TaskCenterItemInfo) {
        when (task.status) {
            1 -> onSignTaskRewardListener?.onCallBack(task)
            2 -> Unit
            else -> onSignTaskClickListener?.onCallBack(task)
        }
    }

    /** Scrolls the task list back to the top, where this card is. */
    fun scrollToTopPosition() {
        recyclerView.scrollToPosition(0)
    }

    /** Makes today's cell pulse (draws the eye after a guide). */
    fun executeAnimator() {
        val cell = binding.rcyContainer.layoutManager?.findViewByPosition(todayIndex) ?: return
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
