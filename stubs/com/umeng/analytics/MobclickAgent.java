// Stand-in for Umeng analytics: keeps the session timeout it is given, sends nothing.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    private static volatile long sessionContinueMillis = 30000L;

    public static void setSessionContinueMillis(long interval) {
        sessionContinueMillis = interval;
        Log.v("UmengStandIn", "setSessionContinueMillis " + interval);
    }
}
