package cn.callerio.news.ui.market.bean

/** Result of a browse task step: how many of the pages were browsed, and the reward. */
data class MarketBrowseReward(
    val taskBrowseCompletedCount: Int = 0,
    val taskBrowseTotalCount: Int = 0,
    val score: Int = 0
)
