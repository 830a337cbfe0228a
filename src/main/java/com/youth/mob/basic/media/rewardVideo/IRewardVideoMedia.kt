package com.youth.mob.basic.media.rewardVideo

import android.app.Activity
import com.youth.mob.basic.media.IMob

/**
 * 激励视频广告
 */
interface IRewardVideoMedia : IMob {

    /**
     * Told whether the reward was earned (verified by the network) when the video is done.
     */
    var mediaRewardedListener: ((Boolean) -> Unit)?

    /**
     * Told the promotion type ("CVR") and its award amount when a promotion award is earned.
     */
    var mediaPromotionRewardListener: ((String, Int) -> Unit)?

    /**
     * 奖励是否已经发放
     */
    fun checkRewardVerify(): Boolean

    /**
     * 展示激励视频
     */
    fun show(activity: Activity)
}
