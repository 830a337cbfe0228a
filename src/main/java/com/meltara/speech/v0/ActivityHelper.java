/*
 * Window helpers for the ad pages. setup removes the title and makes the status bar transparent,
 * with the content laid out beneath it. The height helpers read the status bar's system dimension
 * and the theme's action bar size.
 */
package com.meltara.speech.v0;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ActivityHelper {

    private ActivityHelper() {
    }

    /** Full-screen page under a transparent status bar; call before super.onCreate. */
    public static void setup(Activity activity) {
        // A window feature must be requested before any content is set, which is why setup has to
        // come early in onCreate.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTransparentStatus(activity);
    }

    public static void setTransparentStatus(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and bar backgrounds are drawn by the window, so the
        // transparent color set below takes effect; the layout flags put the content under the
        // status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the system dimension by name, and returns 0 when it doesn't exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Status bar plus action bar, in dp, as a web page lays it out. */
    public static int getToolBarHeight(Context context) {
        TypedArray array = context.obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int actionBar = array.getDimensionPixelSize(0, 0);
        // The TypedArray is recycled once its one value is read.
        array.recycle();
        float density = context.getResources().getDisplayMetrics().density;
        // Example: a 72 px status bar plus a 168 px action bar at density 3 gives 240 / 3 = 80 dp.
        return Math.round((getStatusBarHeight(context) + actionBar) / density);
    }
}
