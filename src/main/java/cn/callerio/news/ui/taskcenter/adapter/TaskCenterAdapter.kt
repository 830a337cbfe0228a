package cn.callerio.news.ui.taskcenter.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.listener.CallBackParamListener
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskPromotion
import cn.callerio.news.service.point.sensors.SensorsShowHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The task center list: the header grids, the hot-share block, the daily and advanced task
 * lists, the weekly coin-double card, the newcomer red packets, banners and the "more" footer.
 * A click on a task goes to the [action]; the double card goes to the home-task listener.
 */
class TaskCenterAdapter(data: MutableList<TaskCenterItemInfo>?) :
    BaseQuickAdapter<TaskCenterItemInfo, BaseViewHolder>(0, data) {

    private var action: CallBackParamListener? = null
    private var homeTaskListener: ((TaskPromotion) -> Unit)? = null

    fun setAction(listener: CallBackParamListener?) {
        action = listener
    }

    fun setOnHomeTaskListener(listener: (TaskPromotion) -> Unit) {
        homeTaskListener = listener
    }

    private val clickAction = CallBackParamListener { item -> action?.onCallBack(item) }

    /** Shows the weekly coin-double card in its doubled state (adds it when missing). */
    fun initTaskCoinDouble(info: TaskCenterItemInfo) {
        val index = data.indexOfFirst { it.item_type == TaskCenterItemInfo.ACT_LIST_WEEK_DOUBLE }
        if (index >= 0) {
            data[index] = info
            notifyItemChanged(index + headerLayoutCount)
        } else {
            addData(0, info)
        }
    }

    /** Reports the tasks now on screen, once each until the report list is cleared. */
    fun taskListReport() {
        val list = recyclerViewOrNull ?: return
        for (i in 0 until list.childCount) {
            val position = list.getChildAdapterPosition(list.getChildAt(i)) - headerLayoutCount
            val item = data.getOrNull(position) ?: continue
            (item.item_data.orEmpty() + item).forEach { task ->
                if (!task.event.isNullOrEmpty() && SensorsShowHelper.markShown(task)) {
                    SensorsUtils.trackElementShowEvent("task_page", task.event, task.title,
                        if (task.status != -1) "${task.status}" else "")
                }
            }
        }
    }

    override fun getDefItemViewType(position: Int): Int = data[position].item_type

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = when (viewType) {
        TaskCenterItemInfo.ACT_GRID_V2 -> TaskCenterPromptV2Holder(context, parent, clickAction)
        TaskCenterItemInfo.ACT_GRID_HOT_SHARE_V3 -> TaskCenterHotShareHolder(context, parent, clickAction)
        TaskCenterItemInfo.ACT_LIST_MORE_TASK -> TaskCenterMoreTaskHolder(parent, clickAction)
        else -> SectionHolder(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun convert(holder: BaseViewHolder, item: TaskCenterItemInfo) {
        when (holder) {
            is TaskCenterPromptV2Holder -> holder.convertData(item)
            is TaskCenterHotShareHolder -> holder.convertData(item)
            is TaskCenterMoreTaskHolder -> holder.convertData(item)
            is SectionHolder -> holder.bind(item)
        }
    }

    /** A block built in code: a title row and one row per task (or a banner / the double card). */
    private inner class SectionHolder(private val root: LinearLayout) : BaseViewHolder(root) {

        fun bind(item: TaskCenterItemInfo) {
            root.removeAllViews()
            val context = root.context
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            root.setPadding(pad, pad / 2, pad, pad / 2)
            when (item.item_type) {
                TaskCenterItemInfo.ACT_BANNER -> item.item_data.orEmpty().forEach { banner ->
                    val image = ImageView(context).apply {
                        adjustViewBounds = true
                        setOnClickListener { clickAction.onCallBack(banner) }
                    }
                    ImageLoaderHelper.get().load(context, banner.img ?: banner.banner, R.drawable.transparent_bg, image)
                    root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                TaskCenterItemInfo.ACT_LIST_WEEK_DOUBLE -> {
                    val promotion = item.taskPromotion ?: return
                    root.addView(title(context, promotion.title ?: "每周金币翻倍"))
                    root.addView(row(context, promotion.desc, null,
                        if (promotion.is_double == 1) "已翻倍" else "去翻倍") {
                        if (promotion.is_double != 1) homeTaskListener?.invoke(promotion)
                    })
                }
                TaskCenterItemInfo.ACT_LIST_NEWCOMER -> {
                    root.addView(title(context, "新人红包 ${item.title_num ?: 0}/${item.title_total ?: 0}"))
                    item.other_data.orEmpty().forEach { task -> root.addView(taskRow(context, task)) }
                }
                else -> {
                    item.title?.let { root.addView(title(context, it)) }
                    item.item_data.orEmpty().forEach { task -> root.addView(taskRow(context, task)) }
                }
            }
        }

        private fun taskRow(context: Context, task: TaskCenterItemInfo): View {
            val reward = listOfNotNull(task.score?.let { "$it${task.score_label.orEmpty()}" }).joinToString()
            val button = if (task.status == 2) "已完成" else task.but ?: "去完成"
            return row(context, task.title, task.desc, button, reward) { clickAction.onCallBack(task) }
        }

        private fun title(context: Context, text: String) = TextView(context).apply {
            this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            textSize = 17f
            setTextColor(Color.parseColor("#222222"))
            paint.isFakeBoldText = true
            setPadding(0, 0, 0, (8 * context.resources.displayMetrics.density).toInt())
        }

        private fun row(context: Context, title: String?, desc: String?, button: String, reward: String? = null, onClick: () -> Unit): View {
            val density = context.resources.displayMetrics.density
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(0, (8 * density).toInt(), 0, (8 * density).toInt())
            }
            val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            texts.addView(TextView(context).apply {
                text = listOfNotNull(title, reward?.takeIf { it.isNotEmpty() }).joinToString("  ")
                setTextColor(Color.parseColor("#222222"))
            })
            if (!desc.isNullOrEmpty()) {
                texts.addView(TextView(context).apply {
                    text = desc
                    textSize = 12f
                    setTextColor(Color.parseColor("#999999"))
                })
            }
            row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(TextView(context).apply {
                text = button
                setTextColor(Color.WHITE)
                setBackgroundColor(Color.parseColor("#F5402B"))
                val p = (6 * density).toInt()
                setPadding(p * 2, p, p * 2, p)
                setOnClickListener { onClick() }
            })
            return row
        }
    }
}
