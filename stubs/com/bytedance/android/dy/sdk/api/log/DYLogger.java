// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the SDK's logger; logs only in debug mode.
package com.bytedance.android.dy.sdk.api.log;

import android.util.Log;

public final class DYLogger {
    private static final String TAG = "DYSDK";
    private static volatile boolean debug;

    private DYLogger() {
    }

    public static void openDebugMode() {
        debug = true;
    }

    public static void d(String message) {
        if (debug) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
