/*
 * Converts dp to pixels and reads strings, colours, string arrays and display size through the
 * application context, so callers need no Context of their own. Every call reads the current
 * resources again.
 */
package cn.callerio.news.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import cn.callerio.news.MyApp;

/**
 * Resource and screen helpers that read through the application context.
 */
public final class UiUtil {

    private UiUtil() {
    }

    /**
     * None of the helpers checks this context for null, so they can be used only once the
     * application context is available.
     */
    private static Context context() {
        return MyApp.getAppContext();
    }

    /** dp to px, rounded. */
    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    /** dp to px, rounded. */
    public static int dp2px(float dp) {
        // The value is scaled by density and rounded to the nearest pixel: 6 dp at density 2.75 is
        // 16.5, which rounds to 17.
        return Math.round(dp * context().getResources().getDisplayMetrics().density);
    }

    public static String getString(@StringRes int resId) {
        return context().getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    public static String[] getArrarys(@ArrayRes int resId) {
        return context().getResources().getStringArray(resId);
    }

    public static int getWindowWidth() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics metrics = context().getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
