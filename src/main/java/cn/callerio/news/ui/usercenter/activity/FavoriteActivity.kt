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
 * The reader's collected articles.
 */
class FavoriteActivity : TitleFragmentActivity() {

    override fun pageTitle(): CharSequence = "我的收藏"

    override fun createFragment(): Fragment = FavoriteFragment()

    class FavoriteFragment : SimpleListFragment<Article>() {
        override val emptyText: String = "还没有收藏文章"

        override fun load(page: Int): Observable<List<Article>> =
            ApiService.getInstance().getMyCollection(page, 0).map { it.items ?: emptyList<Article>() }

        override fun line(item: Article) = SimpleLineAdapter.Line(item.title, item.account_name)

        override fun onItemClick(item: Article, position: Int) {
            ContentCommonActivity.newInstanceForArticle(requireActivity(), item)
        }
    }
}
