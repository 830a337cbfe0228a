/*
 * Applies a float animated value as both X and Y scale of QuitDialog's title icon, giving the even
 * pulse QuitDialog starts in onCreate.
 */
package ex;

import android.animation.ValueAnimator;

public class ScalePulseListener implements ValueAnimator.AnimatorUpdateListener {
    public final QuitDialog dialog;

    public ScalePulseListener(QuitDialog quitDialog) {
        this.dialog = quitDialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scale = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.dialog.titleIcon.setScaleX(scale);
        this.dialog.titleIcon.setScaleY(scale);
    }
}
