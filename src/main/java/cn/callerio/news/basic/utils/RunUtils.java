package cn.callerio.news.basic.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread, on a shared IO pool, or on the single database thread.
 */
public final class RunUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService IO = Executors.newCachedThreadPool(named("youth-io"));
    private static final ExecutorService DB = Executors.newSingleThreadExecutor(named("youth-db"));

    private RunUtils() {
    }

    private static java.util.concurrent.ThreadFactory named(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }

    /** Same as {@link #runByMainThread}. */
    public static void run(Runnable runnable) {
        runByMainThread(runnable);
    }

    /** Runs at once when already on the main thread, otherwise posts to it. */
    public static void runByMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Runs on the main thread; if the runnable throws, runs the fallback instead of failing. */
    public static void runByMainThread(Runnable runnable, Runnable fallback) {
        runByMainThread(() -> {
            try {
                runnable.run();
            } catch (RuntimeException e) {
                Log.e("RunUtils", "main thread task failed", e);
                fallback.run();
            }
        });
    }

    public static void runByMainThreadDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** Cancels a pending main-thread run of this runnable. */
    public static void removeByMainThread(Runnable runnable) {
        if (runnable != null) {
            MAIN.removeCallbacks(runnable);
        }
    }

    public static void runByIOThread(Runnable runnable) {
        IO.execute(runnable);
    }

    /** Database work runs one task at a time, in order. */
    public static void runByDbThread(Runnable runnable) {
        DB.execute(runnable);
    }
}
