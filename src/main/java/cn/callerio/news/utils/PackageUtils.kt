package cn.callerio.news.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import cn.callerio.news.BuildConfig
import cn.callerio.news.MyApp

/**
 * The app's version facts and checks of other installed apps.
 */
class PackageUtils {

    companion object {

        /** The version name, e.g. "4.15.1". */
        @JvmStatic
        fun getAppVersoin(): String = BuildConfig.VERSION_NAME

        /** Same as [getAppVersoin], as a property. */
        val appVersoin: String
            @JvmName("appVersoinValue") get() = getAppVersoin()

        @JvmStatic
        fun getAppCode(): Int = BuildConfig.VERSION_CODE

        /** The inner build number (the release time of the build). */
        @JvmStatic
        fun getInnerVersion(): String? = BuildConfig.releaseTime.toString()

        @JvmStatic
        fun appIsInstall(packageName: String?): Boolean {
            if (packageName.isNullOrEmpty()) {
                return false
            }
            val context = MyApp.getAppContext() ?: return false
            return try {
                context.packageManager.getPackageInfo(packageName, 0)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }

        /** Opens the system page of this app (where permissions are granted). */
        @JvmStatic
        fun showInstalledAppDetails(activity: Activity?) {
            activity ?: return
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null))
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showToast("打开设置失败，请手动前往设置")
            }
        }

        /** Opens this app in the phone's app market (to update or rate it). */
        @JvmStatic
        fun customInstallFromMarket(context: Context?) {
            context ?: return
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ToastUtils.showToast("未找到应用市场")
            }
        }
    }
}
