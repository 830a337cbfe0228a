// Stand-in for RePlugin: release-build logging through android.util.Log.
package com.qihoo360.replugin.helper;

import android.util.Log;

public class LogRelease {
    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}
