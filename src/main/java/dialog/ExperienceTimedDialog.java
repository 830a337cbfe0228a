/*
 * A non-cancelable card with a fixed title, the activity's reward shown as "+" plus its reward
 * info, and a "我知道了" button. The button and the countdown of the TimedDialog base both close it
 * through dismissWithReport, and each tick rewrites the button with the seconds left.
 */
package dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.click.ExperienceActivity;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.R;

import ex.TimedDialog;

/**
 * Tells the user the experience reward is earned and closes the ad after a countdown (or at
 * once, from its button).
 */
public class ExperienceTimedDialog extends TimedDialog {

    public final TextView rewardView;
    public final TextView buttonView;

    public ExperienceTimedDialog(ExperienceActivity activity) {
        super(activity, R.style.xlx_voice_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout card = UiBuilder.card(activity);
        card.addView(UiBuilder.text(activity, "恭喜获得体验奖励", 18, Color.parseColor("#333333")));
        // The reward is read once here, so the activity's reward must be set before the dialog is
        // built; later changes are not shown.
        rewardView = UiBuilder.text(activity, "+" + activity.getReward().getRewardInfo(), 28, Color.parseColor("#FF7800"));
        card.addView(rewardView, UiBuilder.wrap(UiBuilder.dp(activity, 12)));
        buttonView = UiBuilder.button(activity, "我知道了");
        buttonView.setOnClickListener(v -> dismissWithReport());
        card.addView(buttonView, UiBuilder.wrap(UiBuilder.dp(activity, 20)));
        setContentView(card);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onCountdownTick(long remainingMillis) {
        // The label is rebuilt from a constant, so no saved text is needed. Seconds round up: 4500
        // ms shows "我知道了(5s)".
        buttonView.setText("我知道了(" + ((remainingMillis + 999) / 1000) + "s)");
    }
}
