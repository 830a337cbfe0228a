/*
 * Each debounced tap calls resetAutoTrigger, records the "experience_cpd_button_click" event and
 * then runs performTask. These are the same last steps AutoTriggerTimer takes when its countdown
 * ends, apart from the event name.
 */
package com.meltara.speech.click;

import android.view.View;

import com.meltara.speech.v0.DebouncedClickListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExternalActivity;

import report.EventTracker;

/**
 * The experience page's main button: moves the task on by one step.
 */
public class DownloadClickListener extends DebouncedClickListener {

    public final SpeechVoiceMultipleRewardExternalActivity activity;

    public DownloadClickListener(SpeechVoiceMultipleRewardExternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        activity.resetAutoTrigger();
        EventTracker.track("experience_cpd_button_click");
        activity.performTask();
    }
}
