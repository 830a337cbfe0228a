/*
 * Shows a vertical, full-screen feed of little videos in a ViewPager2 and plays the selected page
 * with the player held by that page's view holder. Lists come from LittleVideoViewModel's LiveData
 * into the adapter. Then togglePlayback picks the current item, fetches its play URL when needed,
 * and starts it through a shared PlaybackController. While global dialogs are queued, playback is
 * paused, and it resumes once the queue empties. Ad media callbacks refresh the matching draw-feed
 * page. onResume reloads or auto-refreshes and registers the ad callback; onPause pauses the
 * player and unregisters it.
 */
package cn.callerio.news.ui.littlevideo

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseFragment
import cn.callerio.news.basic.base.DialogManager
import cn.callerio.news.basic.base.IDialog
import cn.callerio.news.basic.base.OnDialogDismissListener
import cn.callerio.news.basic.base.OnDialogShowListener
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.LittleVideoFragmentBinding
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.extensions.LifecycleEventObserverExt
import cn.callerio.news.helper.RegisterUserHelper
import cn.callerio.news.listener.OperatListener
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.mob.cache.callback.ModuleMediaRequestCallback
import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.model.ArticleFromPosition
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.model.LittleVideoBean
import cn.callerio.news.model.LittleVideoRefreshInfo
import cn.callerio.news.model.event.LittleVideoRecommendEvent
import cn.callerio.news.network.RetrofitException
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.point.sensors.bean.content.GoodShowParam
import cn.callerio.news.ui.home.dailywithdraw.dialog.DailyWithdrawPlusOneFloatDialog
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo
import cn.callerio.news.ui.shortvideo.ArticleByteDanceReportManager
import cn.callerio.news.ui.shortvideo.ShortVideoListKit
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoFloatDialog
import cn.callerio.news.ui.shortvideo2.dialog.ShortVideoRewardDialog
import cn.callerio.news.utils.ArticleUtils
import cn.callerio.news.utils.ToastUtils
import com.bytedance.playerkit.player.playback.PlaybackController
import com.bytedance.volc.vod.scenekit.data.model.VideoItem
import com.bytedance.volc.vod.scenekit.ui.video.scene.shortvideo.ShortVideoStrategy
import com.scwang.smartrefresh.layout.constant.RefreshState
import io.reactivex.internal.observers.BlockingBaseObserver

class LittleVideoTTFragment : BaseFragment(), LifecycleObserver, OperatListener {

    private val TAG = "LittleVideoTTFragment"

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    private lateinit var binding: LittleVideoFragmentBinding

    /**
     * Player of the page on screen, looked up from its view holder in togglePlayback. It is reset
     * to null when the list is reloaded, shown empty or about to auto-refresh, so that later calls
     * skip a player whose page is gone.
     */
    internal var currentPlayer: LittleVideoTTPlayer? = null

    /**
     * Set when the selected page could not start (no player, no URL, or a dialog queued).
     * getVideoDetailData then starts playback once the URL arrives, and it shows error toasts only
     * while this is true.
     */
    var isNeedPlayAfterGet = false

    /**
     * Set by pull-to-refresh, auto-refresh and a pending TTPlayerUtil.littleVideoBean.
     * startAfterRefresh consumes it to play the first page after the new list lands.
     */
    private var isNeedRefreshPlay = false

    /**
     * True between onPause and onResume; while it is set, startAfterRefresh schedules nothing.
     */
    var isPaused = false

    /**
     * Item of the page last passed to togglePlayback; onResume and playVideo publish it globally.
     */
    private var mArticle: LittleVideoBean? = null
    /** Kept in the arguments, so the fragment that the system recreates still has it. */
    private val mChannelItem: ChannelItem? get() = arguments?.getParcelable(ARG_CHANNEL)
    /**
     * Time in milliseconds of the last refresh request; checkAutoRefreshList passes it to
     * ArticleUtils.isReadyReferensh.
     */
    var refreshTime: Long = 0

