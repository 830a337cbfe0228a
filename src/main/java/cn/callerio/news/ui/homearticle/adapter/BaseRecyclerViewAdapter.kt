/*
 * Keeps its own list of items, which setData replaces as a whole before redrawing everything.
 * Framework holder creation is turned into a call that already has a LayoutInflater for the
 * parent's context. Subclasses bind the rows and call mItemClickListener themselves.
 */
package cn.callerio.news.ui.homearticle.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter over a list of items, with an item click listener for subclasses to call.
 */
abstract class BaseRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    fun interface OnItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }

    protected val mData: MutableList<T> = ArrayList()
    protected var mItemClickListener: OnItemClickListener<T>? = null

    fun setOnItemClickListener(listener: OnItemClickListener<T>?) {
        mItemClickListener = listener
    }

    fun setData(list: List<T>?) {
        mData.clear()
        list?.let { mData.addAll(it) }
        notifyDataSetChanged()
    }

    fun getData(): List<T> = mData

    fun getItem(position: Int): T = mData[position]

    override fun getItemCount(): Int = mData.size

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): VH

    /**
     * Final, so subclasses create holders only through the inflater overload.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        onCreateViewHolder(LayoutInflater.from(parent.context), parent, viewType)
}
