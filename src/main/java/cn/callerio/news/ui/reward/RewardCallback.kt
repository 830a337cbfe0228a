package cn.callerio.news.ui.reward

import cn.callerio.news.ui.reward.impl.RewardScene

/**
 * Told about the floating reward window of a scene: a click on it and a full circle.
 */
interface RewardCallback {
    fun onClick(manager: RewardFloatWindowManager, rewardScene: RewardScene)
    fun onProgressComplete(manager: RewardFloatWindowManager, rewardScene: RewardScene)
}
