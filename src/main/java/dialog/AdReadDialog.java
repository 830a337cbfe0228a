/*
 * Builds a modal card in code that offers a reader leaving early two choices. The retention tip
 * comes from AdvertRead with highlighted words, falling back to plain text. The continue button,
 * labelled with the server's text or a default, records a click, closes the dialog and asks the
 * landing page to resume reading. The quit text records a click, closes the dialog and finishes
 * the pages in ActivityStack. Back presses and outside touches are disabled, so one of these two
 * actions always closes it.
 */
package dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.CountdownLabel;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertRead;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperLandingActivity;

import ex.BaseDialog2;

import report.EventTracker;

/**
 * Keeps a reader who wants to leave before finishing: continue reading, or give up the reward
 * and close the ad.
 */
public class AdReadDialog extends BaseDialog2 {

    public final TextView tipView;
    public final TextView continueButton;
    public final TextView quitButton;

    public AdReadDialog(final SpeechVoiceReadPaperLandingActivity activity, AdvertRead advertRead) {
        super(activity, R.style.xlx_voice_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout card = UiBuilder.card(activity);
        tipView = UiBuilder.text(activity, "", 16, Color.parseColor("#333333"));
        // If highlighting throws for any reason, such as bad highlight data, the raw tip is shown
        // without colour.
        try {
            tipView.setText(CountdownLabel.highlight(advertRead.getRetentionTip(), advertRead.getRetentionTipHighlights(),
                    "#FFFF1717", UiBuilder.dp(activity, 18)));
        } catch (Throwable throwable) {
            tipView.setText(advertRead.getRetentionTip());
        }
        card.addView(tipView);
        String button = advertRead.getRetentionButton();
        // A null or empty button text from the server falls back to the built-in label.
        continueButton = UiBuilder.button(activity, button == null || button.isEmpty() ? "继续阅读" : button);
        continueButton.setOnClickListener(v -> {
            EventTracker.track("read_paper_retain_continue_click");
            // The dialog is dismissed before the page acts, so it is not left open over a page
            // that is moving on or closing.
            dismiss();
            activity.submitGoRead();
        });
        card.addView(continueButton, UiBuilder.wrap(UiBuilder.dp(activity, 20)));
        quitButton = UiBuilder.text(activity, "放弃奖励", 14, Color.parseColor("#999999"));
        quitButton.setOnClickListener(v -> {
            EventTracker.track("read_paper_retain_quit_click");
            dismiss();
            ActivityStack.InstanceHolder.instance.finishAll();
        });
        card.addView(quitButton, UiBuilder.wrap(UiBuilder.dp(activity, 12)));
        setContentView(card);
        // The window background is made transparent so only the card is seen, not the dialog's
        // default frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
