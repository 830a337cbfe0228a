// Stand-in for Umeng common SDK: keeps the app key and channel it is given and logs, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static final String TAG = "UmengStandIn";
    private static volatile boolean logEnabled;
    private static volatile String appKey;
    private static volatile String channel;
    private static volatile int deviceType;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channelName) {
        appKey = appkey;
        channel = channelName;
        if (logEnabled) {
            Log.d(TAG, "preInit channel=" + channelName);
        }
    }

    public static void init(Context context, String appkey, String channelName, int type, String pushSecret) {
        appKey = appkey;
        channel = channelName;
        deviceType = type;
        if (logEnabled) {
            Log.d(TAG, "init channel=" + channelName + " deviceType=" + type);
        }
    }
}
