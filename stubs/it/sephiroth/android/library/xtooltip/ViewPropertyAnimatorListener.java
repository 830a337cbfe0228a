// Stand-in for xtooltip: an Animator.AnimatorListener that runs a callback when the animation ends.
package it.sephiroth.android.library.xtooltip;

import android.animation.Animator;

public class ViewPropertyAnimatorListener implements Animator.AnimatorListener {
    public interface Callback {
        void invoke(Animator animator);
    }

    private Callback onEnd;

    public void doOnEnd(Callback callback) {
        this.onEnd = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Callback callback = onEnd;
        if (callback != null) {
            callback.invoke(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
