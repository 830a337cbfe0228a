/*
 * Tracks whether a validated network exists and which transport it uses, and reports only changes
 * to MobMediaNetworkConnectionHelper. onAvailable can flag the connection as up.
 * onCapabilitiesChanged does the full work for validated networks: it sets availability and picks
 * a connection type. onLost first looks for another active network and re-runs the capability
 * logic on it; only when none is found does it reset to unavailable and TYPE_NONE. The two private
 * fields hold the last reported state, so repeated callbacks with the same result stay silent.
 */
package com.youth.mob.basic.helper.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build

import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.logger.MobMediaLogger

class MobMediaNetworkChangeCallback : ConnectivityManager.NetworkCallback() {

    private val classTarget = MobMediaNetworkChangeCallback::class.java.simpleName

    /**
     * 网络连接可用状态
     */
    private var networkConnectionAvailable: Boolean = false

    /**
     * 网络连接类型
     */
    private var mobMediaNetworkConnectionType: MobMediaNetworkConnectionType = MobMediaNetworkConnectionType.TYPE_NONE

    override fun onAvailable(network: Network) {
        super.onAvailable(network)

        // Availability is reported here before validation is known; the type stays unchanged until
        // a validated capability update arrives.
        if (!networkConnectionAvailable) {
            networkConnectionAvailable = true
            // handle network connection available change
            MobMediaNetworkConnectionHelper.handleNetworkAvailableChange(true)
        }

        MobMediaLogger.i(classTarget, "网络连接可用")
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        MobMediaLogger.i(classTarget, "正在断开网络连接")
    }

    /**
     * Losing one network does not mean the device is offline, so the state is only reset if no
     * other usable network is found.
     */
    override fun onLost(network: Network) {
        super.onLost(network)

        MobMediaLogger.i(classTarget, "网络已断开连接")

        // retrying to see if there are still other network connections.
        val connectivityManager =
            MobMediaConstants.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // activeNetwork exists only from API 23, so older devices skip straight to the reset
            // below.
            val retryNetwork: Network? = connectivityManager?.activeNetwork
            if (connectivityManager != null && retryNetwork != null) {
                val retryNetworkCapabilities: NetworkCapabilities? =
                    connectivityManager.getNetworkCapabilities(retryNetwork)

                if (retryNetworkCapabilities != null) {
                    // The state is rebuilt from the remaining network and the reset is skipped; if
                    // that network lacks VALIDATED, nothing changes and the earlier state is kept.
                    onCapabilitiesChanged(retryNetwork, retryNetworkCapabilities)

                    return
                }
            }
        }

        // Reached when there is no active network, no capabilities for it, or the API level is
        // below 23.
        if (networkConnectionAvailable) {
            networkConnectionAvailable = false
            // handle network connection available change
            MobMediaNetworkConnectionHelper.handleNetworkAvailableChange(false)
        }

        // handle network type change
        if (mobMediaNetworkConnectionType != MobMediaNetworkConnectionType.TYPE_NONE) {
            // The field is assigned before the call so the helper receives TYPE_NONE.
            mobMediaNetworkConnectionType = MobMediaNetworkConnectionType.TYPE_NONE
            MobMediaNetworkConnectionHelper.handleNetworkTypeChange(mobMediaNetworkConnectionType)
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        MobMediaLogger.i(classTarget, "网络连接不可用")
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities,
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        // 判断网络连接是否已验证可用
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (!networkConnectionAvailable) {
                networkConnectionAvailable = true
                // handle network connection available change
                MobMediaNetworkConnectionHelper.handleNetworkAvailableChange(true)
            }
            // 判断网络类型
            when {
                // Wi-Fi传输对应的网络连接
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    // handle network type change
                    if (mobMediaNetworkConnectionType != MobMediaNetworkConnectionType.TYPE_WIFI) {
                        // Branches are tested top to bottom and the first match wins; for example,
                        // a network reporting both Wi-Fi and cellular transports is recorded as
                        // TYPE_WIFI.
                        mobMediaNetworkConnectionType = MobMediaNetworkConnectionType.TYPE_WIFI
                        MobMediaNetworkConnectionHelper.handleNetworkTypeChange(mobMediaNetworkConnectionType)
                    }

                    // This logs on every validated update, even when the type did not change.
                    MobMediaLogger.i(classTarget, "当前网络连接类型: WIFI")
                }
                // 蜂窝网络传输对应的网络连接
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    // handle network type change
                    if (mobMediaNetworkConnectionType != MobMediaNetworkConnectionType.TYPE_CELLULAR) {
                        mobMediaNetworkConnectionType = MobMediaNetworkConnectionType.TYPE_CELLULAR
                        MobMediaNetworkConnectionHelper.handleNetworkTypeChange(mobMediaNetworkConnectionType)
                    }

                    MobMediaLogger.i(classTarget, "当前网络连接类型: 移动数据")
                }
                // 虚拟专用网络 (VPN) 传输对应的网络连接
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> {
                    // handle network type change
                    if (mobMediaNetworkConnectionType != MobMediaNetworkConnectionType.TYPE_VPN) {
                        mobMediaNetworkConnectionType = MobMediaNetworkConnectionType.TYPE_VPN
                        MobMediaNetworkConnectionHelper.handleNetworkTypeChange(mobMediaNetworkConnectionType)
                    }

                    MobMediaLogger.i(classTarget, "当前网络连接类型: VPN")
                }
                // 蓝牙传输对应的网络连接
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> {
                    // handle network type change
                    if (mobMediaNetworkConnectionType != MobMediaNetworkConnectionType.TYPE_BLUETOOTH) {
                        mobMediaNetworkConnectionType = MobMediaNetworkConnectionType.TYPE_BLUETOOTH
                        MobMediaNetworkConnectionHelper.handleNetworkTypeChange(mobMediaNetworkConnectionType)
                    }

                    MobMediaLogger.i(classTarget, "当前网络连接类型: 蓝牙")
                }

                else -> {
                    // handle network type change
                    if (mobMediaNetworkConnectionType != MobMediaNetworkConnectionType.TYPE_OTHER) {
                        // Covers any transport not listed above, such as ethernet.
                        mobMediaNetworkConnectionType = MobMediaNetworkConnectionType.TYPE_OTHER
                        MobMediaNetworkConnectionHelper.handleNetworkTypeChange(mobMediaNetworkConnectionType)
                    }

                    MobMediaLogger.i(classTarget, "当前网络连接类型: 其他")
                }
            }
        }
    }
}
