package cn.callerio.news.ui.reward.impl

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import cn.callerio.news.model.LittleVideoBean
import cn.callerio.news.model.RewardGoldEgg
import cn.callerio.news.ui.reward.RewardCallback as FloatRewardCallback
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.reward.RewardScoreView
import cn.callerio.news.ui.littlevideo.LittleVideoRewardCallback
import cn.callerio.news.ui.littlevideo.LittleVideoTabFragment
import cn.callerio.news.ui.shortvideo2.RewardCallbackImpl
import cn.callerio.news.ui.shortvideo2.ShortVideoFragment
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The reward circle of the short-video feeds. It remembers the video it counts for, and tells
 * its [rewardCallbackSet] (and the optional [rewardCallback]) about full circles; a click goes to
 * [rewardCallback], or to the set when there is none.
 */
class ShortVideoRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RewardScoreView(context, attrs, defStyleAttr) {

    /** Callbacks told about this circle. */
    val rewardCallbackSet: MutableSet<FloatRewardCallback> = CopyOnWriteArraySet()

    /** The page's own handling of clicks, full circles and the top tip. */
    var rewardCallback: ShortVideoRewardCallback? = null

    private var currentItem: String? = null

    /** Id of the video the circle counts for (also settable through [setContentItem]). */
    var contentItem: String?
        get() = currentItem
        @JvmName("assignContentItem")
        set(value) {
            currentItem = value
        }

    /** The little video being played, when the feed is the little-video one. */
    var contentVideoBean: LittleVideoBean? = null

    init {
        initVideo()
        mListener = object : ScoreViewCallback {
            override fun onTopTipsClick() {
                rewardCallback?.onTopTipsClick()
            }

            override fun onClick() {}

            override fun onComplete() {}
        }
    }

    fun setContentItem(id: String?) {
        currentItem = id
    }

    private fun scene(): RewardScene =
        RewardFloatWindowManager.getRewardScene() ?: RewardScene.HomeShortVideoLogin(currentItem, 1, 0)

    override fun onCircleClick() {
        // The page's own handling answers a tap (it opens a waiting gold egg itself); the set hears
        // of taps only on a circle without one, so one tap asks once.
        rewardCallback?.let { it.onClick(); return }
        val scene = scene()
        rewardCallbackSet.forEach { it.onClick(RewardFloatWindowManager, scene) }
    }

    override fun onCircleFull() {
        rewardCallback?.onComplete()
        val scene = scene()
        rewardCallbackSet.forEach { it.onProgressComplete(RewardFloatWindowManager, scene) }
    }

    override fun isGoldEggWaiting(): Boolean = goldEggInfo?.isWaitReceive == true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The page's own handling comes from the feed that holds this circle.
        if (rewardCallback == null) {
            rewardCallback = when (val page = FragmentManager.findFragment<Fragment>(this)) {
                is ShortVideoFragment -> RewardCallbackImpl(page)
                is LittleVideoTabFragment -> LittleVideoRewardCallback(page)
                else -> null
            }
        }
    }

    companion object {
        /** Gold-egg state of the short-video feeds (shared by both feeds). */
        @JvmStatic
        var goldEggInfo: RewardGoldEgg? = null
    }
}

private typealias ScoreViewCallback = RewardScoreView.RewardCallback
