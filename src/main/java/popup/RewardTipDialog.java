/*
 * Builds a card dialog with a fixed congratulation line above an initially empty reward text, on a
 * transparent window so only the card shows. Dismissing it also cancels and clears any
 * countDownTimer attached, so a timer set to close it stops when it is closed by hand.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.R;

import ex.BaseDialog2;

/**
 * A short popup saying the watch reward was earned; countDownTimer closes it.
 */
public class RewardTipDialog extends BaseDialog2 {

    public final TextView rewardText;
    public CountDownTimer countDownTimer;

    public RewardTipDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        LinearLayout card = UiBuilder.card(context);
        card.addView(UiBuilder.text(context, "恭喜获得奖励", 16, Color.parseColor("#333333")));
        // Starts empty and is public so the reward amount can be set after construction.
        rewardText = UiBuilder.text(context, "", 24, Color.parseColor("#FF7800"));
        card.addView(rewardText, UiBuilder.wrap(UiBuilder.dp(context, 8)));
        setContentView(card);
        // getWindow can return null, so the background is only cleared when a window exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check lets dismiss run with no timer set, and clearing the field makes a second
        // dismiss skip the cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
