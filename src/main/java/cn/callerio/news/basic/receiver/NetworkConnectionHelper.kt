/*
 * Registers a single default-network callback with the system and turns each available or lost
 * network into a call on YouthNetworkUtils' dispatch methods. initial() is synchronized and sets
 * the started flag only after registration succeeds, so later calls do nothing once it has worked.
 * A failed registration is only logged, and a later call tries again.
 */
package cn.callerio.news.basic.receiver

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.basic.utils.logger.YouthLogger

/**
 * Watches the default network and reports changes to YouthNetworkUtils' listeners. Started once
 * at launch.
 */
object NetworkConnectionHelper {

    private var started = false

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            YouthLogger.d("NetworkConnectionHelper", "network available")
            YouthNetworkUtils.dispatchConnected()
        }

        override fun onLost(network: Network) {
            YouthLogger.d("NetworkConnectionHelper", "network lost")
            YouthNetworkUtils.dispatchDisconnected()
        }
    }

    @Synchronized
    fun initial() {
        if (started) return
        // With no connectivity service the method returns without setting started, so a later call
        // can try again.
        val manager = BaseApplication.application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        try {
            manager.registerDefaultNetworkCallback(callback)
            started = true
        } catch (e: Exception) {
            YouthLogger.e("NetworkConnectionHelper", e)
        }
    }
}
