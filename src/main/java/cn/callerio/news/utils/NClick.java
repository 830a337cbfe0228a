package cn.callerio.news.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Guards against repeated taps.
 * The static checks share one clock for the whole app; an instance throttles its own action:
 * {@link #nClick} runs {@link #toClick} at most once per interval.
 */
public abstract class NClick<T> {

    /** Taps closer than this count as one. */
    public static final long FAST_CLICK_INTERVAL = 500L;

    private static long lastClickTime;
    private static int lastViewId = View.NO_ID;
    private static long lastByLastTime;

    private final long interval;
    private long lastTime;

    public NClick(long interval) {
        this.interval = interval;
    }

    /** Runs {@link #toClick} unless the previous run was less than the interval ago. */
    @SafeVarargs
    public final void nClick(T... args) {
        long now = SystemClock.elapsedRealtime();
        if (lastTime != 0L && now - lastTime < interval) {
            return;
        }
        lastTime = now;
        toClick(args);
    }

    protected abstract void toClick(T... args);

    /** True when this tap follows another tap within 500 ms; the tap is then to be ignored. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0L && now - lastClickTime < FAST_CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }

    /** Like {@link #isFastClick()}, but only taps on the same view count as repeated. */
    public static synchronized boolean isFastClick(View view) {
        int id = view == null ? View.NO_ID : view.getId();
        long now = SystemClock.elapsedRealtime();
        boolean fast = id == lastViewId && lastClickTime != 0L && now - lastClickTime < FAST_CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
            lastViewId = id;
        }
        return fast;
    }

    /** True when the tap is to be handled (no other tap in the last 500 ms). */
    public static boolean isNotFastClick() {
        return !isFastClick();
    }

    /**
     * True when at least {@code interval} ms passed since the last call that answered true, so
     * the action may run again.
     */
    public static synchronized boolean isFastClickByLast(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastByLastTime != 0L && now - lastByLastTime < interval) {
            return false;
        }
        lastByLastTime = now;
        return true;
    }
}
