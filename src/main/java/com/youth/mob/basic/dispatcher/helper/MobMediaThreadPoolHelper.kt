/*
 * Runs slot-request work on a lazily created pool of four daemon threads, named
 * YouthMob-MediaLoader- with a counter from 1. Actions beyond four running ones wait in the pool's
 * queue.
 */
package com.youth.mob.basic.dispatcher.helper

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Threads on which slot requests are handed to the networks.
 */
object MobMediaThreadPoolHelper {

    private val threadIndex = AtomicInteger(0)

    private val loaderExecutor: ExecutorService by lazy {
        Executors.newFixedThreadPool(4) { runnable ->
            Thread(runnable, "YouthMob-MediaLoader-${threadIndex.incrementAndGet()}").apply { isDaemon = true }
        }
    }

    fun runYouthMediaLoaderThread(action: () -> Unit) {
        loaderExecutor.execute(action)
    }
}
