/*
 * Countdown-end action for ExperienceProgressDialog. It clears counting, shows the close icon
 * again and sets the confirm button to resetText filled in with the dialog's current duration.
 */
package ex;

import android.view.View;

public class ResetTask extends ExperienceProgressDialog.DelayedAction {
    public final ExperienceProgressDialog dialog;
    public final String resetText;

    public ResetTask(ExperienceProgressDialog progressDialog, String resetText) {
        // Qualified super call binds the inner DelayedAction to progressDialog as its outer
        // instance.
        progressDialog.super();
        this.dialog = progressDialog;
        this.resetText = resetText;
    }

    @Override
    public void onTriggered() {
        ExperienceProgressDialog.setCounting(this.dialog, false);
        this.dialog.closeView.setVisibility(View.VISIBLE);
        ExperienceProgressDialog dialog = this.dialog;
        dialog.confirmButton.setText(dialog.formatText(this.resetText, dialog.duration));
    }
}
