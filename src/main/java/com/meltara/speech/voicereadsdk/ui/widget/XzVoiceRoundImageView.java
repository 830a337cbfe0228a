/*
 * Crops the image to fill the view and clips it to a rounded-rectangle outline, whose corner
 * radius is recomputed from the view's current size each time the outline is queried.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An image with rounded corners (a fifth of its shorter side).
 */
public class XzVoiceRoundImageView extends ImageView {

    public XzVoiceRoundImageView(Context context) {
        this(context, null);
    }

    public XzVoiceRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Example: a 100 by 60 view has a corner radius of 60 / 5 = 12 px.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), Math.min(view.getWidth(), view.getHeight()) / 5f);
            }
        });
        setClipToOutline(true);
    }
}
