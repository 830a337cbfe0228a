/*
 * Keeps three daemon pools: a fixed CPU pool, a larger fixed IO pool and an unbounded cached pool.
 * It also has a main-thread Handler for immediate, delayed or cancelled UI work. Pools are created
 * when the class loads and are never shut down.
 */
package cn.callerio.news.basic.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Thread pools for CPU and IO work, and main-thread posting.
 */
public final class YouthThreadUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * At least two threads; an 8-core device gets 8, a single-core one gets 2.
     */
    private static final ExecutorService CPU = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), daemon("youth-cpu"));
    /**
     * Sized for blocking work: 8 cores gives 17 threads, and extra tasks wait in the queue.
     */
    private static final ExecutorService IO = Executors.newFixedThreadPool(
            2 * Runtime.getRuntime().availableProcessors() + 1, daemon("youth-io-pool"));
    /**
     * Creates threads as needed and reuses idle ones, so burst size sets the thread count.
     */
    private static final ExecutorService CACHED = Executors.newCachedThreadPool(daemon("youth-cached"));

    private YouthThreadUtils() {
    }

    private static java.util.concurrent.ThreadFactory daemon(String name) {
        return runnable -> {
            // Daemon threads don't keep the process's JVM alive, and all threads in one pool share
            // the same name.
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    public static void executeByCpu(Runnable runnable) {
        CPU.execute(runnable);
    }

    public static void executeByIo(Runnable runnable) {
        IO.execute(runnable);
    }

    public static ExecutorService getCachedPool() {
        return CACHED;
    }

    /** Runs at once when already on the main thread, otherwise posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /**
     * Always posts, even from the main thread, so the runnable never runs inline.
     */
    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeOnUiThreadCallbacks(Runnable runnable) {
        if (runnable != null) {
            // Removes only pending posts of this same runnable instance; one that is already
            // running is not stopped.
            MAIN.removeCallbacks(runnable);
        }
    }
}
