package cn.callerio.news.ui.debug

import android.graphics.Color
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of the debug page. A click flips a switch row, then reports (view, position, model).
 */
class DebugAdapter(
    private val items: List<DebugModel>,
    private val onItemClick: (android.view.View, Int, DebugModel) -> Unit
) : RecyclerView.Adapter<DebugAdapter.Holder>() {

    class Holder(val root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val title: TextView = root.getChildAt(0) as TextView
        val subTitle: TextView = root.getChildAt(1) as TextView
        val switch: Switch = root.getChildAt(2) as Switch
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad / 2, pad, pad / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        root.addView(TextView(context).apply { setTextColor(Color.parseColor("#222222")) })
        root.addView(TextView(context).apply { setTextColor(Color.parseColor("#999999")); textSize = 12f })
        root.addView(Switch(context).apply { isClickable = false })
        return Holder(root)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = items[position]
        holder.title.text = model.title
        holder.subTitle.text = model.subTitle
        holder.subTitle.visibility = if (model.subTitle.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        holder.switch.visibility = if (model.viewType == 0) android.view.View.VISIBLE else android.view.View.GONE
        holder.switch.isChecked = model.isChecked
        holder.root.setOnClickListener { v ->
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            if (model.viewType == 0) model.isChecked = !model.isChecked
            onItemClick(v, pos, model)
        }
    }
}
