package cn.callerio.news.mob.helper

import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.receiver.PackageChangeReceiver
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.mob.module.promote.bean.PromoteMediaValueData
import cn.callerio.news.mob.module.promote.manager.PromoteMediaValueManager

/**
 * Watches app installs while the app-trial page waits for one (a PackageChangeReceiver registered
 * with its own filter): an installed app that is one of the trial tasks is told to the page's callback.
 */
object ModulePackageInstallHelper {

    private val classTarget = ModulePackageInstallHelper::class.java.simpleName

    private var promoteMediaInstallCallback: ((PromoteMediaValueData) -> Unit)? = null

    private var receiverRegistered = false

    private val packageReceiver = PackageChangeReceiver().apply {
        insertPackageChangedListener { _, dataString ->
            val packageName = dataString.removePrefix("package:")
            YouthLogger.e(classTarget, "应用安装: $packageName")
            val task = PromoteMediaValueManager.loadPromoteMediaValueList().firstOrNull { it.packageName == packageName }
                ?: return@insertPackageChangedListener
            promoteMediaInstallCallback?.invoke(task)
        }
    }

    /**
     * Sets the callback (replacing an earlier one) and starts watching installs.
     */
    fun setPromoteMediaInstallCallback(callback: (PromoteMediaValueData) -> Unit) {
        promoteMediaInstallCallback = callback
        if (!receiverRegistered) {
            BaseApplication.application.registerReceiver(packageReceiver, packageReceiver.loadPackageChangeIntentFilter())
            receiverRegistered = true
        }
    }
}
