package cn.callerio.news.view.gridpager

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid of icon + title + prompt cells (4 a row, android:numColumns to change): the count comes
 * from setDataAllCount, each cell is filled by the loader callback, taps go to the click listener.
 */
class GridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val columns: Int
    private var count = 0
    private var loader: ((container: View, imageView: ImageView, titleTv: TextView, promptTv: TextView, position: Int) -> Unit)? = null
    private var clickListener: ((position: Int) -> Unit)? = null

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.numColumns))
        columns = a.getInt(0, 4).coerceAtLeast(1)
        a.recycle()
        isNestedScrollingEnabled = false
    }

    fun setDataAllCount(count: Int): GridRecyclerView {
        this.count = count
        return this
    }

    fun setImageTextLoaderCallback(
        callback: (container: View, imageView: ImageView, titleTv: TextView, promptTv: TextView, position: Int) -> Unit
    ): GridRecyclerView {
        loader = callback
        return this
    }

    fun setGridItemClickListener(listener: (position: Int) -> Unit): GridRecyclerView {
        clickListener = listener
        return this
    }

    /** Builds the grid from the settings above. */
    fun show() {
        if (layoutManager == null) layoutManager = GridLayoutManager(context, columns)
        adapter = CellAdapter()
    }

    private class Cell(val root: LinearLayout, val image: ImageView, val title: TextView, val prompt: TextView) : ViewHolder(root)

    private inner class CellAdapter : Adapter<Cell>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Cell {
            val density = parent.resources.displayMetrics.density
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                val pad = (8 * density).toInt()
                setPadding(0, pad, 0, pad)
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            val image = ImageView(parent.context)
            root.addView(image, LinearLayout.LayoutParams((32 * density).toInt(), (32 * density).toInt()))
            val title = TextView(parent.context).apply {
                textSize = 12f
                setTextColor(Color.parseColor("#333333"))
                gravity = Gravity.CENTER
            }
            root.addView(title)
            val prompt = TextView(parent.context).apply {
                textSize = 10f
                setTextColor(Color.parseColor("#FF5A36"))
                gravity = Gravity.CENTER
            }
            root.addView(prompt)
            return Cell(root, image, title, prompt)
        }

        override fun onBindViewHolder(holder: Cell, position: Int) {
            loader?.invoke(holder.root, holder.image, holder.title, holder.prompt, position)
            holder.root.setOnClickListener {
                val p = holder.bindingAdapterPosition
                if (p != NO_POSITION) clickListener?.invoke(p)
            }
        }

        override fun getItemCount(): Int = count
    }
}
