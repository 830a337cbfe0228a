package cn.callerio.news.ui.homearticle.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.basic.base.BaseFragment
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.listener.OnArticleFeedRefreshListener
import cn.callerio.news.listener.OperatListener
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.mob.loader.MobListFlowMediaLoaderHelper
import cn.callerio.news.model.Article
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.model.event.ListLoadCompleteEvent
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.homearticle.adapter.ArticleFeedAdapter
import cn.callerio.news.ui.homearticle.articledetail.ContentCommonActivity
import cn.callerio.news.ui.homearticle.helper.ArticleCacheManager
import cn.callerio.news.service.point.sensors.TimeReportUtil
import cn.callerio.news.ui.shortvideo.ArticleByteDanceReportManager
import cn.callerio.news.ui.shortvideo.adapter.VideoFeedPagerAdapter
import cn.callerio.news.utils.ArticleUtils
import cn.callerio.news.view.adapter.OnArticleClickListener
import cn.callerio.news.helper.FontHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * One feed list (a channel, or a sub-channel of it). Pull to refresh (driven by the parent)
 * puts new articles on top, scrolling to the end loads the next page. Feed-ad items go in where
 * the ad config says.
 */
class ArticleFeedItemFragment : BaseFragment(), OperatListener {

    private var parentChannel: ChannelItem? = null
    private var channel: ChannelItem? = null
    private var refreshListener: OnArticleFeedRefreshListener? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: ArticleFeedAdapter? = null
    private var page = 1
    private var loading = false
    private var loaded = false
    private var loadingMore: Disposable? = null
    private var articleClickListener: OnArticleClickListener? = null
    private val mediaLoader = MobListFlowMediaLoaderHelper()

    /** Without the host's listener a tapped article opens its detail, a removed one leaves the list. */
    private val openArticle = object : OnArticleClickListener {
        override fun onArticleClick(view: View, article: Article, position: Int) {
            ArticleByteDanceReportManager.reportArticleClick(article)
            ContentCommonActivity.newInstanceForArticle(activity, article)
        }

        override fun delete(itemView: View, position: Int, article: Article, type: Int, second: Int, reason: String?, reasonDetail: String?) {
            adapter?.remove(position)
        }
    }

    /** A video channel (under the video root): asked for by its video category. */
    private val video: Boolean
        get() = parentChannel?.id == VideoFeedPagerAdapter.VIDEO_ROOT_ID

    private val channelKey: String
        get() = "${parentChannel?.id ?: 0}_${channel?.id ?: 0}"

    fun setRefreshListener(listener: OnArticleFeedRefreshListener?) {
        refreshListener = listener
    }

