/*
 * Shows an indeterminate spinner in a translucent dark rounded box. It cannot be cancelled by the
 * user, so the page that shows it must dismiss it.
 */
package dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;

import ex.BaseDialog2;
import voice.ad.VoiceAdManager;

/**
 * A spinner over a page while it waits; not shown when the media turned loading views off.
 */
public class LoadingDialog2 extends BaseDialog2 {

    public LoadingDialog2(Activity activity) {
        super(activity, R.style.xlx_voice_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout layout = UiBuilder.column(activity);
        int padding = UiBuilder.dp(activity, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackground(UiBuilder.round(Color.parseColor("#99000000"), UiBuilder.dp(activity, 8)));
        layout.addView(new ProgressBar(activity));
        setContentView(layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show() {
        VoiceConfig config = VoiceAdManager.InstanceHolder.instance.config;
        // With no config loaded yet, the spinner shows by default; only a config that turns
        // loading views off suppresses it. BaseDialog2.show still skips it when the page is going
        // away.
        if (config == null || config.isShowLoadingView()) {
            super.show();
        }
    }
}
