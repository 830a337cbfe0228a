/*
 * Fills up to four grid cells from the item's data, sends a tapped cell's info to the callback,
 * and then runs a breathe animation on one cell at a time. Each animation's end callback moves the
 * shared index to the next cell and starts it there, so the highlight keeps cycling 1→2→3→4→1. The
 * index is kept across convertData calls, so a rebind restarts the chain at whichever cell is
 * current.
 */
package cn.callerio.news.ui.taskcenter.adapter

import android.content.Context
import android.view.ViewGroup
import cn.callerio.news.R
import cn.callerio.news.listener.CallBackParamListener
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.ui.homearticle.adapter.BaseViewHolder
import cn.callerio.news.ui.taskcenter.view.TaskCenterGridItemView
import com.chad.library.adapter.base.util.getItemView

class TaskCenterPromptV2Holder(
    private val context: Context,
    private val parentView: ViewGroup,
    private val action: CallBackParamListener,
    private val layoutRes: Int = R.layout.item_taskcenter_grid_huodong_v2
) : BaseViewHolder(parentView.getItemView(layoutRes)) {
    /**
     * Each cell is looked up once on first access and then cached; NONE mode does no
     * synchronization.
     */
    private val gridItem1 by lazy(LazyThreadSafetyMode.NONE) {
        getView<TaskCenterGridItemView>(R.id.gridItem1)
    }
    private val gridItem2 by lazy(LazyThreadSafetyMode.NONE) {
        getView<TaskCenterGridItemView>(R.id.gridItem2)
    }
    private val gridItem3 by lazy(LazyThreadSafetyMode.NONE) {
        getView<TaskCenterGridItemView>(R.id.gridItem3)
    }
    private val gridItem4 by lazy(LazyThreadSafetyMode.NONE) {
        getView<TaskCenterGridItemView>(R.id.gridItem4)
    }
    /**
     * 1-based number of the cell whose animation runs next.
     */
    private var breatheScaleAnimIndex = 1

    fun convertData(item: TaskCenterItemInfo) {
        val list = item.item_data
        listOf(gridItem1, gridItem2, gridItem3, gridItem4)
                .forEachIndexed { index, taskCenterGridItemView ->
                    if (index < list.size) {
                        list[index].also { info ->
                            info.elementStatus = 1
                            taskCenterGridItemView.setData(info)
                            taskCenterGridItemView.setOnClickListener {
                                action.onCallBack(info)
                            }
                        }
                    }
                }
        initBreatheScaleAnim()
    }


    // Plays the breathe animation on one grid item at a time, moving to the next one when it ends
    private fun initBreatheScaleAnim() {
        // Any value outside 2..4 falls back to gridItem1.
        when (breatheScaleAnimIndex) {
            2 -> gridItem2
            3 -> gridItem3
            4 -> gridItem4
            else -> gridItem1
        }.apply {
            // Chains the next run from the end of this one and wraps after the last cell: 4
            // becomes 5, which resets to 1.
            setOnEnd {
                breatheScaleAnimIndex++
                if (breatheScaleAnimIndex > 4) {
                    breatheScaleAnimIndex = 1
                }
                initBreatheScaleAnim()
            }
        }.breatheScaleAnim()
    }
}
