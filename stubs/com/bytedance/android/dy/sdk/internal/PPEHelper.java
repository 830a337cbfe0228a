// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): debug switch that turns live init off (kept in SharedPreferences).
package com.bytedance.android.dy.sdk.internal;

import android.content.Context;

public final class PPEHelper {
    private static final PPEHelper INSTANCE = new PPEHelper();
    private static final String SP = "dy_sdk_ppe";
    private static final String KEY_CLOSE_LIVE = "close_live_init";

    private PPEHelper() {
    }

    public static PPEHelper getPpeHelper() {
        return INSTANCE;
    }

    /** True when live init was switched off. */
    public boolean getIsInitLive(Context context) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE).getBoolean(KEY_CLOSE_LIVE, false);
    }

    public void setIsInitLive(Context context, boolean closed) {
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putBoolean(KEY_CLOSE_LIVE, closed).apply();
    }
}