    private val viewModel by viewModels<LittleVideoViewModel>()
    private val mAdapter = LittleVideoTTAdapter()

    /**
     * Ad position ids that mobMediaRequestCallback accepts. It is filled once in onViewCreated; if
     * the config returns null or empty, the set stays empty and every callback is ignored.
     */
    private val videoFeedPositionIds = HashSet<String>()

    companion object {

        private const val ARG_CHANNEL = "channel"

        @JvmStatic
        fun newInstance(channelItem: ChannelItem?): Fragment {
            // The channel goes into the arguments bundle, not a field, so mChannelItem reads it
            // back after recreation.
            return LittleVideoTTFragment().apply {
                setChannelData(channelItem)
            }
        }
    }

    private fun setChannelData(channelItem: ChannelItem?) {
        arguments = Bundle().apply { putParcelable(ARG_CHANNEL, channelItem) }
    }

    /**
     * Added to mController on first use. It defaults to the LittleVideoEventListener object, whose
     * global fields other methods also read and write directly.
     */
    var littleVideoListener: LittleVideoEventListener = LittleVideoEventListener

    /**
     * Lazy, so the listener is added to the shared controller once, on first use.
     */
    private val mController: PlaybackController by lazy {
        TTPlayerUtil.getPlaybackController().apply {
            addPlaybackListener(littleVideoListener)
        }
    }

    /**
     * Registered in onResume and removed in onPause, so only a resumed fragment reacts to ad media
     * arriving.
     */
    private val mobMediaRequestCallback =
        object : ModuleMediaRequestCallback("DrawFeed") {
            override fun mobMediaRequestSuccess(mobId: String, positionId: String) {
                super.mobMediaRequestSuccess(mobId, positionId)
                YouthThreadUtils.runOnUiThread {
                    // Runs on the UI thread. Only position ids registered in onViewCreated are
                    // handled, and an empty mob id or position id is ignored.
                    if (!videoFeedPositionIds.contains(positionId) || mobId.isEmpty() || positionId.isEmpty()) {
                        return@runOnUiThread
                    }
                    // The scan starts at the current page and only moves forward, so earlier pages
                    // are never refreshed. The first item whose checkMobDrawFeedMediaNotify
                    // accepts the position id is notified and the scan stops. For example, with
                    // current page 4, size 10 and a match at 6, only item 6 is rebound.
                    var currentItem = binding.littleVideoViewPager.currentItem
                    val count = mAdapter.data.size
                    if (currentItem >= count) {
                        return@runOnUiThread
                    }

                    while (currentItem < count) {
                        val model = mAdapter.getItem(currentItem)
                        if (model != null) {
                            if (model.drawFeedPositionId.isNotEmpty() && model.checkMobDrawFeedMediaNotify(positionId)) {
                                notifyMobMediaDataChanged(currentItem)
                                break
                            }
                        }
                        currentItem++
                    }
                }
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LittleVideoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Vertical paging gives one full-screen video per swipe.
        binding.littleVideoViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.littleVideoViewPager.adapter = mAdapter
        binding.refreshLayout.setEnableHeaderTranslationContent(false)
        // The pull header is tied to the parent's cover_group view; the argument is null when the
        // parent has no view or no such id.
        binding.pullRefreshHeader.setNormalHead(
            parentFragment?.view?.findViewById(R.id.cover_group)
        )
        binding.littleVideoViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {

            // Order matters here: togglePlayback sets mArticle before the ad check below reads it,
            // and loadMoreData may then request the next page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                YouthLogger.d(TAG, "onPageSelected  $position  $isVisible")
                togglePlayback(position)
                loadMoreData(position)
                mArticle?.run {
                    // When the newly selected page is a draw-feed ad, onAdShow is reported. The
                    // global last article is then cleared, so its completion is sent only once.
                    if (drawFeedPositionId.isNotNullOrEmpty()) {
                        LittleVideoEventListener.littleVideoPlayerListenerGlobal?.onAdShow(this)
                        var lastArticle = LittleVideoEventListener.lastArticleGlobal
                        if (lastArticle != null) {
                            // 如果是切到了信息流广告, 补充发全屏播放完成事件
                            LittleVideoEventListener.littleVideoPlayerListenerGlobal?.onComplete(lastArticle, true)
                        }
                        littleVideoListener.lastArticleGlobal = null
                    }
                }
            }
        })

