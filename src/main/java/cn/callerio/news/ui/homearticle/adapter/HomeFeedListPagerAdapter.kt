package cn.callerio.news.ui.homearticle.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.YouthFragmentStateAdapter
import cn.callerio.news.listener.OnArticleFeedRefreshListener
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.ui.homearticle.fragment.ArticleFeedItemFragment

/**
 * The sub-channel pages of one category: an ArticleFeedItemFragment each, all reporting their
 * refresh state to the category's pull-to-refresh.
 */
class HomeFeedListPagerAdapter(
    parent: Fragment,
    items: List<ChannelItem>?,
    private val parentChannel: ChannelItem,
    private val refreshListener: OnArticleFeedRefreshListener?
) : YouthFragmentStateAdapter(parent, false) {

    private val items = ArrayList(items.orEmpty())

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        ArticleFeedItemFragment.newInstance(parentChannel, items[position]).also {
            it.setRefreshListener(refreshListener)
        }

    private fun pageAt(position: Int): ArticleFeedItemFragment? = getFragmentAt(position) as? ArticleFeedItemFragment

    /** Refreshes the page at [position]; ends the pull when it does not exist yet. */
    fun notifyRefresh(position: Int) {
        pageAt(position)?.onRefresh() ?: refreshListener?.onRefreshFinish()
    }

    fun notifyDataByPosition(position: Int, optionId: Int, params: Bundle?) {
        pageAt(position)?.onOperate(optionId, params)
    }
}
