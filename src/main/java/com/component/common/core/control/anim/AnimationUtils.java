package com.component.common.core.control.anim;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Small attention animations.
 */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /** Shakes the view sideways a few times, e.g. to point at a field that needs input. */
    public static void startShake(Context context, View view) {
        if (view == null) {
            return;
        }
        float offset = 8 * context.getResources().getDisplayMetrics().density;
        TranslateAnimation shake = new TranslateAnimation(0, offset, 0, 0);
        shake.setDuration(500);
        shake.setInterpolator(new CycleInterpolator(4));
        view.startAnimation(shake);
    }
}
