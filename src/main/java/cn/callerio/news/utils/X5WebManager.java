package cn.callerio.news.utils;

import android.content.Context;

import com.tencent.smtt.sdk.CookieSyncManager;

/**
 * Sets up the X5 web kernel once per process.
 */
public final class X5WebManager {

    private static final X5WebManager INSTANCE = new X5WebManager();

    private volatile boolean initialized;

    private X5WebManager() {
    }

    public static X5WebManager getInstance() {
        return INSTANCE;
    }

    /** Prepares the kernel's cookie store; later calls do nothing. Safe off the main thread. */
    public synchronized void init(Context context) {
        if (initialized || context == null) {
            return;
        }
        CookieSyncManager.createInstance(context.getApplicationContext());
        initialized = true;
    }
}
