/*
 * Repeats a task on the main looper at a fixed delay until cancelled; start cancels any earlier
 * loop first.
 */
package com.meltara.speech.v0;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task on the main thread every interval until cancelled.
 */
public class CountdownTimer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int intervalMillis;
    private Runnable loop;

    public CountdownTimer(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void start(final Runnable task) {
        cancel();
        loop = new Runnable() {
            @Override
            public void run() {
                task.run();
                // A loop replaced by start or cancel stops here even if it is already running,
                // because loop no longer points at it.
                if (loop == this) {
                    handler.postDelayed(this, intervalMillis);
                }
            }
        };
        // The first run is posted without delay, so the task fires as soon as the main thread is
        // free.
        handler.post(loop);
    }

    public void cancel() {
        if (loop != null) {
            handler.removeCallbacks(loop);
            loop = null;
        }
    }
}
