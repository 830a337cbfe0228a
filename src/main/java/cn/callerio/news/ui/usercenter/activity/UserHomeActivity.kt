package cn.callerio.news.ui.usercenter.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.model.Article
import cn.callerio.news.model.UserHomeInfoModel
import cn.callerio.news.model.event.UserFollowEvent
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.ui.SimpleListFragment
import cn.callerio.news.ui.TitleFragmentActivity
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity
import cn.callerio.news.ui.usercenter.view.UserHomeFollowFloatView
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * An author's (or the reader's own) home page: name, description, articles and the follow bar.
 */
class UserHomeActivity : TitleFragmentActivity() {

    override fun pageTitle(): CharSequence = ""

    override fun createFragment(): Fragment = HomeFragment().apply { arguments = intent.extras }

    class HomeFragment : SimpleListFragment<Article>() {
        private val mediaId: String get() = arguments?.getString(EXTRA_MEDIA_ID) ?: ""
        private val sourceType: Int get() = arguments?.getInt(EXTRA_SOURCE_TYPE) ?: 0
        private var info: UserHomeInfoModel? = null
        private lateinit var name: TextView
        private lateinit var desc: TextView
        private lateinit var followBar: UserHomeFollowFloatView

        override val emptyText: String = "暂无内容"

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val list = super.onCreateView(inflater, container, savedInstanceState)
            val context = inflater.context
            val density = resources.displayMetrics.density
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val header = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                val pad = (16 * density).toInt()
                setPadding(pad, pad, pad, pad)
            }
            name = TextView(context).apply { textSize = 20f; setTextColor(Color.parseColor("#222222")) }
            desc = TextView(context).apply { textSize = 13f; setTextColor(Color.parseColor("#999999")) }
            // the author's follow bar floats over the list's end: it slides out while the reader
            // scrolls on and back in when they scroll back
            followBar = UserHomeFollowFloatView(context).apply {
                visibility = View.GONE
                setOnClickListener { toggleFollow() }
            }
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) followBar.hideAnima() else if (dy < 0) followBar.showAnima()
                }
            })
            header.addView(name)
            header.addView(desc)
            root.addView(header)
            root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            return FrameLayout(context).apply {
                addView(root)
                addView(followBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM or Gravity.END).apply { bottomMargin = (48 * density).toInt() })
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            loadInfo()
        }

        private fun loadInfo() {
            mCompositeDisposable.add(ApiService.getInstance().userHomeInfo(mediaId, sourceType, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    info = it.items
                    showInfo()
                }, { ToastUtils.toast("加载失败") }))
        }

        private fun showInfo() {
            val item = info ?: return
            name.text = item.name
            desc.text = item.desc
            followBar.convertData(mediaId, item)
            followBar.findViewById<TextView>(R.id.tv_follow).text = if (item.isFollow()) "已关注" else "关注"
        }

        private fun toggleFollow() {
            val item = info ?: return
            UserUtil.checkIsLogin({
                val following = !item.isFollow()
                mCompositeDisposable.add(ApiService.getInstance().followUser(mediaId, if (following) 1 else 2, sourceType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        item.setFollow(following)
                        showInfo()
                        RxStickyBus.getInstance().post(UserFollowEvent(mediaId, following))
                    }, { ToastUtils.toast(it.message ?: "操作失败") }))
            }, arguments?.getString(EXTRA_SCENE_ID) ?: "", "作者主页")
        }

        override fun load(page: Int): Observable<List<Article>> =
            ApiService.getInstance().userHomeList(mediaId, sourceType, 0, page).map { it.items ?: emptyList() }

        override fun line(item: Article) = SimpleLineAdapter.Line(item.title, item.catname)

        override fun onItemClick(item: Article, position: Int) {
            ContentCommonActivity.newInstanceForArticle(requireActivity(), item)
        }
    }

    companion object {
        const val EXTRA_MEDIA_ID = "media_id"
        const val EXTRA_SOURCE_TYPE = "source_type"
        const val EXTRA_SCENE_ID = "scene_id"

        @JvmStatic
        fun start(context: Context, mediaId: String?, sourceType: Int, sceneId: String?) {
            if (mediaId.isNullOrEmpty()) return
            context.startActivity(Intent(context, UserHomeActivity::class.java)
                .putExtra(EXTRA_MEDIA_ID, mediaId)
                .putExtra(EXTRA_SOURCE_TYPE, sourceType)
                .putExtra(EXTRA_SCENE_ID, sceneId)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }

        /** The reader's own (or any user's) home page. */
        @JvmStatic
        fun start(context: Context, userId: String?, sceneId: String?) {
            start(context, userId, 0, sceneId)
        }
    }
}
