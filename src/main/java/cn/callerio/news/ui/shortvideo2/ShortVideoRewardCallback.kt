/*
 * Links the floating reward circle to ShortVideoFragment. A tap asks the fragment for the gold egg
 * dialog with the small-video reward position id, and a finished circle asks it to mark the
 * scene's item as done.
 */
package cn.callerio.news.ui.shortvideo2

import cn.callerio.news.mob.config.ModuleMediaConfigHelper
import cn.callerio.news.ui.reward.RewardCallback
import cn.callerio.news.ui.reward.RewardFloatWindowManager
import cn.callerio.news.ui.reward.impl.RewardScene

/**
 * The short-video tab's reward circle: a click opens the gold egg, a full circle marks the video
 * as counted.
 */
class ShortVideoRewardCallback(private val fragment: ShortVideoFragment) : RewardCallback {

    override fun onClick(manager: RewardFloatWindowManager, rewardScene: RewardScene) {
        fragment.showGoldEggAcquireDialog(ModuleMediaConfigHelper.loadSmallVideoRewardPositionId())
    }

    override fun onProgressComplete(manager: RewardFloatWindowManager, rewardScene: RewardScene) {
        // Only the two home short-video login scenes carry an item; any other scene, or a null
        // item, marks nothing.
        val item = when (rewardScene) {
            is RewardScene.HomeShortVideoLogin -> rewardScene.contentItem
            is RewardScene.HomeShortVideoLoginEgg -> rewardScene.contentItem
            else -> null
        }
        item?.let { fragment.updateCompleted("onProgressComplete", it) }
    }
}
