/*
 * Stacks a close icon and a seconds label in one FrameLayout. startCountDown clears closeEnabled
 * and runs a one-second CountDownTimer that updates the label. When the timer finishes it sets the
 * flag again, brings the icon back and may click the view itself. The view does not block clicks
 * on its own; its owners read closeEnabled. A running countdown is cancelled by a new call or by
 * detaching.
 */
package com.meltara.speech.voicereadsdk.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A close button that can only be used after a countdown; while it runs the seconds show in
 * place of the cross.
 */
public class CountDownCloseImg extends FrameLayout {

    /**
     * True until a countdown starts, and true again once it ends.
     */
    public boolean closeEnabled = true;
    public final ImageView closeIcon;
    public final TextView countText;
    private CountDownTimer timer;

    public CountDownCloseImg(Context context) {
        this(context, null);
    }

    public CountDownCloseImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        closeIcon = new ImageView(context);
        closeIcon.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        addView(closeIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        countText = new TextView(context);
        countText.setTextColor(Color.WHITE);
        countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        countText.setGravity(Gravity.CENTER);
        countText.setVisibility(GONE);
        addView(countText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Disables closing for `seconds`. showNumber shows the seconds left followed by suffix;
     * autoClose clicks the button when the time is up. 0 seconds enables it at once.
     */
    public void startCountDown(int seconds, boolean showNumber, final boolean autoClose, final String suffix) {
        // A second call replaces the running countdown instead of running two timers at once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (seconds <= 0) {
            enable(autoClose);
            return;
        }
        closeEnabled = false;
        // INVISIBLE keeps the icon's space in the layout while the number is shown over it.
        closeIcon.setVisibility(showNumber ? INVISIBLE : VISIBLE);
        countText.setVisibility(showNumber ? VISIBLE : GONE);
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The time is rounded up to whole seconds: 2400 ms left shows "3" and 1000 ms
                // shows "1", so no tick ever shows 0.
                countText.setText(((millisUntilFinished + 999) / 1000) + (suffix == null ? "" : suffix));
            }

            @Override
            public void onFinish() {
                // Cleared so that a later call or a detach finds no timer to cancel.
                timer = null;
                enable(autoClose);
            }
        }.start();
    }

    private void enable(boolean autoClose) {
        closeEnabled = true;
        countText.setVisibility(GONE);
        closeIcon.setVisibility(VISIBLE);
        if (autoClose) {
            // Runs the owner's click listener as if the user had tapped, after closeEnabled is
            // already true.
            performClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops the ticks from touching a detached view; if this happens
        // mid-countdown, closeEnabled stays false until startCountDown runs again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
