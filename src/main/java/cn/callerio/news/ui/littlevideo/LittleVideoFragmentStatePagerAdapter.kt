/*
 * Supplies pages for a ViewPager2 from a mutable ChannelItem list, building one
 * LittleVideoTTFragment per position. Every mutator edits the list and then calls
 * notifyDataSetChanged, so each change rebinds the whole pager. notifyDataByPosition forwards an
 * operation to an already created fragment, looked up by item id in the base adapter's fragments
 * map.
 */
package cn.callerio.news.ui.littlevideo

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.YouthFragmentStateAdapter

import cn.callerio.news.listener.OperatListener
import cn.callerio.news.model.ChannelItem

/**
 * The constructor list is kept as the backing list itself, not copied.
 */
class LittleVideoFragmentStatePagerAdapter(parent: Fragment, private val items: ArrayList<ChannelItem>): YouthFragmentStateAdapter(parent, true) {
    fun swapFragments(items: ArrayList<ChannelItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun addFragments(items: List<ChannelItem>?) {
        items?.let {
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun swapItem(index1: Int, index2: Int) {
        // set returns the old value at index2. For [A,B,C], swapItem(0,2) first gives [A,B,A] and
        // then [C,B,A].
        val replaced = items.set(index2, items[index1])
        items[index1] = replaced
        notifyDataSetChanged()
    }


    fun addItem(index: Int, item: ChannelItem) {
        this.items.add(index, item)
        notifyDataSetChanged()
    }

    fun addItem(item: ChannelItem) {
        this.items.add(item)
        notifyDataSetChanged()
    }

    /**
     * Removes everything from index to the end. A negative index throws and is swallowed, which
     * skips the notify.
     */
    fun removeItems(index: Int) {
        try {
            while (index < items.size) {
                items.removeAt(index)
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        return LittleVideoTTFragment.newInstance(item)
    }

    fun notifyDataByPosition(position: Int, optionId: Int, params: Bundle?) {
        // Only the upper bound is checked. If no fragment exists for that id, or the fragment is
        // not an OperatListener, nothing happens.
        if (position < itemCount) {
            val videoFragment = fragments[getItemId(position)]
            (videoFragment as? OperatListener)?.onOperate(optionId, params)
        }
    }

    companion object {
        const val TAG = "LittleVideoFragmentStatePagerAdapter"
    }

}
