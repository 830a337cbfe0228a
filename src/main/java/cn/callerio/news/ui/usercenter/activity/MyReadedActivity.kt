package cn.callerio.news.ui.usercenter.activity

import androidx.fragment.app.Fragment
import cn.callerio.news.model.Article
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.ui.SimpleListFragment
import cn.callerio.news.ui.TitleFragmentActivity
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity
import io.reactivex.Observable

/**
 * Reading history: the articles the reader opened, newest first.
 */
class MyReadedActivity : TitleFragmentActivity() {

    override fun pageTitle(): CharSequence = "最近阅读"

    override fun createFragment(): Fragment = HistoryFragment()

    class HistoryFragment : SimpleListFragment<Article>() {
        override val emptyText: String = "还没有阅读记录"

        override fun load(page: Int): Observable<List<Article>> =
            ApiService.getInstance().getHistoryList(page).map { it.items ?: emptyList<Article>() }

        override fun line(item: Article) = SimpleLineAdapter.Line(item.title, item.account_name)

        override fun onItemClick(item: Article, position: Int) {
            ContentCommonActivity.newInstanceForArticle(requireActivity(), item)
        }
    }
}
