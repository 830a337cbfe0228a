package cn.callerio.news.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

/**
 * Animations shared by the guides, dialogs and reward views.
 * Looping animations end by themselves when their view leaves the window.
 */
public final class AnimUtils {

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    private AnimUtils() {
    }

    /**
     * The guide hand: moves {@code distanceDp} away and back, without end. Vertical moves go
     * up from the view's current place, horizontal ones to the left.
     */
    public static ValueAnimator showGuideHeadAnim(View view, int distanceDp, boolean vertical) {
        final float distance = UiUtil.dp2px(distanceDp);
        final float base = vertical ? view.getTranslationY() : view.getTranslationX();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f, 0f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float offset = base - distance * (float) animation.getAnimatedValue();
            if (vertical) {
                view.setTranslationY(offset);
            } else {
                view.setTranslationX(offset);
            }
        });
        return startWithView(view, animator);
    }

    /** A button that breathes: scale 1 -> 1.1 -> 1, without end. */
    public static ValueAnimator showGuideButtonAnim(View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            view.setScaleX(value);
            view.setScaleY(value);
        });
        return startWithView(view, animator);
    }

    /** Turns the view round once every 3 s, without end. */
    public static ObjectAnimator rotationAnimated(View view) {
        return rotationAnimated(view, 3000L);
    }

    /** Turns the view round once every {@code duration} ms, without end. */
    public static ObjectAnimator rotationAnimated(View view, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        return startWithView(view, animator);
    }

    /**
     * Scales the view through {@code values}, {@code repeatCount} more times (-1: without end).
     */
    public static Animator animScale(View view, long duration, int repeatCount, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, values),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, values));
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        return startWithView(view, animator);
    }

    /** A pulse to {@code scale} and back, once per {@code duration} ms, without end. */
    public static Animator animScale(View view, float scale, long duration) {
        return animScale(view, duration, ValueAnimator.INFINITE, 1f, scale, 1f);
    }

    /** Floats the view {@code distanceDp} down and back, once per {@code duration} ms, without end. */
    public static Animator animTranslationY(View view, float distanceDp, long duration) {
        float base = view.getTranslationY();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y,
                base, base + UiUtil.dp2px(distanceDp), base);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return startWithView(view, animator);
    }

    /** Shows or hides the view with a short fade. */
    public static void runViewVisibleAction(View view, boolean visible) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(200).setListener(null).start();
        } else {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.animate().alpha(0f).setDuration(200).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.animate().setListener(null);
                    view.setVisibility(View.GONE);
                    view.setAlpha(1f);
                }
            }).start();
        }
    }

    /** Fades the view in or out over {@code duration} ms; {@code end} runs when it is done. */
    public static void showAndHiddenAnimation(View view, AnimationState state, long duration, Runnable end) {
        if (view == null) {
            return;
        }
        boolean show = state == AnimationState.STATE_SHOW;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, show ? 0f : 1f, show ? 1f : 0f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (end != null) {
                    end.run();
                }
            }
        });
        animator.start();
    }

    /** Starts the animator and cancels it when the view is detached. */
    private static <T extends Animator> T startWithView(View view, T animator) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                animator.cancel();
            }
        });
        animator.start();
        return animator;
    }
}
