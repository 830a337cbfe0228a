package button;

import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A download button that fills from the left as the download goes on.
 */
public final class DownloadButtonHelper {

    private static final int FILL_ID = 0x7f7f0001;

    private DownloadButtonHelper() {
    }

    /** 45 fills 45% of the button. */
    public static void showProgress(TextView button, int progress) {
        fill(button).setLevel(Math.max(0, Math.min(100, progress)) * 100);
    }

    public static void setCompleted(TextView button) {
        fill(button).setLevel(10000);
    }

    private static Drawable fill(TextView button) {
        Drawable background = button.getBackground();
        if (background instanceof LayerDrawable) {
            Drawable fill = ((LayerDrawable) background).findDrawableByLayerId(FILL_ID);
            if (fill != null) {
                return fill;
            }
        }
        ClipDrawable fill = new ClipDrawable(new ColorDrawable(Color.parseColor("#33FFFFFF")), Gravity.START, ClipDrawable.HORIZONTAL);
        Drawable base = background == null ? new ColorDrawable(Color.TRANSPARENT) : background;
        LayerDrawable layers = new LayerDrawable(new Drawable[]{base, fill});
        layers.setId(1, FILL_ID);
        button.setBackground(layers);
        return fill;
    }
}
