/*
 * Wraps another drawable and draws it scaled about the centre of its bounds, and while progress
 * lies strictly between 0 and 1 it lays a translucent white gradient band over it that sweeps left
 * to right. Bounds, alpha and colour filter pass straight to the wrapped drawable, and scale and
 * progress are plain public fields read at each draw.
 */
package widget;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A button background that can pulse (scale, around its centre) and show a light sweeping across
 * it (progress 0 to 1).
 */
public class ScalableDrawable extends Drawable {

    public final Drawable drawable;
    public float scale = 1f;
    public float progress;
    private final Paint shinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScalableDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        drawable.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Saving here lets restoreToCount undo both the scale and the clip, so neither carries
        // into what the canvas draws next.
        int save = canvas.save();
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        drawable.draw(canvas);
        if (progress > 0f && progress < 1f) {
            float band = bounds.width() / 4f;
            // The band travels from one band width left of the bounds to the right edge: width 200
            // gives band 50, so progress 0 puts x at left − 50, 0.5 at left + 75 and 1 at left +
            // 200.
            float x = bounds.left - band + (bounds.width() + band) * progress;
            shinePaint.setShader(new LinearGradient(x, 0, x + band, 0,
                    new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
            // Clipping keeps a band that hangs half outside, at the start or end of the sweep,
            // from painting past the bounds.
            canvas.clipRect(bounds);
            canvas.drawRect(x, bounds.top, x + band, bounds.bottom, shinePaint);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
