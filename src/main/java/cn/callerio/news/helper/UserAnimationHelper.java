package cn.callerio.news.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;

/**
 * The "+n coins" toast of the user center: the toast slides in with its coin icon, and when it
 * leaves, the balance is updated ({@code onEnd}).
 */
public class UserAnimationHelper {

    private static final long DURATION = 300L;

    private final View toastLayout;
    private final ImageView toastImage;
    private final Runnable onEnd;
    private Animator running;

    public UserAnimationHelper(View toastLayout, ImageView toastImage, Runnable onEnd) {
        this.toastLayout = toastLayout;
        this.toastImage = toastImage;
        this.onEnd = onEnd;
    }

    /** Shows ({@code true}) or hides the toast; hiding ends with {@code onEnd}. */
    public void showAnimationToast(boolean show) {
        if (toastLayout == null) {
            return;
        }
        if (running != null) {
            running.cancel();
        }
        AnimatorSet set = new AnimatorSet();
        float shift = toastLayout.getHeight() > 0 ? toastLayout.getHeight() : 60f;
        if (show) {
            toastLayout.setVisibility(View.VISIBLE);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(toastLayout, View.ALPHA, 0f, 1f);
            ObjectAnimator slide = ObjectAnimator.ofFloat(toastLayout, View.TRANSLATION_Y, shift, 0f);
            if (toastImage != null) {
                ObjectAnimator spin = ObjectAnimator.ofFloat(toastImage, View.ROTATION_Y, 0f, 360f);
                set.playTogether(alpha, slide, spin);
            } else {
                set.playTogether(alpha, slide);
            }
        } else {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(toastLayout, View.ALPHA, 1f, 0f);
            ObjectAnimator slide = ObjectAnimator.ofFloat(toastLayout, View.TRANSLATION_Y, 0f, -shift);
            set.playTogether(alpha, slide);
            set.addListener(new AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    toastLayout.setVisibility(View.GONE);
                    toastLayout.setTranslationY(0f);
                    if (!canceled) {
                        runable();
                    }
                }
            });
        }
        set.setDuration(DURATION);
        running = set;
        set.start();
    }

    /** Runs the end action at once (the balance update), e.g. when the animation cannot run. */
    public void runable() {
        if (onEnd != null) {
            onEnd.run();
        }
    }
}
