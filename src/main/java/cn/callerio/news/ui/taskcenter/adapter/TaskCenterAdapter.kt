package cn.callerio.news.ui.taskcenter.adapter

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.databinding.ItemTaskcenterListTaskItemBinding
import cn.callerio.news.listener.CallBackParamListener
import cn.callerio.news.model.taskcenter.TaskCenterItemInfo
import cn.callerio.news.model.taskcenter.TaskPromotion
import cn.callerio.news.service.point.sensors.SensorsShowHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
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
        val recycler = recyclerViewOrNull ?: return
        for (i in 0 until recycler.childCount) {
            val position = recycler.getChildAdapterPosition(recycler.getChildAt(i)) - headerLayoutCount
            val item = data.getOrNull(position) ?: continue
            // Task rows (TaskCenterListViewHolder) report their own show event as they are bound.
            val rows = recycler.getChildViewHolder(recycler.getChildAt(i)) is SectionHolder
                    && item.item_type != TaskCenterItemInfo.ACT_BANNER && item.item_type != TaskCenterItemInfo.ACT_LIST_WEEK_DOUBLE
            (if (rows) listOf(item) else item.item_data.orEmpty() + item).forEach { task ->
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

    /**
     * A block: a banner, the week's coin-double card, the newcomer card (its packets, progress,
     * current tasks and swap), or a title and its task rows ([TaskCenterListViewHolder]).
     */
    private inner class SectionHolder(private val root: LinearLayout) : BaseViewHolder(root) {

        private val pad = (16 * root.resources.displayMetrics.density).toInt()

        fun bind(item: TaskCenterItemInfo) {
            root.removeAllViews()
            val context = root.context
            root.setPadding(0, pad / 2, 0, pad / 2)
            when (item.item_type) {
                TaskCenterItemInfo.ACT_BANNER -> item.item_data.orEmpty().forEach { banner ->
                    val image = ImageView(context).apply {
                        adjustViewBounds = true
                        setPadding(pad, 0, pad, 0)
                        setOnClickListener { clickAction.onCallBack(banner) }
                    }
                    ImageLoaderHelper.get().load(context, banner.img ?: banner.banner, R.drawable.transparent_bg, image)
                    root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                TaskCenterItemInfo.ACT_LIST_WEEK_DOUBLE -> {
                    val promotion = item.taskPromotion ?: return
                    root.addView(title(context, promotion.title ?: "每周金币翻倍"))
                    root.addView(row(context, promotion.desc, if (promotion.is_double == 1) "已翻倍" else "去翻倍") {
                        if (promotion.is_double != 1) homeTaskListener?.invoke(promotion)
                    })
                }
                TaskCenterItemInfo.ACT_LIST_NEWCOMER -> {
                    val header = row(context, null, "换一换") {
                        item.item_data = ArrayList(TaskCenterHelper.swapNewcomerTask(true))
                        bind(item)
                    }
                    header.getChildAt(1).visibility = if (item.taskTotal > TaskCenterHelper.newcomerTaskPageSize) View.VISIBLE else View.GONE
                    (header.getChildAt(0) as LinearLayout).addView(title(context, "新人7天红包 ${item.title_num ?: 0}/${item.title_total ?: 0}").apply { setPadding(0, 0, 0, 0) })
                    root.addView(header)
                    val packets = LinearLayout(context).apply { setPadding(pad, pad / 2, pad, 0) }
                    item.other_data.orEmpty().forEach { packet ->
                        packets.addView(TextView(context).apply {
                            text = "${packet.money}元\n${packet.title.orEmpty()}"
                            gravity = Gravity.CENTER
                            textSize = 12f
                            setTextColor(Color.parseColor(if (packet.status == 2) "#F5402B" else "#999999"))
                        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    }
                    root.addView(packets)
                    item.item_data.orEmpty().forEach { task -> root.addView(taskRow(task)) }
                }
                else -> {
                    item.title?.let { root.addView(title(context, it)) }
                    item.item_data.orEmpty().forEach { task -> root.addView(taskRow(task)) }
                }
            }
        }

        private fun taskRow(task: TaskCenterItemInfo): View {
            val binding = ItemTaskcenterListTaskItemBinding.inflate(LayoutInflater.from(root.context), root, false)
            return TaskCenterListViewHolder(binding, clickAction).also { it.convert(task) }.itemView
        }

        private fun title(context: Context, text: String) = TextView(context).apply {
            this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            textSize = 17f
            setTextColor(Color.parseColor("#222222"))
            paint.isFakeBoldText = true
            setPadding(pad, 0, pad, pad / 2)
        }

        private fun row(context: Context, desc: String?, button: String, onClick: () -> Unit): LinearLayout {
            val density = context.resources.displayMetrics.density
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(pad, (8 * density).toInt(), pad, (8 * density).toInt())
            }
            val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            if (!desc.isNullOrEmpty()) {
                texts.addView(TextView(context).apply {
                    text = desc
                    setTextColor(Color.parseColor("#222222"))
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
