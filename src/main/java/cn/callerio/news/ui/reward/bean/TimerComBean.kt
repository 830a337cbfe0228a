package cn.callerio.news.ui.reward.bean

/**
 * A timed task handed over with a navigation: stay [duration] seconds on the opened page to get
 * the reward of [action].
 */
data class TimerComBean(
    val action: String? = null,
    val duration: Int = 0,
    val score: String? = null,
    val title: String? = null
)
