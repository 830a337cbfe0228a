package com.youth.mob.basic.media.interstitial

import android.app.Activity
import com.youth.mob.basic.media.IMob

/**
 * 插屏广告
 */
interface IInterstitialMedia : IMob {

    /**
     * Told the promotion type ("CVR") and its award amount when a promotion award is earned.
     */
    var mediaPromotionRewardListener: ((String, Int) -> Unit)?

    /**
     * 展示插屏
     */
    fun show(activity: Activity)
}
