package cn.callerio.news.ui.market.manager.helper

import cn.callerio.news.basic.utils.runBackgroundThread
import cn.callerio.news.ui.market.bean.MarketTask

/** Reports download (1) and install (2) of YuYueTui tasks to the partner. */
object YuYueTuiMarketTaskHelper {
    fun reportPartnerTaskState(marketTask: MarketTask, state: Int) {
        if (state != 1 && state != 2) return
        runBackgroundThread(ReportPartnerTaskStateAction(marketTask, state))
    }
}
