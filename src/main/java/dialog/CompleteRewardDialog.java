/*
 * Builds a non-cancelable card with a title, a large orange reward line and a button, all left
 * empty for the caller to fill in. The button and the countdown of the TimedDialog base both end
 * in dismissWithReport. The two overrides are TimedDialog hooks: the start hook saves the button
 * text, and each tick adds the remaining seconds to it.
 */
package dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.R;

import ex.TimedDialog;

/**
 * Says the reading is done and the reward earned. The button, or the end of the countdown, closes
 * the ad.
 */
public class CompleteRewardDialog extends TimedDialog {

    public final TextView titleView;
    public final TextView rewardInfoView;
    public final TextView buttonView;
    private CharSequence buttonText;

    public CompleteRewardDialog(Activity activity) {
        super(activity, R.style.xlx_voice_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout card = UiBuilder.card(activity);
        titleView = UiBuilder.text(activity, "", 18, Color.parseColor("#333333"));
        card.addView(titleView);
        rewardInfoView = UiBuilder.text(activity, "", 28, Color.parseColor("#FF7800"));
        card.addView(rewardInfoView, UiBuilder.wrap(UiBuilder.dp(activity, 12)));
        buttonView = UiBuilder.button(activity, "");
        buttonView.setOnClickListener(v -> dismissWithReport());
        card.addView(buttonView, UiBuilder.wrap(UiBuilder.dp(activity, 20)));
        setContentView(card);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCountdownStart() {
        // Saved at start, after the caller has set the label, so each tick adds its suffix to the
        // plain label and not to the previous "(Ns)"; without it, the text would read "null(3s)".
        buttonText = buttonView.getText();
    }

    /** With 3 s left the button reads "获得阅读奖励(3s)". */
    @Override
    public void onCountdownTick(long remainingMillis) {
        // Adding 999 rounds up to whole seconds: 2001 ms gives 3, 1000 ms gives 1, 1 ms still
        // gives 1.
        buttonView.setText(buttonText + "(" + ((remainingMillis + 999) / 1000) + "s)");
    }
}
