/*
 * Pages reward records from the read-detail API twenty at a time and turns each into a line of
 * title, relative add time and amount.
 */
package cn.callerio.news.ui.reward

import cn.callerio.news.model.Record
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.ui.SimpleListFragment
import cn.callerio.news.ui.homearticle.adapter.ArticleBaseViewHolder
import io.reactivex.Observable

/**
 * Reward records: coins (indexCheck 0) or cash (indexCheck 1) earned by reading and watching,
 * newest first.
 */
class RecordDetailFragment : SimpleListFragment<Record.Item>() {

    /**
     * Missing arguments or a missing key fall back to 0, the coin list.
     */
    private val type: Int get() = arguments?.getInt("indexCheck", 0) ?: 0

    override val emptyText: String = "暂无收益记录"

    override fun load(page: Int): Observable<List<Record.Item>> =
        ApiService.getInstance().getReadDetailList(type, page, PAGE_SIZE).map { it.items?.list ?: emptyList() }

    /**
     * Cash lines read +amount元 and coin lines a bare +amount; a null score leaves the amount out.
     */
    override fun line(item: Record.Item) = SimpleLineAdapter.Line(item.title, ArticleBaseViewHolder.relativeTime(item.add_time),
        item.score?.let { if (type == 1) "+${it}元" else "+$it" })

    companion object {
        const val PAGE_SIZE = 20
    }
}
