/*
 * Binds the footer row of the task-center list, whose only active view is the contact_service
 * text. A tap that is not rejected as too quick passes the item's second sub-entry to the optional
 * action callback. When that entry exists, a show event is then logged for it.
 */
package cn.callerio.news.ui.taskcenter.adapter

import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.listener.CallBackParamListener
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.homearticle.adapter.BaseViewHolder
import com.chad.library.adapter.base.util.getItemView
import kotlin.LazyThreadSafetyMode

/**
 * 任务中心列表底部
 */
class TaskCenterMoreTaskHolder @JvmOverloads constructor(
    parentView: ViewGroup,
    private val action: CallBackParamListener?,
    layoutRes: Int = R.layout.item_taskcenter_list_footer
) : BaseViewHolder(parentView.getItemView(layoutRes)) {

    private val contactService by lazy(LazyThreadSafetyMode.NONE) { getView(R.id.contact_service) as TextView }

    fun convertData(item: TaskCenterItemInfo) {
        // This changes the passed item itself, so every other holder of the same object sees
        // item_type as 6.
        item.item_type = 6
        // A null list, or one with fewer than two entries, gives null. That null is still sent to
        // the action, but the event is skipped.
        val taskInfo = item.item_data?.getOrNull(1)
        contactService.setOnNotFastClickListener {
            action?.onCallBack(taskInfo)
            taskInfo?.let { sensorTaskShow(it) }
        }
    }

    private fun sensorTaskShow(taskInfo: TaskCenterItemInfo) {
        SensorsUtils.trackElementShowEvent(
            "task_page",
            taskInfo.event,
            taskInfo.title
        )
    }
}
