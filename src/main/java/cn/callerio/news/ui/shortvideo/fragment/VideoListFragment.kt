/*
 * Hosts the video tab: a horizontal pager of channel feeds with a matching tab strip on top, both
 * built from the same channel list. The list comes from AppChannelHelper in onActivityCreated and
 * goes to setPagerAdapter, which creates a VideoFeedPagerAdapter for the pages and a
 * HomeFeedTabAdapter inside a CommonNavigator for the tabs. The page-change callback forwards
 * scroll events to the tab layout. On a new selection it records the position and channel, tracks
 * an analytics event and notifies the page. RxStickyBus events replace the channel list or jump to
 * a clicked channel, while lifecycle hooks and tab clicks send numeric codes to pages through
 * notifyDataByPosition.
 */
package cn.callerio.news.ui.shortvideo.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import cn.callerio.news.databinding.FragmentVideoV2Binding
import cn.callerio.news.extensions.setTouchSlop
import cn.callerio.news.model.ChannelItem
import cn.callerio.news.model.event.ChannelClickEvent
import cn.callerio.news.model.event.NotifyChannelEvent
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.TimeReportUtil
import cn.callerio.news.service.point.sensors.bean.content.SensorClickChannelParam
import cn.callerio.news.ui.homearticle.HomeBaseFragment
import cn.callerio.news.ui.homearticle.SearchActivity
import cn.callerio.news.ui.homearticle.dialog.HomePromptDialog
import cn.callerio.news.ui.homearticle.fragment.ChannelEditFragment
import cn.callerio.news.ui.shortvideo.ShortVideoListKit
import cn.callerio.news.ui.shortvideo.adapter.HomeFeedTabAdapter
import cn.callerio.news.ui.shortvideo.adapter.VideoFeedPagerAdapter
import cn.callerio.news.ui.splash.helper.AppChannelHelper
import cn.callerio.news.utils.RxStickyBus
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.SizeUtils
import com.component.common.utils.YouthStatusBarUtils
import kotlin.math.abs

/**
 * @description VideoListFragment
 */
class VideoListFragment : HomeBaseFragment(), HomeFeedTabAdapter.HomeFeedTabListener {
    /**
     * Non-null only between onCreateView and onDestroyView, so every view access goes through a
     * safe call.
     */
    private var binding: FragmentVideoV2Binding? = null

    private var mCommonNavigator: CommonNavigator? = null
    /**
     * Pager positions are mapped to channels through this adapter's order, so its list must stay
     * aligned with the pager's.
     */
    private var mTabAdapter: HomeFeedTabAdapter? = null

