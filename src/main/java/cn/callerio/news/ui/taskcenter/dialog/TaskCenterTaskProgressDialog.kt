package cn.callerio.news.ui.taskcenter.dialog

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.callerio.news.R
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import razerdp.basepopup.BasePopupWindow

/**
 * Small floating window over the page where a task is being done: the task's name and its
 * progress, updated through [onChanged]; it closes itself when the task is done.
 */
class TaskCenterTaskProgressDialog(
    private val activity: FragmentActivity,
    private val task: TaskCenterItemInfo
) : BasePopupWindow(activity) {

    private lateinit var text: TextView

    init {
        onChanged(0f)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.popup_task_center_task_progress)

    override fun onViewCreated(contentView: View) {
        text = contentView.requireViewById(R.id.tv_task_progress)
    }

    /** The task's progress, 0..1. */
    fun onChanged(progress: Float) {
        if (!::text.isInitialized) return
        val percent = (progress.coerceIn(0f, 1f) * 100).toInt()
        text.text = if (percent >= 100) "${task.title ?: "任务"}\n已完成" else "${task.title ?: "任务"}\n$percent%"
        if (percent >= 100) {
            text.postDelayed({ dismiss() }, DONE_SHOW_MILLIS)
        }
    }

    companion object {
        const val DONE_SHOW_MILLIS = 1500L
    }
}
