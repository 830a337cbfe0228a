package cn.callerio.news.basic.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.utils.logger.YouthLogger
import java.io.File

object YouthPackageUtils {

    private val classTarget = YouthPackageUtils::class.java.simpleName

    /**
     * Uses the application's package manager rather than a caller's Context; a missing package
     * makes getPackageInfo throw, and that is returned as false.
     */
    fun checkApplicationInstalled(packageName:String?):Boolean{
        if (packageName.isNullOrEmpty()) {
            return false
        }
        try {
            BaseApplication.application.packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS)
            return true
        } catch (mE: Exception) {
            return false
        }
    }

    /**
     * ❀ 跳转第三方App
     * @param packageName App包名
     */
    fun startApplicationPackageName(context: Context, packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) {
            return false
        }
        if (context is Activity && context.isFinishing) {
            return false
        }
        val packageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        var success = true
        try {
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // NEW_TASK lets a non-Activity context start the app; RESET_TASK_IF_NEEDED brings
                // an existing task of the target back to its launch state.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                context.startActivity(intent)
            } else {
                success = false
                YouthToastUtils.showToast("您的手机还未安装该应用，请您安装后重试！")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            success = false
        }
        return success
    }


    /**
     * ❀ 根据 deep Link 跳转应用Activity
     * @param activity Activity
     * @param deepLink Deep Link
     */
    @SuppressLint("WrongConstant")
    fun startApplicationDeepLink(activity: Activity, deepLink: String?): Boolean {
        if (deepLink.isNullOrEmpty()) {
            return false
        }

        if (activity.isFinishing) {
            return false
        }
        try {
            val intent = if (deepLink.startsWith("android-app://") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                Intent.parseUri(deepLink, Intent.URI_ANDROID_APP_SCHEME)
            } else {
                Intent.parseUri(deepLink, Intent.URI_INTENT_SCHEME)
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing component and selector, together with the BROWSABLE category, means the
            // parsed link cannot name an explicit target and must match an activity's intent
            // filter.
            intent.component = null
            intent.selector = null

            // MATCH_DEFAULT_ONLY counts only activities that accept the DEFAULT category; if none
            // does, the failure is logged and false returned.
            if (activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                activity.startActivity(intent)
                return true
            } else {
                YouthLogger.e(classTarget, "DeepLink无法打开！")
            }

        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * ❀ 根据下载[url]获取APK安装Intent
     */
    fun loadInstallApplicationIntent(context: Context, url: String?, filePath: String?): Intent? {
        if (url.isNullOrEmpty()) {
            return null
        }
        // A non-empty filePath takes precedence; otherwise the file is resolved from the url, and
        // a null file or one that does not exist gives a null intent.
        val file = if (filePath.isNullOrEmpty()) {
            YouthFileUtils.loadApplicationDownloadFile(url)
        } else {
            File(filePath)
        } ?: return null

        if (file.exists()) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            val data: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is this app's package plus ".fileprovider", for example "com.a"
                // gives "com.a.fileprovider", and it must match a provider declared in the
                // manifest.
                data = FileProvider.getUriForFile(context, context.applicationInfo.packageName + ".fileprovider", file)
            } else {
                data = Uri.fromFile(file)
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(data, "application/vnd.android.package-archive")
            return intent
        }
        return null
    }


    /**
     * ❀ 安装APK
     * @param url App Apk下载地址
     */
    fun installDownloadApplication(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        if (context is Activity && context.isFinishing) {
            return false
        }
        try {
            // The intent is started inside let, so true is returned only after startActivity
            // succeeds; a null intent falls through to false.
            loadInstallApplicationIntent(context, url, null)?.let { intent ->
                context.startActivity(intent)
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * ❀ 访问应用详情(查看应用详觉)
     */
    fun showApplicationDetails(context: Context) {
        try {
            // Opens the system details page for this app's own package; failures are only printed.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * ❀ 打开文件
     */
    fun loadOpenFileIntent(context: Context, filePath: String?): Intent? {
        if (filePath.isNullOrEmpty()) {
            return null
        }
        // The file is not checked for existence; its MIME type comes from the extension, so
        // "/sdcard/a.pdf" gives "pdf" and then "application/pdf", and an unknown extension leaves
        // the type null.
        val file = File(filePath)
        val intent = Intent(Intent.ACTION_VIEW)
        val fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString())
        val mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
        val ur: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ur = FileProvider.getUriForFile(context, context.applicationInfo.packageName + ".fileprovider", file)
        } else {
            ur = Uri.fromFile(file)
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setDataAndType(ur, mimeTypeFromExtension)
        return intent
    }


    /**
     * 跳转到应用市场
     */
    fun startApplicationMarket(activity: Activity, packageName: String) {
        if (packageName.isEmpty()) {
            YouthToastUtils.showToast("包名异常，暂时无法跳转应用市场~")
            return
        }
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            YouthToastUtils.showToast("跳转应用市场异常，请您稍后再试~")
        }
    }
}
