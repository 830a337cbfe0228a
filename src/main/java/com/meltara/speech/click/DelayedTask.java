package com.meltara.speech.click;

import android.text.TextUtils;
import android.view.View;

import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExternalActivity;

/**
 * Runs when the download progress has not moved for a while: shows the slow-download tip.
 */
public class DelayedTask implements Runnable {

    public final SpeechVoiceMultipleRewardExternalActivity activity;

    public DelayedTask(SpeechVoiceMultipleRewardExternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.delayedTask = null;
        if (!activity.downloadState.isDownloaded() && !TextUtils.isEmpty(activity.slowDownText.getText())) {
            activity.slowDownText.setVisibility(View.VISIBLE);
        }
    }
}
