package cn.callerio.news.utils

import android.app.Activity
import android.content.Context
import cn.callerio.news.BuildConfig
import cn.callerio.news.basic.ext.castActivityOrNull
import cn.callerio.news.basic.utils.YouthPackageUtils
import com.blankj.utilcode.util.ActivityUtils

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
        fun appIsInstall(packageName: String?): Boolean = YouthPackageUtils.checkApplicationInstalled(packageName)

        /** Opens the system page of this app (where permissions are granted). */
        @JvmStatic
        fun showInstalledAppDetails(activity: Activity?) {
            activity ?: return
            YouthPackageUtils.showApplicationDetails(activity)
        }

        /** Opens this app in the phone's app market (to update or rate it). */
        @JvmStatic
        fun customInstallFromMarket(context: Context?) {
            val activity = context?.castActivityOrNull ?: ActivityUtils.getTopActivity() ?: return
            YouthPackageUtils.startApplicationMarket(activity, activity.packageName)
        }
    }
}
