/*
 * Shows a vertically paging feed of short videos, opened through toActivity with a selected id and
 * a comma-joined list of nearby ids. onCreate sets up the pager and calls initData, which loads
 * the list for those ids and jumps to the selected one. Each page selection runs togglePlayback
 * after a post. togglePlayback finds that page's player and either starts it, when the bean
 * already has a play url, or marks the bean as pending and fetches its detail; the detail callback
 * plays it only if it is still pending. currentPlayer is shared between these steps and the
 * lifecycle callbacks that resume and pause it.
 */
package cn.callerio.news.ui.littlevideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.view.WindowManager

import androidx.viewpager2.widget.ViewPager2

import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.basic.ext.isDisposedOrNull
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.ActivityLittleVideoBinding
import cn.callerio.news.extensions.isNull
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.LittleVideoBean
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.webview.TTVideoModel
import cn.callerio.news.ui.homearticle.articledetail.ArticleDetailConfigInfo

class LittleVideoTTActivity : BaseActivity() {


    private val adapter by lazy { LittleVideoTTAdapter(true) }

    /**
     * Both extras are set by toActivity; ttVideoRangeId is the comma-joined id list passed to
     * contentDetail.
     */
    private val ttVideoId by lazy { intent.getStringExtra(TT_VIDEO_ID) }
    private val ttVideoRangeId by lazy { intent.getStringExtra(TT_VIDEO_RANGE_ID) }
    /**
     * Player of the page last handled by togglePlayback; it is null when that page's view holder
     * could not be found.
     */
    private var currentPlayer: LittleVideoTTPlayer? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is made translucent, so the back button is pushed down by the status bar
        // height below.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        setContentView(binding.root)
        val backParams = binding.back.layoutParams as ViewGroup.MarginLayoutParams
        backParams.topMargin = YouthResUtils.getStatusHeight()
        binding.back.layoutParams = backParams
        binding.back.setOnNotFastClickListener { onBackPressed() }
        binding.littleVideoViewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.littleVideoViewPager.adapter = adapter
        binding.littleVideoViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            private var runnable: Runnable? = null
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only the latest selection's runnable stays queued, so fast swipes end in a
                // single togglePlayback call for the page the user settled on; posting also defers
                // the lookup of that page's view holder.
                binding.littleVideoViewPager.removeCallbacks(runnable)
                runnable = Runnable { togglePlayback(position) }
                binding.littleVideoViewPager.post(runnable)
            }
        })
        initData()
    }

    override fun onResume() {
        currentPlayer?.onActivityResume()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        currentPlayer?.onActivityPause()
    }

    private fun initData() {
        compositeDisposable.add(ApiService.getInstance().contentDetail(ttVideoRangeId)
            .subscribe({ model: BaseResponseModel<List<LittleVideoBean>> ->
                adapter.setList(model.items)
                var index = -1
                for ((idx, data) in adapter.data.withIndex()) {
                    if (data.id == ttVideoId) {
                        index = idx
                        break
                    }
                }
                // When the selected id is absent from the returned list, index stays -1 and is
                // clamped to 0, so the pager opens on the first video.
                index = index.coerceAtLeast(0)
                binding.littleVideoViewPager.setCurrentItem(index, false)
            }, { thr: Throwable -> YouthToastUtils.showToast(thr.message) })
        )
    }

    /**
     * Id of the page waiting for its play url; it is set to an empty string when the current page
     * already has a url.
     */
    private var pendingPlayVideoId: String = ""
    private fun loadVideoDetailData(article: LittleVideoBean) {
        // A new request for this bean is skipped while its previous disposable exists and is not
        // disposed.
        if (!article.detailsDisposable.isDisposedOrNull()) return
        val disposable = ApiService.getInstance().fetchLittileVideoDetail(
            article.id,
            article.catid,
            article.source_type
        )
            .subscribe({ info: ArticleDetailConfigInfo ->
                if (info.success && info.isPlayable) {
                    article.video_play_url = info.video_play_url
                    article.articleDetailConfigInfo = info
                    // The user may have swiped on before the detail arrived, so only the bean
                    // still marked pending is played; any other bean just keeps the fetched url
                    // for when it is shown again.
                    if (pendingPlayVideoId == article.id) {
                        playVideo(article)
                    }
                }
            }, { thr: Throwable -> YouthLogger.d(TAG, "video detail error :" + thr.message) })
        article.detailsDisposable = disposable
        compositeDisposable.add(disposable)
    }

    private fun togglePlayback(currentPosition: Int) {
        // Guards an empty list; currentPosition comes from the pager or its current item, so it
        // refers to an existing page.
        if (adapter.data.size > 0) {
            val bean = adapter.data[currentPosition]
            YouthLogger.d(TAG, "togglePlayback :$currentPosition")
            // The player of the previous page is paused while the new one waits for its url
            val lastPlayer = currentPlayer
            currentPlayer = (adapter.recyclerViewOrNull
                ?.findViewHolderForAdapterPosition(currentPosition) as? LittleVideoTTViewHolder<*>)
                ?.videoPlayer
            if (TextUtils.isEmpty(bean.video_play_url)) {
                pendingPlayVideoId = bean.id
                lastPlayer?.pauseVideo(false)
                YouthLogger.d(TAG, "play pending title :" + bean.title)
            } else {
                pendingPlayVideoId = ""
                YouthLogger.d(TAG, "play title :" + bean.title)
                playVideo(bean)
            }
            // The detail is requested even when a url is already present, unless a request for
            // this bean is still active.
            loadVideoDetailData(bean)
        }
    }

    private fun playVideo(article: LittleVideoBean) {
        LittleVideoEventListener.currentArticleGlobal = article
        // The stored runnable calls play, which re-runs togglePlayback on whatever page is current
        // at that time.
        LittleVideoEventListener.currentArticlePlayRunnableGlobal = Runnable { this.play() }
        currentPlayer?.setController(TTPlayerUtil.getPlaybackController())
        currentPlayer?.start()
    }

    private fun play() {
        val currentItem = binding.littleVideoViewPager.currentItem
        if (currentItem >= 0 && adapter.itemCount > 0) {
            togglePlayback(currentItem)
        }
    }

    private val binding by lazy { ActivityLittleVideoBinding.inflate(layoutInflater) }

    companion object {

        private const val TAG = "LittleVideoTTActivity"
        private const val TT_VIDEO_ID = "TT_VIDEO_ID"
        private const val TT_VIDEO_RANGE_ID = "TT_VIDEO_RANGE_ID"
        fun toActivity(context: Context?, data: TTVideoModel.Data) {
            if (context.isNull) {
                return
            }
            val intent = Intent(context, LittleVideoTTActivity::class.java)
            // Up to 11 ids, starting two before the selected one
            val rangeListId = data.rangeListId?.let { localAll ->
                var index = localAll.indexOfFirst { it == data.id }
                // indexOfFirst gives -1 when the id is missing, so the start clamps to 0; with the
                // id at index 5 of 20 ids, the start is 3 and the end is 14.
                index -= 2
                val startIndex = index.coerceAtLeast(0)
                val endIndex = (startIndex + 2 * 5 + 1).coerceAtMost(localAll.size)
                localAll.subList(startIndex, endIndex)
            }
            intent.putExtra(TT_VIDEO_ID, data.id)
            // Without a range list, only the selected id is passed as the range.
            intent.putExtra(TT_VIDEO_RANGE_ID, rangeListId?.joinToString(",") ?: (data.id))
            context?.startActivity(intent)
            YouthLogger.d(TAG, "toActivity  ${data.id}   $rangeListId")
        }

    }
}
