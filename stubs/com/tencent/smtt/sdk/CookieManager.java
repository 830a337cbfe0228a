// Stand-in for Tencent X5 CookieManager: hands every call to android.webkit.CookieManager.
package com.tencent.smtt.sdk;

import android.webkit.ValueCallback;

public class CookieManager {
    private static CookieManager instance;

    private final android.webkit.CookieManager delegate;

    private CookieManager(android.webkit.CookieManager delegate) {
        this.delegate = delegate;
    }

    public static synchronized CookieManager getInstance() {
        if (instance == null) {
            instance = new CookieManager(android.webkit.CookieManager.getInstance());
        }
        return instance;
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) {
        delegate.removeAllCookies(callback);
    }

    public void flush() {
        delegate.flush();
    }

    @SuppressWarnings("deprecation")
    public void removeAllCookie() {
        delegate.removeAllCookie();
    }

    @SuppressWarnings("deprecation")
    public void removeSessionCookie() {
        delegate.removeSessionCookie();
    }
}
