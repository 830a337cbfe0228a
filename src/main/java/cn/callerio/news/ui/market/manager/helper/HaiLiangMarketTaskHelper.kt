package cn.callerio.news.ui.market.manager.helper

import cn.callerio.news.basic.utils.runBackgroundThread
import cn.callerio.news.ui.market.bean.MarketTask

/** Reports installs (2) of HaiLiang tasks to the partner. */
object HaiLiangMarketTaskHelper {
    fun reportPartnerTaskState(marketTask: MarketTask, state: Int) {
        if (state != 2) return
        runBackgroundThread(ReportPartnerTaskStateAction(marketTask, state))
    }
}
