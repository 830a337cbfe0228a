package cn.callerio.news.ui.homearticle.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.model.event.ChannelClickEvent
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.ui.SimpleListFragment
import cn.callerio.news.ui.splash.helper.AppChannelHelper
import io.reactivex.Observable

/**
 * The reader's channels of the home (channel_type 0) or video (1) feed, in the feed's order, the
 * current one marked, then the server's other channels. A click on one of the reader's switches the
 * feed to it and closes the page; under 编辑 it removes it (推荐 stays). A click on another channel
 * adds it at the end. The reader's channels are kept and the feed's strip shows them.
 */
class ChannelEditFragment : SimpleListFragment<ChannelItem>() {

    private val channelType: Int get() = arguments?.getInt("channel_type") ?: AppChannelHelper.TYPE_HOME
    private val currentName: String? get() = arguments?.getString("currentChannelItemName")
    private val mine = ArrayList<ChannelItem>()
    private var editing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = super.onCreateView(inflater, container, savedInstanceState)
        val pad = (12 * resources.displayMetrics.density).toInt()
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = "编辑"
                gravity = Gravity.END
                setTextColor(Color.parseColor("#F5402B"))
                setBackgroundColor(Color.WHITE)
                setPadding(pad, pad, pad, pad)
                setOnClickListener {
                    editing = !editing
                    text = if (editing) "完成" else "编辑"
                    adapter.notifyDataSetChanged()
                }
            })
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun load(page: Int): Observable<List<ChannelItem>> =
        if (page > 1) Observable.just(emptyList())
        else Observable.fromCallable {
            mine.clear()
            mine.addAll(AppChannelHelper.filterChannelBy(AppChannelHelper.selectChannelBy(channelType), true))
            mine + AppChannelHelper.filterChannelBy(AppChannelHelper.allChannelsBy(channelType), true).filter { it !in mine }
        }

    override fun line(item: ChannelItem) = when {
        item !in mine -> SimpleLineAdapter.Line(item.name, "点击添加")
        editing && !item.isRecommend -> SimpleLineAdapter.Line(item.name, null, "删除")
        else -> SimpleLineAdapter.Line(item.name, null, if (item.name == currentName) "当前" else null)
    }

    override fun onItemClick(item: ChannelItem, position: Int) {
        if (item in mine && !editing) {
            RxStickyBus.getInstance().post(ChannelClickEvent(item))
            finish()
            return
        }
        if (item !in mine) mine.add(item) else if (!item.isRecommend) mine.remove(item) else return
        AppChannelHelper.saveReaderChannels(channelType, mine)
        adapter.setItems(mine + adapter.getItems().filter { it !in mine })
    }
}
