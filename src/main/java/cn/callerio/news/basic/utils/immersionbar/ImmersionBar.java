package cn.callerio.news.basic.utils.immersionbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.callerio.news.basic.base.interfaces.ImmersiveBarInfo;

/**
 * System bar helpers: bar sizes and applying a screen's ImmersiveBarInfo to its window.
 */
public final class ImmersionBar {

    private ImmersionBar() {
    }

    /** Height of the status bar in pixels (24dp when the system does not say). */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            int size = resources.getDimensionPixelSize(id);
            if (size > 0) {
                return size;
            }
        }
        return (int) (24 * resources.getDisplayMetrics().density + 0.5f);
    }

    /** Height of the action bar in pixels from the theme's actionBarSize, 0 if the theme has none. */
    public static int getActionBarHeight(Activity activity) {
        TypedValue value = new TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /**
     * Immersive screens draw under a status bar of the given colour; dark font turns the status
     * icons dark. A navigation bar colour of -1 is white.
     */
    public static void apply(Activity activity, ImmersiveBarInfo info) {
        Window window = activity.getWindow();
        if (window == null || info == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (info.getImmersive()) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (info.getStatusBarDarkFont()) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(info.getStatusBarColor());
        window.setNavigationBarColor(info.getNavigationBarColor() == -1 ? Color.WHITE : info.getNavigationBarColor());
    }

    /** Colours the status bar; its icons turn dark on a light colour. */
    public static void applyStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.setStatusBarColor(color);
        int flags = window.getDecorView().getSystemUiVisibility();
        boolean light = Color.alpha(color) < 128
                || (0.299f * Color.red(color) + 0.587f * Color.green(color) + 0.114f * Color.blue(color)) / 255f > 0.6f;
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
