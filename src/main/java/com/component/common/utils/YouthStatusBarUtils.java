package com.component.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cn.callerio.news.basic.utils.immersionbar.ImmersionBar;

/**
 * Status bar looks for the app's pages: the bar colour, dark or light icons (dark on light
 * colours), and pages drawn under a transparent bar with their top view pushed below it.
 */
public final class YouthStatusBarUtils {

    private YouthStatusBarUtils() {
    }

    /** Colours the status bar with a colour such as "#FF5500"; an unreadable colour is ignored. */
    public static void setStatusBar(Fragment fragment, String color) {
        try {
            setStatusBarColor(fragment.getActivity(), Color.parseColor(color));
        } catch (IllegalArgumentException ignored) {
        }
    }

    /** Colours the status bar with a colour resource. */
    public static void setStatusBar(Fragment fragment, int colorRes) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
        }
    }

    /** The home page: drawn under a transparent bar, its view [viewId] padded below the bar. */
    public static void setHomeFragment(Fragment fragment, int viewId) {
        drawUnderStatusBar(fragment, viewId);
    }

    /** The article page: drawn under a transparent bar, its title [viewId] padded below the bar. */
    public static void setArticleDetail(Fragment fragment, int viewId) {
        drawUnderStatusBar(fragment, viewId);
    }

    /** Dark status icons over the page, which starts under the bar; [viewId] is padded below it. */
    private static void drawUnderStatusBar(Fragment fragment, int viewId) {
        Activity activity = fragment.getActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        View root = fragment.getView();
        View target = root == null ? null : root.findViewById(viewId);
        if (target != null && target.getTag(viewId) == null) {
            // Padded once; the tag marks the view as done.
            target.setTag(viewId, Boolean.TRUE);
            target.setPadding(target.getPaddingLeft(), target.getPaddingTop() + ImmersionBar.getStatusBarHeight(activity),
                    target.getPaddingRight(), target.getPaddingBottom());
        }
    }

    private static void setStatusBarColor(Activity activity, int color) {
        if (activity != null) {
            ImmersionBar.applyStatusBarColor(activity, color);
        }
    }
}
