package cn.callerio.news.mob.helper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueData
import cn.callerio.news.mob.module.promote.manager.PromoteMediaValueManager

/**
 * Watches app installs while the app-trial page waits for one: an installed app that is one of the
 * trial tasks is told to the page's callback.
 */
object ModulePackageInstallHelper {

    private val classTarget = ModulePackageInstallHelper::class.java.simpleName

    private var promoteMediaInstallCallback: ((PromoteMediaValueData) -> Unit)? = null

    private var receiverRegistered = false

    private val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val packageName = intent.data?.schemeSpecificPart ?: return
            YouthLogger.e(classTarget, "应用安装: $packageName")
            val task = PromoteMediaValueManager.loadPromoteMediaValueList().firstOrNull { it.packageName == packageName }
                ?: return
            promoteMediaInstallCallback?.invoke(task)
        }
    }

    /**
     * Sets the callback (replacing an earlier one) and starts watching installs.
     */
    fun setPromoteMediaInstallCallback(callback: (PromoteMediaValueData) -> Unit) {
        promoteMediaInstallCallback = callback
        if (!receiverRegistered) {
            val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") }
            BaseApplication.application.registerReceiver(packageReceiver, filter)
            receiverRegistered = true
        }
    }
}
