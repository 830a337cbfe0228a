// Stand-in for Sensors Analytics SDK: checks a runtime permission through the Context.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class SensorsDataUtils {
    private SensorsDataUtils() {
    }

    public static boolean checkHasPermission(Context context, String permission) {
        if (context == null || permission == null) {
            return false;
        }
        try {
            return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }
}
