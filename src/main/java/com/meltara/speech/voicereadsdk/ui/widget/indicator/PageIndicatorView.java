/*
 * Draws a centred row of dots as tall as the view, one for each page count parsed from the view's
 * tag, with the first dot white and the rest translucent white.
 */
package com.meltara.speech.voicereadsdk.ui.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dots under a paged list, one per page (the count comes from the layout's tag, e.g. "3"), the
 * first filled.
 */
public class PageIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = 0;
        try {
            // A null or non-numeric tag fails to parse and leaves count at 0, so nothing is drawn;
            // a negative number also draws nothing.
            count = Integer.parseInt(String.valueOf(getTag()));
        } catch (NumberFormatException ignored) {
        }
        float radius = getHeight() / 2f;
        float step = radius * 3;
        // Each dot is 2r wide with a gap of r, so the row spans 3r times count minus r. Example:
        // height 10, width 100 and three dots give r 5, left (100 - 45 + 5) / 2 = 30, and centres
        // at 35, 50 and 65.
        float left = (getWidth() - step * count + radius) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == 0 ? Color.WHITE : Color.parseColor("#66FFFFFF"));
            canvas.drawCircle(left + i * step + radius, radius, radius, paint);
        }
    }
}
