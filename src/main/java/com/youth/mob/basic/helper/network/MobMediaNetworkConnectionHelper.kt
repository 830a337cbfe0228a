/*
 * Singleton that keeps the last known availability and connection type and passes each change on
 * to registered listeners. initialize registers one shared callback with ConnectivityManager, and
 * that callback calls the two handle methods. destroy clears the listeners and unregisters the
 * callback. The public fields keep their last values after destroy.
 */
package com.youth.mob.basic.helper.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest

import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.logger.MobMediaLogger

object MobMediaNetworkConnectionHelper {

    private val classTarget = MobMediaNetworkConnectionHelper::class.java.simpleName

    /**
     * Read from MobMediaConstants on every access, so that application must be set before
     * initialize or destroy runs.
     */
    private val application: Application
        get() {
            return MobMediaConstants.application
        }

    /**
     * 是否有网络
     */
    var networkAvailable = false

    /**
     * 网络类型
     */
    var networkType = MobMediaNetworkConnectionType.TYPE_NONE

    /**
     * Insertion order is kept and duplicates are dropped, so listeners are notified once each, in
     * the order they were added.
     */
    private val mediaNetworkChangeListenerList =
        LinkedHashSet<MobMediaNetworkChangeListener>()

    /**
     * One lazily created instance is used for both registration and unregistration, which must
     * receive the same object. Its private state survives destroy and is reused by a later
     * initialize.
     */
    private val mediaNetworkChangeCallback: MobMediaNetworkChangeCallback by lazy {
        MobMediaNetworkChangeCallback()
    }

    fun initialize() {
        registerNetworkChangeCallback()
    }

    fun handleNetworkAvailableChange(networkAvailable: Boolean) {
        MobMediaLogger.i(classTarget, "网络连接状态变化: ${if (networkAvailable) "连接" else "断开"}")

        this.networkAvailable = networkAvailable

        // Iterating over a copy lets a listener change the set during notification without a
        // ConcurrentModificationException.
        val mediaNetworkChangeListenerList = this.mediaNetworkChangeListenerList.toList()
        mediaNetworkChangeListenerList.forEach {
            it.networkConnectionAvailableChanged(networkAvailable)
        }
    }

    fun handleNetworkTypeChange(mobMediaNetworkConnectionType: MobMediaNetworkConnectionType) {
        MobMediaLogger.i(classTarget, "网络连接类型变化: ${mobMediaNetworkConnectionType.name}")

        this.networkType = mobMediaNetworkConnectionType

        val mediaNetworkChangeListenerList = this.mediaNetworkChangeListenerList.toList()
        mediaNetworkChangeListenerList.forEach {
            it.networkConnectionTypeChanged(mobMediaNetworkConnectionType)
        }
    }

    fun destroy() {
        mediaNetworkChangeListenerList.clear()
        unregisterNetworkChangeCallback()
    }

    private fun registerNetworkChangeCallback() {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            mediaNetworkChangeCallback
        )
    }

    private fun unregisterNetworkChangeCallback() {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.unregisterNetworkCallback(mediaNetworkChangeCallback)
    }
}
