// Stand-in for Tencent X5 CookieSyncManager: hands every call to android.webkit.CookieSyncManager.
package com.tencent.smtt.sdk;

import android.content.Context;

@SuppressWarnings("deprecation")
public class CookieSyncManager {
    private static CookieSyncManager instance;

    private final android.webkit.CookieSyncManager delegate;

    private CookieSyncManager(android.webkit.CookieSyncManager delegate) {
        this.delegate = delegate;
    }

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager(android.webkit.CookieSyncManager.createInstance(context));
        }
        return instance;
    }

    public void startSync() {
        delegate.startSync();
    }

    public void stopSync() {
        delegate.stopSync();
    }

    public void sync() {
        delegate.sync();
    }
}
