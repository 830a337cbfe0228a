package cn.callerio.news.service.point.sensors;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * The physical screen size reported with every event.
 */
final class ScreenSizeUtils {
    private ScreenSizeUtils() {
    }

    /** The screen diagonal in inches, one decimal (e.g. "6.1"); "" when unknown. */
    static String screenInches(Context context) {
        if (context == null) {
            return "";
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics.xdpi <= 0 || metrics.ydpi <= 0) {
            return "";
        }
        double width = metrics.widthPixels / metrics.xdpi;
        double height = metrics.heightPixels / metrics.ydpi;
        return String.format(Locale.US, "%.1f", Math.sqrt(width * width + height * height));
    }
}
