package dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.R;

import ex.BaseDialog2;

/**
 * Shows the reward an ad page offers, with a title picture; the page flies the reward from
 * contentView into its own reward view, then closes it.
 */
public class RewardInfoDialog extends BaseDialog2 {

    public final Activity context;
    public final LinearLayout contentView;
    public final ImageView titleImage;
    public final TextView rewardText;

    public RewardInfoDialog(Activity activity) {
        super(activity, R.style.xlx_voice_dialog);
        this.context = activity;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        contentView = UiBuilder.card(activity);
        titleImage = new ImageView(activity);
        titleImage.setAdjustViewBounds(true);
        contentView.addView(titleImage);
        rewardText = UiBuilder.text(activity, "", 28, Color.parseColor("#FF7800"));
        contentView.addView(rewardText, UiBuilder.wrap(UiBuilder.dp(activity, 12)));
        setContentView(contentView);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
