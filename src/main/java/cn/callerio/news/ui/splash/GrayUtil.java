/*
 * Greys or restores a whole window by giving its decor view a hardware layer whose paint filters
 * colours.
 */
package cn.callerio.news.ui.splash;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;

/**
 * Turns a whole window grey (mourning style) and back.
 */
public final class GrayUtil {

    private GrayUtil() {
    }

    public static void setActivityGrey(Window window) {
        if (window == null) return;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        // A zero-saturation matrix maps every colour to grey; restoring drops the layer, and the
        // filter with it.
        window.getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }

    public static void setActivityNormal(Window window) {
        if (window == null) return;
        window.getDecorView().setLayerType(View.LAYER_TYPE_NONE, null);
    }
}
