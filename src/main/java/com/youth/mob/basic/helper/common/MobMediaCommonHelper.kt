/*
 * Sets up the SDK once per process and offers small helpers for toasts and package checks.
 * initialCommonMethod registers the lifecycle callbacks, wraps the existing uncaught-exception
 * handler and starts the policy, network, promotion and report managers. Three seconds later it
 * fetches the report config through MobMediaReportManager.functionThread. handleMobMediaConfigData
 * copies the config values into MobMediaConstants and sends the start log once, when a user id is
 * present. The toast helpers return early until the application is initialised, then build and
 * show the toast on the main thread.
 */
package com.youth.mob.basic.helper.common

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.youth.mob.basic.R
import com.youth.mob.basic.bean.MobMediaConfig
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.dispatcher.helper.MobMediaPolicyInfoManager
import com.youth.mob.basic.handler.MobMediaCrashHandler
import com.youth.mob.basic.helper.getDp2px
import com.youth.mob.basic.helper.runMainThread
import com.youth.mob.basic.helper.runMainThreadDelay
import com.youth.mob.basic.helper.lifecycle.MobMediaLifecycleCallbacks
import com.youth.mob.basic.helper.network.MobMediaNetworkConnectionHelper
import com.youth.mob.basic.manager.promotion.MobMediaPromotionHelper
import com.youth.mob.basic.manager.report.MobMediaReportHelper
import com.youth.mob.basic.manager.report.MobMediaReportManager

object MobMediaCommonHelper {
    /**
     * Set on the first initialCommonMethod call, so later calls return before the callbacks are
     * registered twice or the crash handler wraps itself.
     */
    private var initialized: Boolean = false
    /**
     * Keeps the start log to one report per process, however many times config data is handled.
     */
    private var reportStart: Boolean = false

    fun initialCommonMethod(application: Application) {
        if (initialized) return
        initialized = true
        // 注册回调
        application.registerActivityLifecycleCallbacks(MobMediaLifecycleCallbacks)
        // 替换崩溃处理器
        Thread.setDefaultUncaughtExceptionHandler(MobMediaCrashHandler(Thread.getDefaultUncaughtExceptionHandler()))
        // 初始化 Policy 信息
        MobMediaPolicyInfoManager.initialize()
        // 初始化 Network 网络状态
        MobMediaNetworkConnectionHelper.initialize()
        // 初始化促活管理器
        MobMediaPromotionHelper.initialize()
        // 预初始化上报管理器
        MobMediaReportManager.preInitialize()
        // The config fetch waits 3000 ms after setup, and the existing comment places
        // functionThread's work off the main thread.
        runMainThreadDelay(3000) {
            // 后台线程获取上报配置信息
            MobMediaReportManager.functionThread {
                MobMediaReportManager.reportConfig()
            }
        }
    }

    /**
     * A null config resets the user id to "", the time offset to 0 and the global configs to null.
     * The start log fires only for a non-empty id, after the id is stored: a first call with ""
     * skips it, and a later call with an id sends it.
     */
    fun handleMobMediaConfigData(mobMediaConfig: MobMediaConfig?) {
        // 初始化 UserId
        MobMediaConstants.mediaUserId = mobMediaConfig?.mediaUserId ?: ""
        // 上报启动日志
        if (!mobMediaConfig?.mediaUserId.isNullOrEmpty()) reportMobMediaStart()
        // 初始化本地时间偏差
        MobMediaConstants.localTimeInterval = mobMediaConfig?.localTimeInterval ?: 0L
        // 初始化 OnlineConfigs
        MobMediaConstants.mobGlobalConfigs = mobMediaConfig?.globalConfigs
    }

    private fun reportMobMediaStart() {
        if (reportStart) return
        reportStart = true
        MobMediaReportHelper.reportMobStartLog()
    }

    fun showPromptToast(message: String) {
        if (!MobMediaConstants.checkApplicationInitial()) return
        runMainThread {
            val toast: Toast
            // Toast.setView is deprecated from API 30, so those versions use a plain text toast.
            // Older ones inflate mob_media_view_toast and put the message into toastPromptValue.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                toast = Toast.makeText(MobMediaConstants.application, message, Toast.LENGTH_LONG)
            } else {
                toast = Toast(MobMediaConstants.application)
                val view = View.inflate(MobMediaConstants.application, R.layout.mob_media_view_toast, null)
                view.findViewById<TextView>(R.id.toastPromptValue)?.text = message
                toast.view = view
            }
            // Sits at the bottom, 16 dp up, converted to pixels.
            toast.setGravity(Gravity.BOTTOM, 0, 16.getDp2px())
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        }
    }

    /**
     * Matches showPromptToast but keeps the Spannable styling and lets the caller choose the
     * gravity.
     */
    fun showMediaPromotionToast(message: android.text.Spannable, gravity: Int) {
        if (!MobMediaConstants.checkApplicationInitial()) return
        runMainThread {
            val toast: Toast
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                toast = Toast.makeText(MobMediaConstants.application, message, Toast.LENGTH_LONG)
            } else {
                toast = Toast(MobMediaConstants.application)
                val view = View.inflate(MobMediaConstants.application, R.layout.mob_media_view_toast, null)
                view.findViewById<TextView>(R.id.toastPromptValue)?.text = message
                toast.view = view
            }
            toast.setGravity(gravity, 0, 16.getDp2px())
            toast.duration = Toast.LENGTH_LONG
            toast.show()
        }
    }

    /**
     * Returns false for a null or empty name or before the application is initialised.
     * getPackageInfo throws when the package is not found, and that is caught here as false.
     */
    fun checkApplicationInstalled(packageName: String?): Boolean {
        if (packageName.isNullOrEmpty()) return false
        if (!MobMediaConstants.checkApplicationInitial()) return false
        return try {
            MobMediaConstants.application.packageManager.getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS)
            true
        } catch (e: Exception) {
            false
        }
    }
}
