package cn.callerio.news.ui.market.manager.helper

import cn.callerio.news.basic.utils.runBackgroundThread
import cn.callerio.news.ui.market.bean.MarketTask
import java.net.NetworkInterface

/** Reports download (1) and install (2) of YuYueTui tasks to the partner. */
object YuYueTuiMarketTaskHelper {

    /** The Wi-Fi MAC address ("AA:BB:..."), sent with the task-list request; "" when unknown. */
    val macAddress: String by lazy {
        try {
            NetworkInterface.getNetworkInterfaces()?.toList()
                ?.firstOrNull { it.name.equals("wlan0", ignoreCase = true) }
                ?.hardwareAddress
                ?.joinToString(":") { String.format("%02X", it) }
                ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun reportPartnerTaskState(marketTask: MarketTask, state: Int) {
        if (state != 1 && state != 2) return
        runBackgroundThread(ReportPartnerTaskStateAction(marketTask, state))
    }
}
