package cn.callerio.news.ui.taskcenter.dialog

/**
 * Report names of a reward popup: the popup, its close element and its action element.
 * An empty name means that part is not reported.
 */
class CommonDoubleRewardReport(
    val popWindowName: String = "",
    val popWindowTitle: String? = null,
    val closeElementName: String = "",
    val closeElementTitle: String? = null,
    val actionElementName: String = "",
    val actionElementTitle: String? = null
) {
    /** A popup known by its page name and the click of its action. */
    constructor(pageName: String?, clickAction: String?) :
        this(pageName ?: "", null, "", null, clickAction ?: "", null)

    /** A popup reported by strategy: id and name, the closing element and the clicked one. */
    constructor(strategyId: String?, strategyName: String?, viewElementId: String?, clickElementId: String?) :
        this(strategyId ?: "", strategyName, viewElementId ?: "", null, clickElementId ?: "", null)
}
