package cn.callerio.news.ui.usercenter.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cn.callerio.news.model.Article
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.ui.SimpleListFragment
import cn.callerio.news.ui.TitleFragmentActivity
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity
import cn.callerio.news.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Reading history: the articles the reader opened, newest first; 清空 empties it on the server.
 */
class MyReadedActivity : TitleFragmentActivity() {

    override fun pageTitle(): CharSequence = "最近阅读"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rightView.text = "清空"
        rightView.visibility = View.VISIBLE
        rightView.setOnClickListener {
            mCompositeDisposable.add(ApiService.getInstance().clearArticleHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (supportFragmentManager.findFragmentById(CONTAINER_ID) as? HistoryFragment)?.refresh() },
                    { ToastUtils.toast(it.message ?: "操作失败") }))
        }
    }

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
