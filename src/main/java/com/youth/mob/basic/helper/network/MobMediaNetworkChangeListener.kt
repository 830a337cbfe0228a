package com.youth.mob.basic.helper.network

/**
 * Told of network availability and type changes by MobMediaNetworkConnectionHelper.
 */
interface MobMediaNetworkChangeListener {

    fun networkConnectionAvailableChanged(available: Boolean)

    fun networkConnectionTypeChanged(type: MobMediaNetworkConnectionType)
}
