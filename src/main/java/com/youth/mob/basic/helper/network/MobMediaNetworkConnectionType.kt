package com.youth.mob.basic.helper.network

/**
 * Transport of the current network.
 */
enum class MobMediaNetworkConnectionType {
    TYPE_NONE,
    TYPE_WIFI,
    TYPE_CELLULAR,
    TYPE_VPN,
    TYPE_BLUETOOTH,
    TYPE_OTHER
}
