package cn.callerio.news.ui.market.bean

/**
 * An app task of the task wall: the app, how it is offered (sale way 1 download, 2 activate, 3 browse a page),
 * its reward and state, and the partner that serves it.
 */
data class MarketTask(
    val taskId: String? = null,
    val taskName: String? = null,
    val taskPartner: String? = null,
    val taskSaleWay: Int = 0,
    val taskType: Int = 0,
    val taskScore: Int = 0,
    val taskDesc: String? = null,
    val taskIcon: String? = null,
    /** 0 not done, 1 done. */
    val taskCompleteStatus: Int = 0,
    /** Whether the install should be reported. */
    val taskReportInstall: Boolean = false,
    /** 1 when the whole reward of an activation task was paid. */
    val taskActiveTotalIssued: Int = 0,
    val appName: String? = null,
    val appPackageName: String? = null,
    val appDownloadUrl: String? = null,
    /** The partner's state report address (state appended as "state"). */
    val partnerReportUrl: String? = null,
    /** A browse task's page, the seconds its bar takes, its rule (MarketWebRewardHelper) and pages read. */
    val taskUrl: String? = null,
    val taskStayTime: Long = 0,
    val taskStandard: Int = 1,
    val taskBrowseTotalCount: Int = 0,
    val taskBrowseCompletedCount: Int = 0
) {
    /** The coins a trial of this task pays: its reward. */
    val taskTrialAwardAmount: Int
        get() = taskScore
}
