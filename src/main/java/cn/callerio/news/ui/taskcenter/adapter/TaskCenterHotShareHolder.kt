/*
 * Binds a task-center entry that holds a title and a list of sub-entries into a header text and
 * five fixed grid cells. Tapping the row outside the cells opens the entry through NavHelper and
 * logs a click event. Each filled cell passes its own sub-entry to the action callback. Views are
 * looked up once, on first access, and reused on later binds.
 */
package cn.callerio.news.ui.taskcenter.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.callerio.news.R
import cn.callerio.news.listener.CallBackParamListener
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.homearticle.adapter.BaseViewHolder
import cn.callerio.news.ui.taskcenter.view.TaskCenterHotShareItemView
import cn.callerio.news.utils.StringUtils
import com.chad.library.adapter.base.util.getItemView
import kotlin.LazyThreadSafetyMode

/**
 * 任务中心火爆转发金刚位
 */
class TaskCenterHotShareHolder @JvmOverloads constructor(
    private val context: Context,
    private val parentView: ViewGroup,
    private val action: CallBackParamListener,
    private val layoutRes: Int = R.layout.item_taskcenter_grid_hot_share_v3
) : BaseViewHolder(parentView.getItemView(layoutRes)) {

    /**
     * NONE mode skips locking, so these views must only be touched from the thread that binds the
     * holder, normally the main thread.
     */
    private val titleText by lazy(LazyThreadSafetyMode.NONE) { getView(R.id.titleText) as TextView }
    private val gridItem1 by lazy(LazyThreadSafetyMode.NONE) { getView(R.id.gridItem1) as TaskCenterHotShareItemView }
    private val gridItem2 by lazy(LazyThreadSafetyMode.NONE) { getView(R.id.gridItem2) as TaskCenterHotShareItemView }
    private val gridItem3 by lazy(LazyThreadSafetyMode.NONE) { getView(R.id.gridItem3) as TaskCenterHotShareItemView }
    private val gridItem4 by lazy(LazyThreadSafetyMode.NONE) { getView(R.id.gridItem4) as TaskCenterHotShareItemView }
    private val gridItem5 by lazy(LazyThreadSafetyMode.NONE) { getView(R.id.gridItem5) as TaskCenterHotShareItemView }

    fun convertData(item: TaskCenterItemInfo) {
        itemView.setOnClickListener {
            // The cast needs the holder's context to be an Activity; any other Context throws
            // ClassCastException when the row is tapped.
            NavHelper.nav(context as Activity, item)
            SensorsUtils.trackElementClickEvent(
                "task_page",
                "task_share_fire_key_position_banner",
                "火爆转发金刚位banner",
                ""
            )
        }
        titleText.text = StringUtils.fromHtmlSafe(item.title)
        // item_data is typed non-null here, so a missing list is not handled in this holder.
        val items: List<TaskCenterItemInfo> = item.item_data
        // Only the first five entries of item_data are shown. With fewer than five entries, the
        // remaining slots are hidden and their click listeners cleared.
        mutableListOf(gridItem1, gridItem2, gridItem3, gridItem4, gridItem5).forEachIndexed { index, gridItem ->
            if (index < items.size) {
                gridItem.visibility = View.VISIBLE
                gridItem.setData(items[index])
                // Each lambda captures its own index, so tapping the third cell sends items[2],
                // not the parent item, to the action.
                gridItem.setOnClickListener { action.onCallBack(items[index]) }
            } else {
                // INVISIBLE rather than GONE keeps the empty cell's space in the layout, so the
                // filled cells keep their places.
                gridItem.visibility = View.INVISIBLE
                gridItem.setOnClickListener(null)
            }
        }
        // The show event is sent on every bind, including rebinds after scrolling; no flag on the
        // item stops repeats.
        SensorsUtils.trackElementShowEvent(
            "task_page",
            "task_share_fire_key_position_banner",
            "火爆转发金刚位banner",
            ""
        )
    }
}
