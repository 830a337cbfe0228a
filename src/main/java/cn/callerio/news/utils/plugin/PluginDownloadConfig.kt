package cn.callerio.news.utils.plugin

import android.content.Context

/**
 * How a plug-in install shows itself and what runs once the plug-in is ready.
 *
 * @property tag who asked for the install (for the logs)
 * @property loadingContext where the loading dialog shows; null installs without a dialog
 * @property loadingTips the text of the loading dialog
 * @property loadingCancel whether the user may close the loading dialog
 * @property loadingTimeoutClose whether the loading dialog closes by itself after a while
 * @property runnable runs on the main thread once the plug-in is installed
 */
class PluginDownloadConfig @JvmOverloads constructor(
    val tag: String,
    val loadingContext: Context?,
    val loadingTips: String,
    val loadingCancel: Boolean = false,
    val loadingTimeoutClose: Boolean = false,
    val runnable: Runnable,
) {
    override fun toString(): String = "PluginDownloadConfig(tag=$tag, loadingTips=$loadingTips)"
}
