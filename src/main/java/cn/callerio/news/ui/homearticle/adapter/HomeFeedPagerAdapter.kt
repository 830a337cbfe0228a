package cn.callerio.news.ui.homearticle.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.YouthFragmentStateAdapter
import cn.callerio.news.listener.OperatListener
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.ui.homearticle.fragment.ArticleFeedListFragment

/**
 * Home pages, one ArticleFeedListFragment per channel.
 */
class HomeFeedPagerAdapter(parent: Fragment, items: List<ChannelItem>) : YouthFragmentStateAdapter(parent, true) {

    private val items = ArrayList(items)

    fun getItems(): List<ChannelItem> = items

    fun getItemOrNull(position: Int): ChannelItem? = items.getOrNull(position)

    /** Replaces the channels; the pages are recreated. */
    fun swapFragments(newItems: List<ChannelItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment = ArticleFeedListFragment.newInstance(items[position])

    /** Hands an operation to the page at [position] when it exists. */
    fun notifyDataByPosition(position: Int, optionId: Int, params: Bundle?) {
        (getFragmentAt(position) as? OperatListener)?.onOperate(optionId, params)
    }
}
