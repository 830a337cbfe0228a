package com.youth.mob.basic.helper

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import cn.callerio.news.basic.utils.toJson as basicToJson
import cn.callerio.news.basic.utils.dp2px as basicDp2px
import cn.callerio.news.basic.utils.runBackgroundThread as basicRunBackgroundThread
import cn.callerio.news.basic.utils.runMainThread as basicRunMainThread

// Thread, size and JSON helpers of the SDK. Threads, dp2px and toJson hand on to the app's
// cn.callerio.news.basic.utils, which holds the one body of each.

private val mobMainHandler by lazy { Handler(Looper.getMainLooper()) }

fun runBackgroundThread(action: () -> Unit) = basicRunBackgroundThread(action)

fun runMainThread(action: () -> Unit) = basicRunMainThread(action)

/** Posts the runnable to the main thread; removeHandleCallback cancels it. */
fun runMainThreadDelay(delayMillis: Long, runnable: Runnable) {
    mobMainHandler.postDelayed(runnable, delayMillis)
}

fun runMainThreadDelay(delayMillis: Long, action: () -> Unit) {
    mobMainHandler.postDelayed(action, delayMillis)
}

fun removeHandleCallback(runnable: Runnable) {
    mobMainHandler.removeCallbacks(runnable)
}

/** Density-independent pixels to pixels. */
val Float.dp2px: Int
    get() = this.basicDp2px

val Int.dp2px: Int
    get() = this.basicDp2px

private val displayMetrics
    get() = Resources.getSystem().displayMetrics

/** Screen width in pixels. */
val screenWidthPixels: Int
    get() = displayMetrics.widthPixels

/** Screen width in dp. */
val screenWidthDensityPixels: Float
    get() = displayMetrics.widthPixels / displayMetrics.density

/** Screen height in dp. */
val screenHeightDensityPixels: Float
    get() = displayMetrics.heightPixels / displayMetrics.density

fun Any?.toJson(): String = this.basicToJson()
