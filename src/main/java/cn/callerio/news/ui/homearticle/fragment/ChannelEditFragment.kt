package cn.callerio.news.ui.homearticle.fragment

import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.model.event.ChannelClickEvent
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.ui.SimpleListFragment
import cn.callerio.news.ui.splash.helper.AppChannelHelper
import io.reactivex.Observable

/**
 * All channels of the home (channel_type 0) or video (1) feed; the current one is marked, and a
 * click switches the feed to that channel and closes the page.
 */
class ChannelEditFragment : SimpleListFragment<ChannelItem>() {

    private val channelType: Int get() = arguments?.getInt("channel_type") ?: AppChannelHelper.TYPE_HOME
    private val currentName: String? get() = arguments?.getString("currentChannelItemName")

    override fun load(page: Int): Observable<List<ChannelItem>> =
        if (page > 1) Observable.just(emptyList())
        else Observable.fromCallable { AppChannelHelper.filterChannelBy(AppChannelHelper.selectChannelBy(channelType), true) }

    override fun line(item: ChannelItem) = SimpleLineAdapter.Line(item.name, null, if (item.name == currentName) "当前" else null)

    override fun onItemClick(item: ChannelItem, position: Int) {
        RxStickyBus.getInstance().post(ChannelClickEvent(item))
        finish()
    }
}
