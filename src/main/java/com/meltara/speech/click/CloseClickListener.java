package com.meltara.speech.click;

import android.view.View;

import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.DebouncedClickListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExternalActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperLandingActivity;
import com.meltara.speech.voicereadsdk.ui.widget.CountDownCloseImg;

import dialog.AdReadDialog;

/**
 * The close button of an ad page; it does nothing while its countdown still runs.
 */
public class CloseClickListener extends DebouncedClickListener {

    private final Runnable action;

    /** Closing the experience page may ask the user to stay. */
    public CloseClickListener(SpeechVoiceMultipleRewardExternalActivity activity) {
        action = activity::handleClose;
    }

    /** Closing an unfinished reading first offers to keep reading. */
    public CloseClickListener(final SpeechVoiceReadPaperLandingActivity activity) {
        action = () -> {
            if (activity.rewardGranted) {
                ActivityStack.InstanceHolder.instance.finishAll();
                return;
            }
            AdReadDialog dialog = new AdReadDialog(activity, activity.adDetail.advertRead);
            activity.readDialog = dialog;
            dialog.show();
        };
    }

    @Override
    public void onSafeClick(View v) {
        if (v instanceof CountDownCloseImg && !((CountDownCloseImg) v).closeEnabled) {
            return;
        }
        action.run();
    }
}
