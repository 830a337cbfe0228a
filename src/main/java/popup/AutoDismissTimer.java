/*
 * Counts down for the given time and, when it finishes, dismisses the reward tip dialog if it is
 * still showing; ticks do nothing.
 */
package popup;

import android.os.CountDownTimer;

/**
 * Closes a reward tip when its time is up.
 */
public class AutoDismissTimer extends CountDownTimer {

    public final RewardTipDialog dialog;

    public AutoDismissTimer(RewardTipDialog dialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // The showing check skips a dialog that was already closed some other way.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
