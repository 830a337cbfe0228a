/*
 * Animates a coin glyph to the centre of a target TextView. Both play methods work out a start
 * point in window coordinates and hand it to fly. fly adds a temporary TextView to the activity's
 * content view, moves and shrinks it over 600 ms, removes it, and passes the end to the one stored
 * listener. This view does not take part in the flight itself; it only supplies a context and the
 * listener.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The page's reward badge. The fly animations move a coin from a dialog (or the screen's middle)
 * onto a reward text; the listener hears when it lands.
 */
public class XlxVoiceRewardView extends FrameLayout {

    private Animator.AnimatorListener animatorListener;

    public XlxVoiceRewardView(Context context) {
        this(context, null);
    }

    public XlxVoiceRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.animatorListener = listener;
    }

    /** Flies from the middle of the screen onto target. */
    public void playFlyAnimation(Context context, TextView target) {
        int[] start = new int[2];
        View root = getRoot(context);
        if (root != null) {
            root.getLocationInWindow(start);
            // If no activity content view is found, the start stays at the window's corner (0, 0).
            start[0] += root.getWidth() / 2;
            start[1] += root.getHeight() / 2;
        }
        fly(context, start, target);
    }

    /** Flies from the middle of source onto target. */
    public void playAnimation(View source, TextView target) {
        int[] start = new int[2];
        source.getLocationInWindow(start);
        start[0] += source.getWidth() / 2;
        start[1] += source.getHeight() / 2;
        fly(getContext(), start, target);
    }

    private ViewGroup getRoot(Context context) {
        // Prefers the passed context when it is an Activity, otherwise this view's own. If neither
        // is an Activity the result is null: the coin is never added, but the animation still runs
        // and the listener still hears its end.
        Context host = context instanceof Activity ? context : getContext();
        return host instanceof Activity ? ((Activity) host).findViewById(android.R.id.content) : null;
    }

    private void fly(Context context, int[] start, TextView target) {
        final ViewGroup root = getRoot(context);
        int[] end = new int[2];
        // Both end points are captured once, so if the target moves during the flight the coin
        // still lands on its old position.
        target.getLocationInWindow(end);
        final int[] origin = new int[2];
        if (root != null) {
            // The root's window position is subtracted below, which turns window coordinates into
            // translations inside the root.
            root.getLocationInWindow(origin);
        }
        end[0] += target.getWidth() / 2;
        end[1] += target.getHeight() / 2;
        final TextView coin = new TextView(getContext());
        coin.setText("●");
        coin.setTextColor(Color.parseColor("#FFC107"));
        coin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        if (root != null) {
            root.addView(coin, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(600L);
        animator.addUpdateListener(animation -> {
            float t = animation.getAnimatedFraction();
            // Example: start (500, 1000), end (100, 200), root origin (0, 100) at t = 0.5 gives
            // translationX 500 - 200 = 300 and translationY 900 - 400 = 500.
            coin.setTranslationX(start[0] - origin[0] + (end[0] - start[0]) * t);
            coin.setTranslationY(start[1] - origin[1] + (end[1] - start[1]) * t);
            // The coin shrinks from 1.5 times its size at the start to half its size on landing.
            coin.setScaleX(1.5f - t);
            coin.setScaleY(1.5f - t);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (root != null) {
                    root.removeView(coin);
                }
                // The listener is read when the coin lands, so one set just after the start is heard.
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animation);
                }
            }
        });
        animator.start();
    }
}
