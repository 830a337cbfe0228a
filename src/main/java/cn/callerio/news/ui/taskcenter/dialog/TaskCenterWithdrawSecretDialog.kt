package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context
import cn.callerio.news.model.taskcenter.WithdrawParams
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.ui.homearticle.HomeActivity

/**
 * Shown when the reader closes the return-user reading guide: how many coins are still missing
 * for the first withdrawal, and a button back to reading.
 */
class TaskCenterWithdrawSecretDialog(
    context: Context,
    private val currentScore: Int,
    private val withdrawParams: WithdrawParams
) : TaskCenterCodeDialog(context) {

    init {
        val missing = (withdrawParams.score - currentScore).coerceAtLeast(0)
        addTitle("提现秘籍")
        addText(if (missing > 0) "仅差${missing}青豆即可提现" else "青豆已够，快去提现吧", "#F5402B")
        addButton(if (missing > 0) "去阅读 赚青豆" else "立即提现") {
            dismiss()
            if (missing > 0) {
                HomeActivity.newInstance(activity, HomeActivity.mTabIds[0])
            } else {
                NavHelper.toWithDrawPage(activity)
            }
        }
        addClose()
        build()
    }
}
