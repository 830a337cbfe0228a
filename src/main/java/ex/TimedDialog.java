/*
 * Base dialog with an optional countdown that ticks each second. startCountdown ignores seconds of
 * zero or less and does nothing while a countdown runs. Each tick passes the remaining
 * milliseconds to onCountdownTick. On finish, unless onCountdownFinished is overridden, the dialog
 * dismisses and calls ActivityStack's finishAll. dismiss also cancels the timer, so closing early
 * stops the countdown.
 */
package ex;

import android.content.Context;
import android.os.CountDownTimer;

import com.meltara.speech.v0.ActivityStack;

public abstract class TimedDialog extends BaseDialog2 {
    public CountDownTimer countDownTimer;

    public abstract void onCountdownTick(long remainingMillis);

    public void onCountdownFinished() {
        this.dismissWithReport();
    }

    public void dismissWithReport() {
        dismiss();
        ActivityStack.InstanceHolder.instance.finishAll();
    }

    public void onCountdownStart() {
    }

    public TimedDialog(Context context, int theme) {
        super(context, theme);
    }

    public void startCountdown(int seconds) {
        // For 5 seconds the timer runs 5000 ms, ticking about once per 1000 ms before onFinish.
        if (seconds <= 0 || countDownTimer != null) {
            return;
        }
        onCountdownStart();
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onFinish() {
                TimedDialog.this.onCountdownFinished();
                // Cleared so a later startCountdown is allowed again; dismiss may already have
                // cleared it.
                TimedDialog.this.countDownTimer = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TimedDialog.this.onCountdownTick(millisUntilFinished);
            }
        }.start();
    }

    @Override
    public void dismiss() {
        // Cancelling after super.dismiss keeps a pending tick or finish from running on a closed
        // dialog.
        super.dismiss();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }
}
