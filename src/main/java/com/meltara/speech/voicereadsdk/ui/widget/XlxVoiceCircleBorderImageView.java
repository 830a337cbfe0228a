/*
 * Clips the image to an oval through the view outline and then draws a white oval stroke over the
 * drawn image. CENTER_CROP makes the picture fill the oval.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * A round picture with a thin white ring, e.g. a user's avatar.
 */
public class XlxVoiceCircleBorderImageView extends ImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XlxVoiceCircleBorderImageView(Context context) {
        this(context, null);
    }

    public XlxVoiceCircleBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // The density is one dp in pixels, so the ring is 1 dp wide, for example 3 px on a 3x
        // screen.
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The oval is inset by half the stroke width so the whole stroke lies inside the clip: a 3
        // px stroke runs from 1.5 to width minus 1.5.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawOval(half, half, getWidth() - half, getHeight() - half, borderPaint);
    }
}
