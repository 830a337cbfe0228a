/*
 * Animator update listener that writes an Integer animated value into the dialog's duration and
 * redraws the confirm button from the experience template. The button's number then follows the
 * animation.
 */
package ex;

import android.animation.ValueAnimator;

public class ProgressPulseListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExperienceProgressDialog dialog;

    public ProgressPulseListener(ExperienceProgressDialog progressDialog) {
        this.dialog = progressDialog;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Needs an int-valued ValueAnimator; a float value fails this cast.
        this.dialog.duration = (Integer) valueAnimator.getAnimatedValue();
        ExperienceProgressDialog dialog = this.dialog;
        dialog.confirmButton.setText(dialog.formatText(dialog.experienceButton, dialog.duration));
    }
}