    /**
     * 滑动监听
     */
    private val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Forwards raw swipe progress so the tab indicator moves with the finger.
            binding?.rlTabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            // mCurPosition starts at 0, so a first selection of page 0 returns here without
            // tracking or notifying; repeated selections of the same page are also dropped.
            if (mCurPosition == position) {
                return
            }
            mCurPosition = position
            binding?.rlTabLayout?.onPageSelected(position)
            YouthLogger.i(cn.callerio.news.ui.shortvideo.fragment.VideoListFragment.TAG, "onPageSelected->position $position;")
            if (mTabAdapter != null) {
                // getItem uses the pager position directly, which assumes the tab adapter holds at
                // least as many channels as the pager.
                val item = mTabAdapter !!.getItem(position)
                currentChannelItem = item
                // lastPosition is read later by onResume, notifyNetChange and the two-position
                // onTabClick to address the selected page.
                lastPosition = position
                SensorsUtils.track(SensorClickChannelParam("视频", position, item.id.toString(), item.name))
            }
            if (mPagerAdapter != null) {
                // Sends code 7 to the newly selected page only.
                mPagerAdapter !!.notifyDataByPosition(position, 7, null)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            binding?.rlTabLayout?.onPageScrollStateChanged(state)
        }
    }
    private var lastPosition = 0
    private var currentChannelItem: ChannelItem? = null
    private var mCurPosition = 0
    private var mPagerAdapter: VideoFeedPagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVideoV2Binding.inflate(inflater, container, false)
        return binding !!.root
    }

    override fun initStatusBar() {
        YouthStatusBarUtils.setHomeFragment(this, R.id.root_view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TimeReportUtil.startVideoTab()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Channels are loaded before initEvent subscribes, so the adapters exist by the time
        // either event handler runs.
        initChannelData()
        ShortVideoListKit.instance()
        initEvent()
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // Subscriptions are bound to the fragment's lifecycle passed in here.
        RxStickyBus.getInstance().toObservable(lifecycle, NotifyChannelEvent::class.java, ::onNotifyChannelEvent)
        RxStickyBus.getInstance().toObservable(lifecycle, ChannelClickEvent::class.java, ::onChannelItemClickEvent)
    }

    /**
     *  频道点击
     */
    private fun onChannelItemClickEvent(event: ChannelClickEvent) {
        // Ignores the event until the tab adapter exists or when it carries no channel.
        if (mTabAdapter == null || event.item == null) {
            return
        }
        // The index is looked up when the delayed block runs, 200 ms later on API 30 and above and
        // with no delay below; a missing channel gives a negative index and nothing moves.
        RunUtils.runByMainThreadDelayed({
            val indexOfItem = mTabAdapter !!.indexOfItem(event.item)
            if (indexOfItem >= 0) {
                binding?.vpPager?.setCurrentItem(indexOfItem, false)
            }
        }, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) 200L else 0L)
    }

    /**
     * 频道更新
     */
    private fun onNotifyChannelEvent(event: NotifyChannelEvent?) {
        if (event == null || !event.isVideoChange) {
            return
        }
        val items: MutableList<ChannelItem> = event.mItems.toMutableList()
        // Returns when the view is gone, since binding is null then.
        val currentItem = binding?.vpPager?.currentItem ?: return
        if (items.isEmpty()) {
            return
        }
        // The selected channel is read before setChannels replaces the list, so it still refers to
        // the old order.
        val selectItem = if (mTabAdapter != null) mTabAdapter !!.getItem(currentItem) else null
        var scrollIndex = - 1
        // Keeps the first index with the same id; e.g. if the current channel moved to index 3 in
        // the new list, scrollIndex becomes 3; if it was removed, it stays -1.
        items.forEachIndexed { index, item ->
            if (scrollIndex == - 1) {
                if (selectItem != null && item.id == selectItem.id) {
                    scrollIndex = index
                }
            }
        }
        // Both adapters receive the same list so tab and page positions stay aligned.
        mTabAdapter?.setChannels(items)
        mPagerAdapter?.swapFragments(items)
        // A missing match (-1) or an out-of-range index falls back to the first page.
        scrollIndex = if (scrollIndex < 0 || scrollIndex >= items.size) 0 else scrollIndex
        binding?.vpPager?.setCurrentItem(scrollIndex, false)
    }

    override fun isHomeFragment(): Boolean {
        return true
    }

    override fun onVisible() {
        super.onVisible()
        // Asks for the video channels again each time the tab becomes visible.
        AppChannelHelper.requestVideoChannel(false)
    }

    fun initChannelData() {
        var list: List<ChannelItem> = AppChannelHelper.selectChannelBy(1)
        list = AppChannelHelper.filterChannelBy(list, true)
        setPagerAdapter(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.vpPager?.setTouchSlop()
        binding?.ivAddCategory?.setImageResource(R.drawable.search_navsearch_icon2)
        binding?.ivAddCategory?.setOnClickListener {
            SearchActivity.start(requireContext())
            SensorsUtils.trackElementClickEvent("video_page", "video_search_icon", "视频页搜索")
        }
        binding?.llChannelAll?.setOnClickListener {
            // The click is ignored when DebouncingUtils.isValid returns false for this view.
            if (!DebouncingUtils.isValid(it)) {
                return@setOnClickListener
            }
            val curPos = binding?.vpPager?.currentItem ?: return@setOnClickListener
            // Falls back to an empty title when there is no tab adapter or no item at the current
            // position.
            val curTitle = if (mTabAdapter != null) mTabAdapter?.getItem(curPos)?.name ?: "" else ""
            val bundle = Bundle()
            bundle.putString("currentChannelItemName", curTitle)
            bundle.putInt("channel_type", 1)
            // Opens ChannelEditFragment inside MoreActivity with the current channel name and a
            // channel_type of 1.
            MoreActivity.toActivity(mAct, ChannelEditFragment::class.java, bundle)
        }
        allowReturnTransitionOverlap = false
    }

    /**
     * 更新Vp的页面
     * @param channels
     */
    private fun setPagerAdapter(channels: List<ChannelItem>) {
        // The first call for each view builds both adapters and registers the page callback once.
        // Later calls only swap pager fragments, and only when the list is non-empty.
        if (mPagerAdapter == null || binding?.vpPager?.adapter == null) {
            // The pager adapter gets its own mutable copy of the list.
            mPagerAdapter = VideoFeedPagerAdapter(this, channels.toMutableList())
            binding?.vpPager?.adapter = mPagerAdapter
            // After onDestroyView unregisters the callback, a new view has a null pager adapter,
            // so this branch runs again and registers it once more.
            binding?.vpPager?.registerOnPageChangeCallback(mOnPageChangeCallback)
            mCommonNavigator = CommonNavigator(context).apply {
                isSkimOver = true
                leftPadding = SizeUtils.dp2px(5f)
                rightPadding = SizeUtils.dp2px(12f)
            }
            // The tab adapter gets a separate ArrayList copy, so later changes to one list do not
            // change the other.
            mTabAdapter = HomeFeedTabAdapter(ArrayList(channels), this)
            mTabAdapter?.isShowSuperscript = true
            mCommonNavigator?.adapter = mTabAdapter
            binding?.rlTabLayout?.navigator = mCommonNavigator
        } else {
            if (channels.isNotEmpty()) {
                mPagerAdapter?.swapFragments(channels)
            }
        }
        // Every call resets the pager to the first page without animation.
        binding?.vpPager?.setCurrentItem(0, false)
    }

    /**
     * TAB点击：重复点击与切换分别通知上次选中的页面
     */
    override fun onTabClick(lastPos: Int, curPos: Int) {
        // The same position clicked again sends code 3, and a switch sends code 8, both to
        // lastPosition as last recorded by onPageSelected.
        if (lastPos == curPos) {
            mPagerAdapter?.notifyDataByPosition(lastPosition, 3, null)
        } else {
            mPagerAdapter?.notifyDataByPosition(lastPosition, 8, null)
        }
    }

    override fun getFragmentName(): String? {
        return YouthResUtils.getString(R.string.main_tab_video)
    }

    override fun onTabClick(position: Int, item: ChannelItem) {
        val currentItem = binding?.vpPager?.currentItem ?: return
        if (currentItem == position) {
            mPagerAdapter?.notifyDataByPosition(currentItem, 3, null)
        } else {
            // Smooth scrolling is used only when the distance is exactly 2: from 1 to 3 it
            // animates, while from 0 to 4 or from 2 to 3 it jumps.
            binding?.vpPager?.setCurrentItem(position, abs(currentItem - position) == 2)
        }
    }

    override fun onResume() {
        super.onResume()
        YouthLogger.d(cn.callerio.news.ui.shortvideo.fragment.VideoListFragment.TAG, "onResume")
        if (mPagerAdapter != null) {
            // On every resume, sends code 4 to the last selected page.
            mPagerAdapter !!.notifyDataByPosition(lastPosition, 4, null)
        }
        // Shows the home prompt dialog with argument 3 on every resume.
        HomePromptDialog.showDialog(mAct, 3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending pager messages are cleared when the pager still has a handler; the page callback
        // is always unregistered and the binding released.
        binding?.vpPager?.handler?.removeCallbacksAndMessages(null)
        // 移除监听
        binding?.vpPager?.unregisterOnPageChangeCallback(mOnPageChangeCallback)
        binding = null
    }

    /**
     * Intentionally empty: new intents have no effect on this fragment.
     */
    override fun onNewIntent(intent: Intent) {
    }

    /**
     * 网络发生变化
     */
    override fun notifyNetChange() {
        // Forwards a network change as code 1 to the last selected page only.
        mPagerAdapter?.notifyDataByPosition(lastPosition, 1, null)
    }

    companion object {
        /**
         * Log tag used by the YouthLogger calls in this class.
         */
        private const val TAG = "VideoListV2Fragment"
        fun newInstance(): cn.callerio.news.ui.shortvideo.fragment.VideoListFragment {
            return cn.callerio.news.ui.shortvideo.fragment.VideoListFragment()
        }
    }
}
