package cn.callerio.news.ui.shortvideo.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.YouthFragmentStateAdapter
import cn.callerio.news.listener.OperatListener
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.ui.homearticle.fragment.ArticleFeedItemFragment

/**
 * Video tab pages: one video feed list per video channel.
 */
class VideoFeedPagerAdapter(parent: Fragment, items: MutableList<ChannelItem>) : YouthFragmentStateAdapter(parent, true) {

    private val items = ArrayList(items)

    fun swapFragments(newItems: List<ChannelItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        ArticleFeedItemFragment.newInstance(VIDEO_ROOT, items[position])

    fun notifyDataByPosition(position: Int, optionId: Int, params: Bundle?) {
        (getFragmentAt(position) as? OperatListener)?.onOperate(optionId, params)
    }

    companion object {
        const val VIDEO_ROOT_ID = -100

        /** Parent of the video channels in feed requests. */
        private val VIDEO_ROOT = ChannelItem(VIDEO_ROOT_ID, "视频", 0)
    }
}
