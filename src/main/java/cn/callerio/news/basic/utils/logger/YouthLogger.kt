/*
 * Wraps android.util.Log so every level (v, d, i, w, e) writes only while
 * BaseAppConfig.getDebugLog() returns true, and the tag is always built as "prefix-tag". Each
 * level has a message form and a throwable form. The overloads without a prefix just forward
 * defaultPrefix, giving Java callers a short signature, since @JvmStatic alone exposes only the
 * full parameter list. postException is the one path that does more than log: it always reports to
 * Bugly, whatever the debug flag.
 */
package cn.callerio.news.basic.utils.logger

import android.util.Log

import cn.callerio.news.basic.config.BaseAppConfig

import com.tencent.bugly.crashreport.CrashReport

/**
 *
 * 日志打印
 * Log日志使用统一以下类  请全局替换原Log类 Log.e() > YouthLogger.e()
 *
 */
object YouthLogger {

    /**
     * Put in front of every tag, so with tag "Feed" the logcat tag becomes "YL-Feed".
     */
    private var defaultPrefix: String = "YL"

    @JvmStatic
    fun v(tag: String, message: String, prefix: String = defaultPrefix) {
        if (BaseAppConfig.getDebugLog()) {
            Log.v("$prefix-$tag", message)
        }
    }

    @JvmStatic
    fun v(tag: String, throwable: Throwable, prefix: String = defaultPrefix) {
        if (BaseAppConfig.getDebugLog()) {
            // The throwable forms pass "\r\n" as the message, so the stack trace that Log appends
            // starts on its own line instead of after a blank message.
            Log.v("$prefix-$tag", "\r\n", throwable)
        }
    }

    @JvmStatic
    fun d(tag: String, message: String, prefix: String = defaultPrefix) {
        if (BaseAppConfig.getDebugLog()) {
            Log.d("$prefix-$tag", message)
        }
    }

    @JvmStatic
    fun d(tag: String, throwable: Throwable, prefix: String = defaultPrefix) {
        if (BaseAppConfig.getDebugLog()) {
            Log.d("$prefix-$tag", "\r\n", throwable)
        }
    }

    @JvmStatic
    fun i(tag: String, message: String, prefix: String = defaultPrefix) {
        if (BaseAppConfig.getDebugLog()) {
            Log.i("$prefix-$tag", message)
        }
    }

    @JvmStatic
    fun i(tag: String, throwable: Throwable, prefix: String = defaultPrefix) {
        if (BaseAppConfig.getDebugLog()) {
            Log.i("$prefix-$tag", "\r\n", throwable)
        }
    }

    @JvmStatic
    fun w(tag: String, message: String, prefix: String = defaultPrefix) {
        if (BaseAppConfig.getDebugLog()) {
            Log.w("$prefix-$tag", message)
        }
    }

    @JvmStatic
    fun w(tag: String, throwable: Throwable, prefix: String = defaultPrefix) {
        if (BaseAppConfig.getDebugLog()) {
            Log.w("$prefix-$tag", "\r\n", throwable)
        }
    }

    @JvmStatic
    fun e(tag: String, message: String, prefix: String = defaultPrefix) {
        if (BaseAppConfig.getDebugLog()) {
            Log.e("$prefix-$tag", message)
        }
    }

    @JvmStatic
    fun e(tag: String, throwable: Throwable, prefix: String = defaultPrefix) {
        if (BaseAppConfig.getDebugLog()) {
            Log.e("$prefix-$tag", "\r\n", throwable)
        }
    }

    /**
     * Kotlin callers with two arguments resolve to this overload rather than the defaulted one, so
     * both paths end in the same gated call.
     */
    @JvmStatic
    fun i(tag: String, message: String) {
        i(tag, message, defaultPrefix)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        e(tag, message, defaultPrefix)
    }

    @JvmStatic
    fun w(tag: String, message: String) {
        w(tag, message, defaultPrefix)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        d(tag, message, defaultPrefix)
    }

    @JvmStatic
    fun v(tag: String, message: String) {
        v(tag, message, defaultPrefix)
    }

    @JvmStatic
    fun w(tag: String, throwable: Throwable) {
        w(tag, throwable, defaultPrefix)
    }

    @JvmStatic
    fun d(tag: String, throwable: Throwable) {
        d(tag, throwable, defaultPrefix)
    }

    @JvmStatic
    fun v(tag: String, throwable: Throwable) {
        v(tag, throwable, defaultPrefix)
    }

    @JvmStatic
    fun e(tag: String, throwable: Throwable) {
        e(tag, throwable, defaultPrefix)
    }

    @JvmStatic
    fun i(tag: String, throwable: Throwable) {
        i(tag, throwable, defaultPrefix)
    }

    /**
     * Logs at error level under the same debug gate as e(), so its lines show as errors in logcat
     * even though it has its own method name.
     */
    @JvmStatic
    fun sensorLog(tag: String, message: String, prefix: String = defaultPrefix) {
        if (BaseAppConfig.getDebugLog()) {
            Log.e("$prefix-$tag", message)
        }
    }

    @JvmStatic
    fun sensorLog(tag: String, message: String) {
        sensorLog(tag, message, defaultPrefix)
    }

    /**
     * 上报异常到 Bugly，调试模式下同时打印日志
     */
    @JvmStatic
    fun postException(tag: String, throwable: Throwable, prefix: String = defaultPrefix) {
        // Runs before and apart from the debug check, so caught exceptions still reach Bugly when
        // local logging is off. The calling thread is attached to the report.
        CrashReport.postCatchedException(throwable, Thread.currentThread())
        if (BaseAppConfig.getDebugLog()) {
            Log.e("$prefix-$tag", "\r\n", throwable)
        }
    }

    @JvmStatic
    fun postException(tag: String, throwable: Throwable) {
        // Same as the full form with the "YL" prefix.
        postException(tag, throwable, defaultPrefix)
    }
}
