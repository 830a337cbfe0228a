package cn.callerio.news.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes feed thumbnails from their size on the 750 px wide design, so they scale with the screen.
 */
public final class ArticleThumbUtils {

    /** Width of the design the sizes are taken from. */
    private static final float DESIGN_WIDTH = 750f;

    private ArticleThumbUtils() {
    }

    /**
     * Sets the view to {@code designWidth} x {@code designHeight} of the design, times
     * {@code scale}. On a 1080 px screen 226 x 154 becomes 325 x 222.
     */
    public static void setImageItemSize(View view, float designWidth, float designHeight, float scale) {
        if (view == null || designWidth <= 0 || designHeight <= 0) {
            return;
        }
        int width = Math.round(UiUtil.getWindowWidth() * designWidth / DESIGN_WIDTH * scale);
        int height = Math.round(width * designHeight / designWidth);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * With {@code keepWidth} only the height follows the design ratio of the view's current width;
     * otherwise the view takes the design size as {@link #setImageItemSize(View, float, float, float)}
     * with scale 1.
     */
    public static void setImageItemSize(View view, float designWidth, float designHeight, boolean keepWidth) {
        if (view == null || designWidth <= 0 || designHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!keepWidth || params == null || params.width <= 0) {
            setImageItemSize(view, designWidth, designHeight, 1f);
            return;
        }
        params.height = Math.round(params.width * designHeight / designWidth);
        view.setLayoutParams(params);
    }
}
