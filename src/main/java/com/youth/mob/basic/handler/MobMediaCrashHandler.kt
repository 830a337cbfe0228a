package com.youth.mob.basic.handler

import com.youth.mob.basic.helper.logger.MobMediaLogger
import com.youth.mob.basic.manager.report.MobMediaReportHelper

/**
 * Reports crashes that come from the SDK or a network's SDK, then hands every crash on to the
 * handler that was installed before.
 */
class MobMediaCrashHandler(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    private val classTarget = MobMediaCrashHandler::class.java.simpleName

    private val mediaPackages = arrayOf(
        "com.youth.mob", "com.youth.media", "com.qq.e", "com.bytedance.sdk", "com.kwad",
        "com.baidu.mobads", "com.jd.ad", "com.meishu.sdk"
    )

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            if (checkMediaCrash(throwable)) {
                MobMediaLogger.e(classTarget, "广告SDK崩溃: ${throwable.message}")
                MobMediaReportHelper.reportMobCrashLog(thread.name, throwable)
            }
        } catch (e: Exception) {
            // reporting must never hide the crash itself
        }
        previousHandler?.uncaughtException(thread, throwable)
    }

    private fun checkMediaCrash(throwable: Throwable): Boolean {
        var cause: Throwable? = throwable
        while (cause != null) {
            if (cause.stackTrace.any { element -> mediaPackages.any { element.className.startsWith(it) } }) return true
            cause = cause.cause
        }
        return false
    }
}
