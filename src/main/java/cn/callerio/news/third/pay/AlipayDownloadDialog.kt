/*
 * Shows a one-shot AlertDialog over the given activity and, while needed, listens for package
 * installs through a receiver on the application context. The receiver is registered when the
 * dialog shows. Dismissing without pressing "去下载" removes it; after "去下载" it stays until the
 * Alipay package named in the app config is added or the activity's lifecycle is destroyed. On
 * that install it unregisters, closes the dialog and runs the installed listener. setSourceType
 * must come before showDialog, because the show event is tracked with it.
 */
package cn.callerio.news.third.pay

import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import cn.callerio.news.basic.ext.addDestroyObserver
import cn.callerio.news.basic.ext.getLifecycleOrNull
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowElementClickParam
import cn.callerio.news.service.point.sensors.bean.base.SensorPopWindowParam
import cn.callerio.news.ui.redwithdraw.manager.AlipayDownloadData
import cn.callerio.news.ui.splash.helper.AppConfigHelper

/**
 * Asks the reader to install Alipay: "去下载" opens the app store. When Alipay gets installed while
 * the dialog is up, the installed listener runs (the flow that needed Alipay goes on).
 */
class AlipayDownloadDialog private constructor(private val activity: Activity) {
    private var sourceType: String? = null
    private var installedListener: (() -> Unit)? = null
    private var dialog: AlertDialog? = null
    private var receiver: BroadcastReceiver? = null
    /**
     * Decides whether dismissing the dialog also drops the receiver.
     */
    private var downloadStarted = false

    fun setSourceType(sourceType: String?) {
        this.sourceType = sourceType
    }

    fun setRewardTaskInstalledListener(listener: (() -> Unit)?) {
        installedListener = listener
    }

    fun showDialog() {
        // A finishing activity gets no dialog and no receiver.
        if (activity.isFinishing) return
        val shown = AlertDialog.Builder(activity)
            .setTitle("未安装支付宝")
            .setMessage("绑定支付宝需要先安装支付宝，安装完成后将自动继续")
            .setPositiveButton("去下载") { _, _ ->
                SensorPopWindowElementClickParam(0, WINDOW_NAME, "alipay_download_button", "去下载", sourceType).track()
                // Set before the store opens, because pressing the button also dismisses the
                // dialog, and the dismiss listener reads this flag.
                downloadStarted = true
                openAlipayInPlayStore(activity)
            }
            .setNegativeButton("取消") { d, _ -> d.dismiss() }
            .create()
        // After "去下载" the receiver stays until Alipay is installed or the page is destroyed.
        shown.setOnDismissListener { if (!downloadStarted) unregister() }
        shown.show()
        dialog = shown
        register()
        SensorPopWindowParam(0, WINDOW_NAME, "支付宝下载弹窗", "1", sourceType).track()
    }

    private fun register() {
        // Keeps at most one receiver per instance, even if showDialog runs again.
        if (receiver != null) return
        // Read once, here. A missing alipay_config falls back to the package name of a default
        // AlipayDownloadData.
        val packageName = alipayPackageName()
        val r = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // PACKAGE_ADDED data is a package: uri whose scheme-specific part is the package
                // name, so installs of other packages are ignored.
                if (intent?.data?.schemeSpecificPart != packageName) return
                unregister()
                dialog?.dismiss()
                installedListener?.invoke()
            }
        }
        val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") }
        // Registered on the application context, so it outlives the dialog. The destroy observer
        // below removes it along with the activity.
        activity.applicationContext.registerReceiver(r, filter)
        receiver = r
        activity.getLifecycleOrNull()?.addDestroyObserver { unregister() }
    }

    private fun unregister() {
        // Once receiver is null, repeated calls do nothing. An IllegalArgumentException for a
        // receiver that is no longer registered is ignored.
        receiver?.let {
            try {
                activity.applicationContext.unregisterReceiver(it)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        receiver = null
    }

    companion object {
        private const val WINDOW_NAME = "alipay_download_pop"

        @JvmStatic
        fun create(activity: Activity): AlipayDownloadDialog = AlipayDownloadDialog(activity)

        private fun alipayPackageName(): String =
            (AppConfigHelper.getConfig().alipay_config ?: AlipayDownloadData()).package_name
    }
}
