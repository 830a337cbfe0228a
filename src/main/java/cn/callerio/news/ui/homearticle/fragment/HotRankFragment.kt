package cn.callerio.news.ui.homearticle.fragment

import android.os.Bundle
import cn.callerio.news.model.home.HotFeedBean
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.ui.SimpleListFragment
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity
import cn.callerio.news.ui.homearticle.helper.HotRankHelper
import io.reactivex.Observable

/**
 * The hot list (type 1 hot, 2 most shared): rank, title (or hot words) and hot mark; a click
 * opens the article.
 */
class HotRankFragment : SimpleListFragment<HotFeedBean>() {

    private val type: Int get() = arguments?.getInt(ARG_TYPE, 1) ?: 1

    override val emptyText: String = "暂无热榜"

    override fun load(page: Int): Observable<List<HotFeedBean>> =
        if (page > 1) Observable.just(emptyList()) else HotRankHelper.requestRankList(type)

    override fun line(item: HotFeedBean): SimpleLineAdapter.Line {
        // the row is shown (bound): its impression trackers and the content-show event, once per article
        SensorsUtils.trackArticleShowEvent(item)
        val mark = when (item.hot_type) {
            1 -> "爆"
            2 -> "热"
            3 -> "新"
            else -> null
        }
        val title = if (item.hot_words.isNullOrEmpty()) item.title else item.hot_words
        return SimpleLineAdapter.Line("${item.ranking}. $title", item.hot_value, mark)
    }

    override fun onItemClick(item: HotFeedBean, position: Int) {
        ContentCommonActivity.newInstanceForArticle(requireActivity(), item)
    }

    companion object {
        private const val ARG_TYPE = "type"

        @JvmStatic
        @JvmOverloads
        fun newInstance(type: Int = 1): HotRankFragment = HotRankFragment().apply {
            arguments = Bundle().apply { putInt(ARG_TYPE, type) }
        }
    }
}
