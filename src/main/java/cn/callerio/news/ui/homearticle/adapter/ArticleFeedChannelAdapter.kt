/*
 * Shows a row of channel names with exactly one position marked selected (red text, the rest
 * grey). A tap reads the holder's current position, moves the selection through select, which
 * rebinds the old and new rows and scrolls to the new one, and then passes that channel and
 * position to onSelect.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.model.ChannelItem

/**
 * The strip of sub-channels above a category's feed; the selected one is highlighted and a
 * click reports (channel, position).
 */
class ArticleFeedChannelAdapter(
    private val context: Context?,
    private val recyclerView: RecyclerView,
    channels: List<ChannelItem>?,
    private val onSelect: (ChannelItem, Int) -> Unit
) : RecyclerView.Adapter<ArticleFeedChannelAdapter.Holder>() {

    /**
     * Copied into a list the adapter owns, so later changes to the caller's list are not seen; a
     * null list gives an empty strip.
     */
    private val channels = ArrayList(channels.orEmpty())
    private var selected = 0

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.requireViewById(R.id.tv_channel_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.item_rcy_article_channel, parent, false))

    override fun getItemCount(): Int = channels.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = channels[position]
        holder.name.text = item.name
        val isSelected = position == selected
        holder.name.isSelected = isSelected
        holder.name.setTextColor(if (isSelected) Color.parseColor("#F5402B") else Color.parseColor("#666666"))
        holder.itemView.setOnClickListener {
            // Read at click time rather than captured at bind, since rows can move after binding.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            select(pos)
            onSelect(channels[pos], pos)
        }
    }

    fun select(position: Int) {
        // Re-tapping the selected channel changes nothing here, yet the click handler still calls
        // onSelect afterwards.
        if (position == selected || position !in channels.indices) return
        val old = selected
        selected = position
        notifyItemChanged(old)
        notifyItemChanged(position)
        recyclerView.smoothScrollToPosition(position)
    }
}
