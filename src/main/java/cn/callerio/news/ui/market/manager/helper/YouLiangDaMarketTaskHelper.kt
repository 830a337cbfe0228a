/*
 * Reports a market task's state on a background thread, but only for state 1; every other state
 * returns silently without sending anything.
 */
package cn.callerio.news.ui.market.manager.helper

import cn.callerio.news.basic.utils.runBackgroundThread
import cn.callerio.news.ui.market.bean.MarketTask

/**
 * desc   : 优量达任务状态上报帮助类
 * <p>
 */
object YouLiangDaMarketTaskHelper {

    /**
     * Shared log tag, also read by PartnerTaskStateCallback.
     */
    internal val classTarget: String = YouLiangDaMarketTaskHelper::class.java.simpleName

    /**
     * 上报任务状态, 仅在状态为 1 时上报
     */
    fun reportPartnerTaskState(marketTask: MarketTask, state: Int) {
        if (state != 1) { return }
        runBackgroundThread(ReportPartnerTaskStateAction(marketTask))
    }
}
