package cn.callerio.news.ui.reward.impl

/**
 * What a short-video page does with its reward circle: a click, a full circle, the top tip.
 */
interface ShortVideoRewardCallback {
    fun onClick()
    fun onComplete()
    fun onTopTipsClick()
}