    /** Handles article clicks and deletions of the list (set by the host). */
    fun setArticleClickListener(listener: OnArticleClickListener?) {
        articleClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentChannel = arguments?.getParcelable(ARG_PARENT)
        channel = arguments?.getParcelable(ARG_CHANNEL)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        list.layoutManager = LinearLayoutManager(inflater.context)
        val feedAdapter = ArticleFeedAdapter(inflater.context, articleClickListener ?: openArticle)
        feedAdapter.fontSize = FontHelper.getInstance().getFontSizeIndex()
        list.adapter = feedAdapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                HomeFragmentModel.onScrollStateChanged(newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) feedAdapter.bindMediaStatus = true
            }

            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                HomeFragmentModel.onScrolled(dy)
                // ad items bind a cached ad only while the list moves slower than the config's speed
                feedAdapter.bindMediaStatus = Math.abs(dy) < ModuleMediaConfigHelper.loadArticleFeedBindScrollSpeed()
                val lm = rv.layoutManager as LinearLayoutManager
                if (dy > 0 && lm.findLastVisibleItemPosition() >= feedAdapter.itemCount - 3) {
                    loadMore()
                }
            }
        })
        recyclerView = list
        adapter = feedAdapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ModuleMediaConfigHelper.handleModuleListFlowPreloadList(ModuleMediaConfigHelper.articleFeedListFlow)
        onRefresh()
    }

    /** Loads the newest articles and puts them on top. */
    fun onRefresh() {
        request(refresh = true)
    }

    private fun loadMore() {
        request(refresh = false)
    }

    private fun request(refresh: Boolean) {
        if (loading) {
            // a refresh takes over from a next-page load still under way
            if (!refresh || loadingMore == null) return
            loadingMore?.dispose()
        }
        loading = true
        val last = ArticleCacheManager.getLastArticleFeedCache(channelKey)
        val nextPage = if (refresh) 1 else page + 1
        val disposable = ApiService.getInstance()
            .getArticleList(
                ARTICLE_LIST_API, (parentChannel?.id ?: 0).toString(), if (refresh) 1 else 2,
                last.behot_time, "${last.oid}" /* "null" when no cache, as ArticleUtils.getLastAritcle */,
                if (video) "${channel?.id ?: 0}" else "", nextPage, if (video) "0" else (channel?.id ?: 0).toString()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                loading = false
                val items: List<Article> = response.items ?: emptyList()
                page = nextPage
                if (refresh) {
                    ArticleUtils.updataRefreshTime(channelKey)
                    if (video) TimeReportUtil.reportVideoTabShow((channel?.id ?: 0).toLong())
                    adapter?.addFirst(withMedia(items))
                    recyclerView?.scrollToPosition(0)
                    refreshListener?.onRefreshFinish()
                    refreshListener?.onRefreshHint(if (items.isEmpty()) "暂无更新，休息一会儿" else "为你推荐${items.size}条新内容")
                    // the first refresh is in: home may show its popup on later visits
                    if (!loaded) {
                        loaded = true
                        RxStickyBus.getInstance().post(ListLoadCompleteEvent())
                    }
                } else {
                    adapter?.addLast(withMedia(items))
                }
                items.lastOrNull()?.let { ArticleCacheManager.saveLastArticleFeedCache(channelKey, it) }
            }, {
                loading = false
                refreshListener?.onRefreshFinish()
                YouthLogger.e(TAG, "article list: $it")
            })
        loadingMore = if (refresh) null else disposable
        mCompositeDisposable.add(disposable)
    }

    /** The page with a feed-ad item at the config's index (a video channel's own) and then after every interval of articles. */
    private fun withMedia(items: List<Article>): List<Article> {
        val positionId = if (video) ModuleMediaConfigHelper.loadVideoFeedInsertPositionId() else ModuleMediaConfigHelper.loadArticleFeedInsertPositionId()
        if (positionId.isNullOrEmpty()) return items
        val index = if (video) ModuleMediaConfigHelper.loadVideFeedInsertIndex() else ModuleMediaConfigHelper.loadArticleFeedInsertIndex()
        val interval = (if (video) ModuleMediaConfigHelper.loadVideoFeedInsertInterval() else ModuleMediaConfigHelper.loadArticleFeedInsertInterval()).coerceAtLeast(1)
        val list = ArrayList<Article>()
        items.forEachIndexed { i, article ->
            if (i >= index && (i - index) % interval == 0) list.add(Article().also { it.positionId = positionId; loadMedia(it) })
            list.add(article)
        }
        return list
    }

    /** A cached ad when there is one, else one asked for through the loader (its item rebinds when it comes). */
    private fun loadMedia(item: Article) {
        if (item.checkMobListFlowMediaInitial()) return
        mediaLoader.requestListFlowMedia(requireActivity(), MEDIA_SCENE_ID, item.positionId, successCallback = { media ->
            item.mobListFlowMedia = media
            adapter?.run { getItems().indexOf(item).takeIf { it >= 0 }?.let { notifyItemChanged(it) } }
        })
    }

    /**
     * 1: network back (reload when empty); 3: tab clicked again (back to top and refresh);
     * 2: app back in the foreground, 6: channel switched to (font size read again), 7: video
     * channel switched to: refreshed when its last refresh is older than the config's interval.
     */
    override fun onOperate(optionId: Int, bundle: Bundle?) {
        when (optionId) {
            1 -> if ((adapter?.itemCount ?: 0) == 0) onRefresh()
            3 -> {
                recyclerView?.scrollToPosition(0)
                refreshListener?.OnAutoRefresh(0, 300, 1f, false) ?: onRefresh()
            }
            2, 6, 7 -> {
                if (optionId == 6) adapter?.fontSize = FontHelper.getInstance().getFontSizeIndex()
                if (ArticleUtils.isReadyReferensh(ArticleUtils.getRefreshTime2(channelKey))) onOperate(3, bundle)
            }
            else -> YouthLogger.d(TAG, "operate $optionId")
        }
    }

    companion object {
        private const val TAG = "ArticleFeedItemFragment"
        private const val ARG_PARENT = "parent_channel"
        private const val ARG_CHANNEL = "channel"
        private const val MEDIA_SCENE_ID = "article_feed"

        /** Feed list endpoint (relative to the server address). */
        const val ARTICLE_LIST_API = "v17/article/lists.json"

        @JvmStatic
        fun newInstance(parent: ChannelItem, channel: ChannelItem): ArticleFeedItemFragment {
            return ArticleFeedItemFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARENT, parent)
                    putParcelable(ARG_CHANNEL, channel)
                }
            }
        }
    }
}
