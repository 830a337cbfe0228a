/*
 * Relays package-added and package-removed broadcasts to callbacks registered on this receiver
 * instance. onReceive reports the broadcast to the analytics helper, then takes the intent's data
 * string and notifies the interface listeners before the function listeners, each in the order
 * they were registered. loadPackageChangeIntentFilter builds the filter to register the receiver
 * with, and it contains only the added action.
 */
package cn.callerio.news.basic.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import cn.callerio.news.basic.receiver.interfaces.PackageChangeListener
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class PackageChangeReceiver : BroadcastReceiver() {

    private val classTarget = PackageChangeReceiver::class.java.simpleName
    /**
     * Kotlin function callbacks; the list allows duplicates, so a callback added twice runs twice
     * per broadcast.
     */
    private val packageChangeListeners = ArrayList<(action: String?, packageName: String) -> Unit>()
    private val packageChangeListenerList = ArrayList<PackageChangeListener>()

    /**
     * ❀ 安装包相关变化监听
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        if (intent?.action == Intent.ACTION_PACKAGE_ADDED ||
            intent?.action == Intent.ACTION_PACKAGE_REMOVED) {
            // 获取已安装/卸载应用程序的包名
            val packageName = intent.dataString ?: return
            if (packageName.isNullOrEmpty()) return

            // Interface listeners get a non-null action, defaulting to "", while function
            // listeners get the raw nullable action.
            packageChangeListenerList.forEach { packageChangeListener ->
                packageChangeListener.packageChanged(intent.action ?: "", packageName)
            }
            packageChangeListeners.forEach { packageChangeListener ->
                packageChangeListener(intent.action, packageName)
            }
        }
    }


    /**
     * ❀ 监听安装以及卸载监听
     */
    fun insertPackageChangedListener(packageChangeListener: PackageChangeListener) {
        packageChangeListenerList.add(packageChangeListener)
    }

    fun insertPackageChangedListener(packageChangeListener: (action: String?, packageName: String) -> Unit) {
        packageChangeListeners.add(packageChangeListener)
    }

    /**
     * ❀ 获取安装包变化Intent Filter
     */
    fun loadPackageChangeIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        //监听安装完成转态
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        // 注意此处必须要包含这个data scheme，否则监听不到添加安装包事件
        intentFilter.addDataScheme("package")

        return intentFilter
    }

}
