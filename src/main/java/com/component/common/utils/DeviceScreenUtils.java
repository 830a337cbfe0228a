/*
 * Resolves strings, string arrays, drawables and colours against the application context.
 * ContextCompat handles the drawable and colour lookups across API levels.
 */
package com.component.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import cn.callerio.news.basic.application.BaseApplication;

/**
 * Screen size and resource lookups from the application context.
 */
public final class DeviceScreenUtils {

    /** Screen height in pixels. */
    public static int mDeviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    private DeviceScreenUtils() {
    }

    private static Context context() {
        return BaseApplication.getApplication();
    }

    public static String getStr(int resId) {
        return context().getString(resId);
    }

    public static String getStr(int resId, Object... formatArgs) {
        // formatArgs fill the resource's format specifiers by Formatter rules; for example, "%1$d
        // new" with 3 gives "3 new".
        return context().getString(resId, formatArgs);
    }

    public static String[] getStringArray(int resId) {
        return context().getResources().getStringArray(resId);
    }

    public static Drawable getDrawable2(int resId) {
        // The drawable is resolved with the application's theme, not an activity's.
        return ContextCompat.getDrawable(context(), resId);
    }

    public static int getResourcesColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }
}
