/*
 * Keeps its own copy of the items and turns each into a Line through the bind function at bind
 * time, so each row shows whatever that function returns at that moment. Rows are a vertical
 * LinearLayout with three TextViews made in onCreateViewHolder. Holder finds them by child index,
 * so their order must stay title, subtitle, right. An empty subtitle or right text hides that
 * view.
 */
package cn.callerio.news.ui

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A plain list row (title, optional subtitle, optional right text) built in code, for the simple
 * list pages (records, history, messages, channels...).
 */
class SimpleLineAdapter<T>(
    private val bind: (T) -> Line,
    private val onClick: ((T, Int) -> Unit)? = null
) : RecyclerView.Adapter<SimpleLineAdapter.Holder>() {

    /**
     * A null or empty subtitle or right text hides the matching view when bound.
     */
    data class Line(val title: CharSequence?, val subtitle: CharSequence? = null, val right: CharSequence? = null)

    /**
     * The adapter's own list. setItems and addItems copy from the given list, so later changes to
     * that list are not seen.
     */
    private val items = ArrayList<T>()

    fun getItems(): List<T> = items

    fun setItems(list: List<T>?) {
        items.clear()
        list?.let { items.addAll(it) }
        // A null list empties the rows. The whole list is notified, since old and new contents are
        // unrelated.
        notifyDataSetChanged()
    }

    fun addItems(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        val start = items.size
        items.addAll(list)
        // Only the inserted range is notified: 10 rows plus 5 new ones notifies positions 10 to
        // 14.
        notifyItemRangeInserted(start, list.size)
    }

    fun removeAt(position: Int) {
        // Positions out of range are ignored.
        if (position !in items.indices) return
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    class Holder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        /**
         * Children are read by the index they were added with in onCreateViewHolder: 0 title, 1
         * subtitle, 2 right.
         */
        val title: TextView = root.getChildAt(0) as TextView
        val subtitle: TextView = root.getChildAt(1) as TextView
        val right: TextView = root.getChildAt(2) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // 16 dp on the sides and 8 dp top and bottom; at density 3 that is 48 px and 24 px.
            val pad = (16 * density).toInt()
            setPadding(pad, pad / 2, pad, pad / 2)
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        root.addView(TextView(context).apply {
            setTextColor(Color.parseColor("#222222"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        })
        root.addView(TextView(context).apply {
            setTextColor(Color.parseColor("#999999"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        })
        root.addView(TextView(context).apply {
            setTextColor(Color.parseColor("#F5402B"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.END
        })
        return Holder(root)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val line = bind(item)
        holder.title.text = line.title
        holder.subtitle.text = line.subtitle
        holder.subtitle.visibility = if (line.subtitle.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        holder.right.text = line.right
        holder.right.visibility = if (line.right.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
        // The position is read at click time, so after removals the callback gets the row's
        // current position, not the one it had when bound.
        holder.itemView.setOnClickListener { onClick?.invoke(item, holder.bindingAdapterPosition) }
    }
}
