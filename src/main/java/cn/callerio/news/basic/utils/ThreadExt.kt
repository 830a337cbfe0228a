package cn.callerio.news.basic.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

private val mainHandler = Handler(Looper.getMainLooper())

private val backgroundExecutor: ScheduledExecutorService = Executors.newScheduledThreadPool(2) { runnable ->
    Thread(runnable, "youth-background").apply { isDaemon = true }
}

/** Runs [action] on a background thread. */
fun runBackgroundThread(action: () -> Unit) {
    backgroundExecutor.execute(action)
}

/** Runs [action] on a background thread after [delayMillis]; the future cancels it. */
fun runBackgroundThreadDelay(delayMillis: Long, action: () -> Unit): Future<Unit> =
    backgroundExecutor.schedule<Unit>({ action() }, delayMillis, TimeUnit.MILLISECONDS)

/** Runs [action] at once when on the main thread, otherwise posts it there. */
fun runMainThread(action: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
}

fun runMainThreadDelayed(delayMillis: Long, action: () -> Unit) {
    mainHandler.postDelayed(action, delayMillis)
}