        // Only a non-empty configured id is kept.
        val videoFeedPositionId = ModuleMediaConfigHelper.loadLittleVideoFeedInsertPositionId()
        if (videoFeedPositionId?.isNotEmpty() == true) {
            videoFeedPositionIds.add(videoFeedPositionId)
        }

        initListener()
        initData()
        // Asks the config helper to handle the draw-flow preload list for this scene once the view
        // exists.
        ModuleMediaConfigHelper.handleModuleDrawFlowPreloadList("SmallVideoReward")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the global last article so it is not held after this fragment is gone.
        littleVideoListener.lastArticleGlobal = null
    }

    private fun loadMoreData(position: Int) {
        mAdapter.data?.run {
            // Requests the next page once fewer than three items remain past the selected one.
            // With 10 items, positions 8 and 9 give 11 and 12, which exceed 10 and trigger a
            // request; position 7 gives 10 and does not. Each qualifying selection calls
            // requestData again.
            val lastIndex = position + 3
            if (lastIndex > size) {
                requestData()
            }
        }
    }

    /**
     * Ends an ongoing pull refresh first, then shows the list, an empty view or a no-network view.
     */
    private fun setStateView(isEmpty: Boolean) {
        if (binding.refreshLayout.state == RefreshState.Refreshing) {
            binding.refreshLayout.finishRefresh()
        }
        if (!isEmpty) {
            binding.statusView.showContent()
        } else {
            if (YouthNetworkUtils.isAvailable()) {
                YouthLogger.d(TAG, "show empty view")
                // No pages remain, so the old player reference is dropped.
                currentPlayer = null
                // The user channel gets its own empty view whose button posts
                // LittleVideoRecommendEvent on the sticky bus; other channels show an image.
                if (isUserChannel()) {
                    val emptyView = View.inflate(context, R.layout.empty_littile_video_view, null)
                    emptyView.findViewById<View>(R.id.little_video_empty_button)
                        .setOnClickListener {
                            RxStickyBus.getInstance().post(LittleVideoRecommendEvent())
                        }
                    emptyView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    binding.statusView.showEmpty(emptyView)
                } else {
                    binding.statusView.showEmptyWithImage(R.drawable.little_video_empty)
                }
            } else {
                binding.statusView.showNoNetwork()
            }
        }
    }

    private fun initListener() {
        // 全局弹窗弹出时暂停播放，弹窗全部关闭后恢复
        var resumeRunnable: Runnable? = null
        // Nothing is paused for the three reward or float dialogs, or when the dialog queue is
        // empty. Otherwise the current player is paused and a runnable is stored that later
        // resumes it if the fragment is resumed, or else calls pauseVideo(true).
        val onShowListener: OnDialogShowListener = object : OnDialogShowListener {
            override fun onDialogShow(dialog: IDialog) {
                val name = dialog.javaClass.simpleName
                if (name.equals(ShortVideoRewardDialog::class.java.simpleName) ||
                    name.equals(
                        DailyWithdrawPlusOneFloatDialog::class.java.simpleName
                    ) ||
                    name.equals(ShortVideoFloatDialog::class.java.simpleName) ||
                    DialogManager.getDialogQueueSize() == 0
                ) {
                    return
                }
                YouthLogger.d(TAG, "GlobalDialog: pauseVideo")
                currentPlayer?.pauseVideo(false)
                resumeRunnable = Runnable {
                    YouthLogger.d(TAG, "GlobalDialog: startVideo(${lifecycle.currentState})")
                    if (lifecycle.currentState === Lifecycle.State.RESUMED) {
                        currentPlayer?.start()
                    } else {
                        currentPlayer?.pauseVideo(true)
                    }
                }
            }
        }
        val onDismissListener: OnDialogDismissListener = object : OnDialogDismissListener {
            override fun onDialogDismiss(dialog: IDialog) {
                // The stored resume runs only when the last queued dialog is dismissed. It is then
                // cleared, so later dismissals do nothing.
                if (DialogManager.getDialogQueueSize() == 0) {
                    resumeRunnable?.run()
                    resumeRunnable = null
                }
            }
        }
        // Both dialog listeners are registered only while resumed and removed on pause, so a
        // paused fragment never pauses or resumes its player from dialogs.
        lifecycle.addObserver(
            LifecycleEventObserverExt(
                doOnResume = {
                    DialogManager.addGlobalShowListener(
                        lifecycle,
                        onShowListener
                    )
                    DialogManager.addGlobalDismissListener(
                        lifecycle,
                        onDismissListener
                    )
                },
                doOnPause = {
                    DialogManager.removeGlobalShowListener(onShowListener)
                    DialogManager.removeGlobalDismissListener(onDismissListener)
                },
            )
        )

        // Pull-to-refresh marks that the first page should play once the new list arrives.
        binding.refreshLayout.setOnRefreshListener {
            isNeedRefreshPlay = true
            requestData(true)
        }

        // Full replacement of the list. If it is empty while resumed, playback stops. Otherwise
        // the pager jumps to page 0 without animation, playback is scheduled, and all items go to
        // ShortVideoStrategy.
        viewModel.viewList.observe(
            viewLifecycleOwner,
            { videoList ->
                mAdapter.setList(videoList)
                if (mAdapter.data.isEmpty() && (lifecycle.currentState == Lifecycle.State.RESUMED)) {
                    mController.stopPlayback()
                }
                setStateView(mAdapter.data.isEmpty())
                if (mAdapter.data.isNotEmpty()) {
                    binding.littleVideoViewPager.setCurrentItem(0, false)
                    startAfterRefresh()
                    setStrategyData()
                }
            }
        )

        // refreshType 0 replaces the list, and 1 appends to it and to the strategy. Any other
        // value leaves the list as is but still applies the footer type and finishes the refresh.
        viewModel.viewRefreshData.observe(
            viewLifecycleOwner,
            { refreshData ->
                YouthLogger.d(TAG, "refreshData.refreshType:${refreshData.refreshType}")
                when (refreshData.refreshType) {
                    0 -> {
                        mAdapter.setList(refreshData.array ?: arrayListOf())
                    }

                    1 -> {
                        mAdapter.addData(refreshData.array ?: arrayListOf())
                        strategyAddData(refreshData)
                    }
                }
                setLoadingType(refreshData.footType)
                if (binding.refreshLayout.state == RefreshState.Refreshing) {
                    binding.refreshLayout.finishRefresh()
                }
            }
        )
    }

    /**
     * Waits 200 ms so the pager can lay out the new pages and their view holders exist. The flag
     * is checked again inside, so two scheduled runs play only once.
     */
    private fun startAfterRefresh() {
        if (isNeedRefreshPlay && !isPaused) {
            YouthLogger.d(TAG, "startAfterRefresh")
            binding.root.postDelayed({
                if (isNeedRefreshPlay) {
                    isNeedRefreshPlay = false
                    play()
                }
            }, 200)
        }
    }

    /**
     * Without network the footer type is forced to 3. Only type 4 re-evaluates the empty state
     * here; other values change nothing.
     */
    private fun setLoadingType(footType: Int) {
        var newFootType = footType
        if (!YouthNetworkUtils.isAvailable()) {
            newFootType = 3
        }
        if (newFootType == 4 && mAdapter.data != null) {
            setStateView(mAdapter.data.isEmpty())
        }
    }

    /**
     * Channel id -1 marks the user's own channel, which uses requestUserVideoData and its own
     * empty view.
     */
    private fun isUserChannel(): Boolean = mChannelItem?.id == -1

    /**
     * Replays the page the pager currently shows; this runnable is published by playVideo and
     * onResume.
     */
    fun play() {
        val currentItem = binding.littleVideoViewPager.currentItem
        if (currentItem >= 0) {
            if (mAdapter.itemCount > 0) {
                togglePlayback(currentItem)
            }
        }
    }

    /**
     * Expects currentPosition within the adapter data. If the page is not laid out yet, no view
     * holder is found, currentPlayer becomes null, and playback waits through isNeedPlayAfterGet.
     */
    private fun togglePlayback(currentPosition: Int) {
        if (mAdapter.data != null && mAdapter.data.size > 0) {
            mArticle = mAdapter.data[currentPosition]
            ArticleByteDanceReportManager.littleReportVideoStartPlay(
                mArticle,
                ArticleFromPosition.LIST
            )
            YouthLogger.d(TAG, "try play position :$currentPosition")

            // 记下切换前的播放器，无法播放时暂停它
            val lastPlayer = currentPlayer
            currentPlayer =
                mAdapter.recyclerViewOrNull?.findViewHolderForAdapterPosition(currentPosition)
                    ?.run {
                        (this as? LittleVideoTTViewHolder<*>)?.videoPlayer
                    }

            // There are three cases. With a URL and no dialog queued, it plays. With an ad whose
            // checkMobDrawFeedMediaValid is false and no dialog queued, it plays the fallback ad.
            // Otherwise it pauses the previous player and waits.
            if (currentPlayer != null && !mArticle?.video_play_url.isNullOrEmpty()
                && DialogManager.getDialogQueueSize() == 0
            ) {
                isNeedPlayAfterGet = false
                YouthLogger.d(TAG, "play title :${mArticle?.title}")
                playVideo()
            } else if (currentPlayer != null && mArticle?.checkMobDrawFeedMediaValid() == false
                && DialogManager.getDialogQueueSize() == 0
            ) {
                isNeedPlayAfterGet = false
                YouthLogger.d(TAG, "展示打底广告！")
                playVideo()
            } else {
                lastPlayer?.pauseVideo(false)
                isNeedPlayAfterGet = true
            }

            // Every non-ad item fetches its details, even one that already has a URL, which
            // replaces its URL and config.
            mArticle?.run {
                if (drawFeedPositionId.isNullOrEmpty()) {
                    getVideoDetailData(this)
                }
            }
        }

        // Runs even when the adapter is empty, using the last mArticle, and tracks a show event
        // for its embedded ad_item.
        mArticle?.run {
            ad_item?.run {
                GoodShowParam(
                    "hot_video",
                    id,
                    title,
                    null,
                    card_type.toString(),
                    card_label.title
                ).track()
            }
        }
    }

    /**
     * The subscription is handed to ShortVideoListKit.setVideoUrlSubscribe as soon as it starts.
     */
    private fun getVideoDetailData(article: LittleVideoBean) {
        ApiService.getInstance()
            .fetchLittileVideoDetail(article.id, article.catid, article.source_type)
            .doOnSubscribe { disposable ->
                ShortVideoListKit.setVideoUrlSubscribe(disposable)
            }
            .subscribe(
                object : BlockingBaseObserver<ArticleDetailConfigInfo>() {
                    override fun onNext(response: ArticleDetailConfigInfo) {
                        // Only a successful, playable response updates the article. Playback
                        // starts only if the fragment is still waiting, and the current player is
                        // first given this article through initData.
                        if (response.success && response.isPlayable) {
                            article.video_play_url = response.video_play_url
                            article.articleDetailConfigInfo = response
                            YouthLogger.d(
                                TAG,
                                "get data result:${article.title} " +
                                        "article.url :${article.url}" +
                                        "response.video_play_url：${response.video_play_url}" +
                                        "isNeedPlayAfterGet:$isNeedPlayAfterGet"
                            )
                            if (isNeedPlayAfterGet) {
                                currentPlayer?.initData(article)
                                playVideo()
                                isNeedPlayAfterGet = false
                            }
                        } else if (isNeedPlayAfterGet) {
                            ToastUtils.showToast("播放异常，请稍后重试~")
                        }
                    }

                    // Errors are shown only while waiting to play; a network error gets its own
                    // message.
                    override fun onError(e: Throwable) {
                        if (isNeedPlayAfterGet) {
                            if (RetrofitException.isNetworkError(e)) {
                                ToastUtils.showToast("无网络，请检查网络~")
                            } else {
                                ToastUtils.showToast("播放异常，请稍后重试~")
                            }
                        }
                    }
                }
            )
    }

    /**
     * Publishes the article and a replay runnable globally, so the event listener can restart this
     * page through play(). The shared controller is attached before start.
     */
    internal fun playVideo() {
        LittleVideoEventListener.currentArticleGlobal = mArticle
        LittleVideoEventListener.currentArticlePlayRunnableGlobal = Runnable {
            play()
        }
        currentPlayer?.setController(mController)
        currentPlayer?.start()
    }

    private fun initData() {
        requestData(true)
    }

    /**
     * A refresh records the time, shows loading only when no list is held, and checks the user id
     * first. If the id is empty, the empty or no-network state is shown instead of requesting.
     * Loading more skips both steps.
     */
    private fun requestData(isRefresh: Boolean = false) {
        if (isRefresh) {
            refreshTime = System.currentTimeMillis()
            val value = viewModel.viewList.value
            if (value == null || value.isEmpty()) {
                binding.statusView.showLoading()
            }
            RegisterUserHelper.checkUserIdIsEmpty {
                when {
                    TextUtils.isEmpty(
                        MyApp.getUser().userId
                    ) -> {
                        setStateView(true)
                    }

                    else -> {
                        getDataFromNet(isRefresh)
                    }
                }
            }
        } else {
            getDataFromNet(isRefresh)
        }
    }

    /**
     * 来自不同接口
     */
    private fun getDataFromNet(isRefresh: Boolean) {
        // The user channel and the other channels load from different view model requests.
        if (isUserChannel()) {
            viewModel.requestUserVideoData(isRefresh)
        } else {
            viewModel.requestVideoData(isRefresh)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        YouthLogger.d(TAG, "onHiddenChanged:$hidden")
    }

    /**
     * Reloads when the list is empty or TTPlayerUtil.littleVideoBean is set. In the second case,
     * the list is cleared at once and marked to play after the reload. Otherwise the refresh
     * interval is checked.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        if (mAdapter.data.isNullOrEmpty() || TTPlayerUtil.littleVideoBean != null) {
            YouthLogger.d(TAG, "data is empty,try get new data")
            currentPlayer = null
            if (TTPlayerUtil.littleVideoBean != null) {
                isNeedRefreshPlay = true
                binding.statusView.showLoading()
                mAdapter.data.clear()
                mAdapter.notifyDataSetChanged()
            }
            requestData(true)
        } else {
            checkAutoRefreshList()
        }

        insertMobDrawFeedRequestCallback()
        YouthLogger.d(
            TAG,
            "onResume:${binding.littleVideoViewPager.currentItem} currentPlayer != null${currentPlayer != null}"
        )
        // Non-null only if nothing above cleared it. The globals are published again, the player
        // is re-initialised with mArticle, and a click is reported for feed items. For other
        // items, a start play is reported when the tab flagged isReportStop, and the flag is then
        // reset.
        if (currentPlayer != null) {
            LittleVideoEventListener.currentArticleGlobal = mArticle
            LittleVideoEventListener.currentArticlePlayRunnableGlobal = Runnable {
                play()
            }
            currentPlayer?.initData(mArticle)
            currentPlayer?.onActivityResume()
            if (mArticle?.isFromFeed == true) {
                ArticleByteDanceReportManager.littleReportVideoClick(
                    mArticle,
                    ArticleFromPosition.LIST
                )
            } else {
                if (LittleVideoTabFragment.isReportStop) {
                    ArticleByteDanceReportManager.littleReportVideoStartPlay(
                        mArticle,
                        ArticleFromPosition.LIST
                    )
                    LittleVideoTabFragment.isReportStop = false
                }
            }
            setStrategyData()
        }
        if (isNeedRefreshPlay) {
            startAfterRefresh()
        }
    }

    /**
     * Appends only the newly loaded page, converted to VideoItems. The guard checks the whole
     * adapter list. Exceptions are printed and swallowed.
     */
    private fun strategyAddData(refreshData: LittleVideoRefreshInfo) {
        try {
            if (!items.isNullOrEmpty()) {
                ShortVideoStrategy.appendItems(LittleVideoBean.toVideoItems(refreshData.array))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the strategy's list with every adapter item; exceptions are printed and swallowed.
     */
    private fun setStrategyData() {
        try {
            if (!items.isNullOrEmpty()) {
                ShortVideoStrategy.setItems(items)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pauses the player and unregisters the ad callback. The shared controller is stopped only
     * when isActFinish is true.
     */
    override fun onPause() {
        super.onPause()
        YouthLogger.d(TAG, "onPause:${binding.littleVideoViewPager.currentItem}")
        isPaused = true
        currentPlayer?.onActivityPause()
        if (isActFinish) {
            mController.stopPlayback()
        }
        LittleVideoEventListener.lastArticleGlobal = null
        removeMobDrawFeedRequestCallback()
    }

    /**
     * Converted again from the adapter data on every read.
     */
    private val items: List<VideoItem>?
        get() {
            return LittleVideoBean.toVideoItems(mAdapter.data)
        }

    /**
     * Triggers the refresh layout's refresh animation, which calls the refresh listener and so
     * requestData(true). The first page is marked to play afterwards.
     */
    private fun autoRefresh() {
        YouthLogger.d(TAG, "autoRefresh start")
        binding.littleVideoViewPager.stopNestedScroll()
        isNeedRefreshPlay = true
        binding.refreshLayout.autoRefresh(0, 250, 1f, false)
    }

    /**
     * 检查是否自动刷新视频列表。规则定义在ArticleUtils.isReadyReferensh(refreshTime)
     */
    private fun checkAutoRefreshList() {
        YouthLogger.d(TAG, "viewModel.value.topTimeMillis$refreshTime")
        // When due, the old player is dropped and the refresh starts 500 ms later.
        if (ArticleUtils.isReadyReferensh(refreshTime)) {
            currentPlayer = null
            binding.refreshLayout.postDelayed({
                YouthLogger.d(TAG, "little video auto refresh start")
                autoRefresh()
            }, 500L)
        }
    }

    /**
     * Only option 3 triggers an auto refresh; other ids are ignored.
     */
    override fun onOperate(optionId: Int, bundle: Bundle?) {
        if (optionId == 3) {
            autoRefresh()
        }
    }

    private fun insertMobDrawFeedRequestCallback() {
        ModuleMediaCacheManager.insertMobMediaRequestCallback(mobMediaRequestCallback)
    }

    private fun removeMobDrawFeedRequestCallback() {
        ModuleMediaCacheManager.removeMobMediaRequestCallback(mobMediaRequestCallback.id)
    }

    /**
     * ViewPager2's first child is its inner RecyclerView. The notify is skipped while that view is
     * computing layout, so the change is dropped in that case.
     */
    private fun notifyMobMediaDataChanged(index: Int) {
        try {
            YouthThreadUtils.runOnUiThread {
                val childAt = binding.littleVideoViewPager.getChildAt(0) as RecyclerView?
                if (childAt != null && !childAt.isComputingLayout) {
                    mAdapter.notifyItemChanged(index)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
