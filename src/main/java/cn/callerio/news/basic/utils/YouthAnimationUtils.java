package cn.callerio.news.basic.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * A view bobbing back and forth between two offsets (pixels), e.g. a coin or a hint bubble.
 */
public final class YouthAnimationUtils {

    private YouthAnimationUtils() {
    }

    /** Moves the view from (fromX, fromY) to (toX, toY) and back, repeating until cleared. */
    public static void startTranslateAnimation(View view, Number fromX, Number toX, Number fromY, Number toY, long duration) {
        TranslateAnimation animation = new TranslateAnimation(
                fromX.floatValue(), toX.floatValue(), fromY.floatValue(), toY.floatValue());
        animation.setDuration(duration);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        view.clearAnimation();
        view.startAnimation(animation);
    }

    /** Same as startTranslateAnimation, skipped when there is no view or it is detached. */
    public static void tryStartTranslateAnimation(View view, Number fromX, Number toX, Number fromY, Number toY, long duration) {
        if (view == null || !view.isAttachedToWindow()) {
            return;
        }
        startTranslateAnimation(view, fromX, toX, fromY, toY, duration);
    }
}
