/*
 * Both request methods go through load, which allows one request at a time, tracks the page number
 * and the last video, and posts to two LiveData. A refresh replaces viewList and posts
 * REFRESH_NONE with the footer state, while a later page posts REFRESH_APPEND with its items. Each
 * page first passes through withMedia. Work runs on the io scheduler with results on the main
 * thread, and onCleared drops all subscriptions.
 */
package cn.callerio.news.ui.littlevideo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.model.LittleVideoBean
import cn.callerio.news.model.LittleVideoRefreshInfo
import cn.callerio.news.network.api.ApiService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The little-video list of a page: the first page ([viewList]) and the pages loaded after it
 * ([viewRefreshData]: type 1 append, 2 only the footer state; footer 0 more, 2 no more,
 * 4 failed).
 */
class LittleVideoViewModel : ViewModel() {

    private val list = MutableLiveData<List<LittleVideoBean>>()
    val viewList: LiveData<List<LittleVideoBean>> = list

    private val refresh = MutableLiveData<LittleVideoRefreshInfo>()
    val viewRefreshData: LiveData<LittleVideoRefreshInfo> = refresh

    private val disposables = CompositeDisposable()
    /**
     * Page of the last successful load; a refresh asks for 1, each later load for page + 1.
     */
    private var page = 1
    /**
     * True while a request runs; calls made meanwhile, refresh included, are dropped, not queued.
     */
    private var loading = false
    /** The last video loaded (the next page is asked for after its time). */
    private var last: LittleVideoBean? = null

    /** The recommended videos. */
    fun requestVideoData(isRefresh: Boolean) {
        // A refresh sends type 1 with no time; a later page sends type 2 with the last video's
        // behot_time.
        load(isRefresh) { nextPage ->
            ApiService.getInstance()
                .getLittleVideoList(LITTLE_VIDEO_API, if (isRefresh) 1 else 2, if (isRefresh) null else last?.behot_time, nextPage)
                .map { it.items ?: ArrayList() }
        }
    }

    /** The videos of the accounts the reader follows. */
    fun requestUserVideoData(isRefresh: Boolean) {
        load(isRefresh) { nextPage ->
            ApiService.getInstance().getFollowLittileVideoList(nextPage, if (MyApp.isLogin()) 1 else 0)
                .toObservable()
                .map { it.items ?: ArrayList() }
        }
    }

    private fun load(isRefresh: Boolean, request: (Int) -> Observable<ArrayList<LittleVideoBean>>) {
        if (loading) return
        loading = true
        val nextPage = if (isRefresh) 1 else page + 1
        disposables.add(request(nextPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                loading = false
                // The page advances only on success, so after a failed load the next try asks for
                // the same page.
                page = nextPage
                // An empty page means the end (FOOT_NO_MORE); even one item leaves FOOT_MORE.
                val footer = if (items.isEmpty()) FOOT_NO_MORE else FOOT_MORE
                // An empty page keeps the previous last video, so a later time-based request
                // reuses its time.
                last = items.lastOrNull() ?: last
                if (isRefresh) {
                    list.value = withMedia(items)
                    refresh.value = LittleVideoRefreshInfo(REFRESH_NONE, null, footer)
                } else {
                    refresh.value = LittleVideoRefreshInfo(REFRESH_APPEND, withMedia(items), footer)
                }
            }, {
                loading = false
                YouthLogger.e("LittleVideoViewModel", "video list: $it")
                // A failed first refresh still gives viewList an empty list so its observers get a
                // value; after that, failures keep what is shown.
                if (isRefresh && list.value == null) list.value = emptyList()
                refresh.value = LittleVideoRefreshInfo(REFRESH_NONE, null, FOOT_FAILED)
            }))
    }

    /** The page with a draw-feed ad item at the config's index and then after every interval of videos. */
    private fun withMedia(items: ArrayList<LittleVideoBean>): ArrayList<LittleVideoBean> {
        val positionId = ModuleMediaConfigHelper.loadLittleVideoFeedInsertPositionId()
        // No position id means no ads, and the page goes out as it came.
        if (positionId.isNullOrEmpty()) return items
        val index = ModuleMediaConfigHelper.loadLittleVideoFeedInsertIndex()
        // The interval is at least 1, so the modulo never divides by zero; a config of 0 or less
        // puts an ad before every video from index on.
        val interval = ModuleMediaConfigHelper.loadLittleVideoFeedInsertInterval().coerceAtLeast(1)
        val list = ArrayList<LittleVideoBean>()
        // Example: index 2 and interval 3 over 8 videos put ads before videos 2 and 5, giving 10
        // items; an index past the page adds none.
        items.forEachIndexed { i, video ->
            if (i >= index && (i - index) % interval == 0) list.add(LittleVideoBean().also { it.drawFeedPositionId = positionId })
            list.add(video)
        }
        return list
    }

    override fun onCleared() {
        disposables.clear()
    }

    companion object {
        /** Little video list endpoint (relative to the server address). */
        const val LITTLE_VIDEO_API = "v17/Article/getSVideoList.json"
        const val REFRESH_APPEND = 1
        const val REFRESH_NONE = 2
        const val FOOT_MORE = 0
        const val FOOT_NO_MORE = 2
        const val FOOT_FAILED = 4
    }
}
