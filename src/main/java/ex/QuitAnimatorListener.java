/*
 * Second stage of QuitDialog's entrance. When the title pulse ends, the title icon slides back to
 * translation 0 over 800 ms. Only after that do the content scale and fade in and the give-up
 * button fade in, both over 400 ms. The close button is made visible at that point if the dialog's
 * closeVisible flag is set.
 */
package ex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class QuitAnimatorListener extends AnimatorListenerAdapter {
    public final QuitDialog dialog;

    public QuitAnimatorListener(QuitDialog quitDialog) {
        this.dialog = quitDialog;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.dialog.titleIcon.animate().translationY(0.0f).setDuration(800L).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                QuitAnimatorListener.this.dialog.contentLayout.animate().scaleY(1.0f).scaleX(1.0f).alpha(1.0f).setDuration(400L).start();
                QuitAnimatorListener.this.dialog.giveUpButton.animate().alpha(1.0f).setDuration(400L).start();
                QuitDialog quitDialog = QuitAnimatorListener.this.dialog;
                if (quitDialog.closeVisible) {
                    quitDialog.closeButton.setVisibility(View.VISIBLE);
                }
            }
        }).start();
    }
}
