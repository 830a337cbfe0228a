package cn.callerio.news.ui.market.bean

/** What a task report sends about a task. */
data class MarketTaskReport(
    val taskId: String?,
    val taskName: String?,
    val taskPartner: String?,
    val taskSaleWay: String?,
    val appName: String?,
    val appPackageName: String?
)
