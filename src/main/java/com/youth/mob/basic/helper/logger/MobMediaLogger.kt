/*
 * Wraps android.util.Log, prefixing each tag with "YouthMob-" and reading debugMode on every call,
 * so a change of mode applies at once. A null message is logged as an empty string.
 */
package com.youth.mob.basic.helper.logger

import android.util.Log
import com.youth.mob.basic.constants.MobMediaConstants

/**
 * SDK log output; only written while the SDK runs in debug mode.
 */
object MobMediaLogger {

    private const val TAG_PREFIX = "YouthMob-"

    private fun enabled() = MobMediaConstants.debugMode

    fun v(tag: String?, message: String?) {
        if (enabled()) Log.v(TAG_PREFIX + tag, message ?: "")
    }

    fun i(tag: String?, message: String?) {
        if (enabled()) Log.i(TAG_PREFIX + tag, message ?: "")
    }

    fun w(tag: String?, message: String?) {
        if (enabled()) Log.w(TAG_PREFIX + tag, message ?: "")
    }

    fun e(tag: String?, message: String?) {
        if (enabled()) Log.e(TAG_PREFIX + tag, message ?: "")
    }
}
