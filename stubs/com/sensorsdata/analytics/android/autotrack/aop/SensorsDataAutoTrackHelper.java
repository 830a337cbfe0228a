// Stand-in for Sensors Analytics SDK: logs click, dialog and menu-item events locally, sends nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.content.DialogInterface;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

public final class SensorsDataAutoTrackHelper {
    private static final String TAG = "SensorsStandIn";

    private SensorsDataAutoTrackHelper() {
    }

    /**
     * Logs at verbose level whatever enableLog was set to, unlike SensorsDataAPI's own log.
     */
    public static void trackViewOnClick(View view) {
        Log.v(TAG, "trackViewOnClick " + view);
    }

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
        Log.v(TAG, "trackDialog " + dialogInterface + " which=" + whichButton);
    }

    public static void trackMenuItem(Object object, MenuItem menuItem) {
        Log.v(TAG, "trackMenuItem " + object + " item=" + menuItem);
    }
}
