// Stand-in for Sensors Analytics SDK: logs push, notification and broadcast hooks locally, sends nothing.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class PushAutoTrackHelper {
    private static final String TAG = "SensorsStandIn";

    private PushAutoTrackHelper() {
    }

    public static void onNewIntent(Object activity, Intent intent) {
        Log.v(TAG, "onNewIntent " + activity + " " + intent);
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        Log.v(TAG, "onBroadcastReceiver " + receiver + " " + intent);
    }

    public static void onServiceStartCommand(Service service, Intent intent, int flags, int startId) {
        Log.v(TAG, "onServiceStartCommand " + service + " " + intent);
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
        Log.v(TAG, "onNotify id=" + id);
    }

    public static void hookIntentGetActivity(Context context, int requestCode, Intent intent, int flags) {
        Log.v(TAG, "hookIntentGetActivity " + requestCode + " " + intent);
    }

    public static void hookPendingIntentGetActivity(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
        Log.v(TAG, "hookPendingIntentGetActivity " + requestCode + " " + intent);
    }

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
        Log.v(TAG, "hookIntentGetBroadcast " + requestCode + " " + intent);
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
        Log.v(TAG, "hookPendingIntentGetBroadcast " + requestCode + " " + intent);
    }
}
