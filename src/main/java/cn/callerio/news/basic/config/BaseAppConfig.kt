package cn.callerio.news.basic.config

import cn.callerio.news.BuildConfig
import cn.callerio.news.basic.storage.YouthSpContainer

/**
 * App-wide switches read by the basic layer.
 */
object BaseAppConfig {

    /** The debug screen's log switch (DebugSpUtils.DEBUG_SWITCH: store "DebugSp", key "debug_switch"). */
    private object DebugSwitch : YouthSpContainer("DebugSp") {
        val logEnabled = YouthSpBoolean("debug_switch")
    }

    /** Logging is on in debug builds or when the debug screen's log switch is set. */
    @get:JvmName("debugLogValue")
    val debugLog: Boolean
        get() = BuildConfig.DEBUG || runCatching { DebugSwitch.logEnabled.value }.getOrDefault(false)

    @JvmStatic
    fun getDebugLog(): Boolean = debugLog
}
