package cn.callerio.news.ui.market.bean

/** The task wall: its tasks and how long a partner task may take (seconds). */
data class MarketMain(
    val marketTaskList: List<MarketTask>? = null,
    val partnerTaskTimeout: Int = 0,
    val title: String? = null
)
