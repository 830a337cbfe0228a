@file:JvmName("YouthWindowExt")

package cn.callerio.news.window

import android.content.Context
import cn.callerio.news.basic.ext.castActivityOrNull

/** The app's own screens are the activities of its package. */
private const val APP_PACKAGE = "cn.callerio.news."

/** Whether this context is not one of the app's own activities (e.g. an ad SDK's screen). */
fun Context?.isNotYouthActivity(): Boolean {
    val activity = this.castActivityOrNull ?: return true
    return !activity.javaClass.name.startsWith(APP_PACKAGE)
}

/** Same as [Context.isNotYouthActivity], called with the context as argument. */
@JvmName("isNotYouthActivityOf")
fun isNotYouthActivity(context: Context?): Boolean = context.isNotYouthActivity()
