package cn.callerio.news.ui.reward.impl

import cn.callerio.news.ui.reward.RewardCallback
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Where the floating reward window is running: the video tab, a video detail page, or the home
 * short-video feed (cash or gold-egg circle, logged in).
 */
sealed class RewardScene {

    /** Circles completed in this scene today. */
    var currentRotateCount: Int = 0
        private set

    /** Whether a click on the window may take the reward (a full gold-egg circle). */
    open val canManualReward: Boolean
        get() = false

    fun setCurrentRotateCount(count: Int) {
        currentRotateCount = count
    }

    /** The window was clicked: every registered callback is told. */
    open fun onClick(manager: RewardFloatWindowManager) {
        rewardCallbackSet.forEach { it.onClick(manager, this) }
    }

    /** The circle is full. */
    open fun onProgressComplete(manager: RewardFloatWindowManager) {
        rewardCallbackSet.forEach { it.onProgressComplete(manager, this) }
    }

    /** Scenes of the home short-video feed. */
    interface IHomeShortVideo

    /** The video tab. */
    object HomeVideo : RewardScene()

    /** A video detail page. */
    class VideoDetail(val articleId: String?) : RewardScene()

    /** Home short-video feed, cash circle. */
    class HomeShortVideoLogin(
        val contentItem: String?,
        val type: Int,
        val noContentVideoFlag: Int
    ) : RewardScene(), IHomeShortVideo

    /** Home short-video feed, gold-egg circle. */
    class HomeShortVideoLoginEgg(
        val contentItem: String?,
        val type: Int,
        val noContentVideoFlag: Int
    ) : RewardScene(), IHomeShortVideo {
        var isFull: Boolean = false

        override val canManualReward: Boolean
            get() = isFull
    }

    companion object {
        /** Callbacks told about every scene's window. */
        @JvmField
        val rewardCallbackSet: MutableSet<RewardCallback> = CopyOnWriteArraySet()
    }
}
