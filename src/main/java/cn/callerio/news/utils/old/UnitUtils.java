/*
 * Converts dp to pixels with the display density: 10dp at density 2.75 rounds 27.5 to 28.
 */
package cn.callerio.news.utils.old;

import android.content.Context;

public final class UnitUtils {

    private UnitUtils() {
    }

    /** dp to px, rounded. */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
