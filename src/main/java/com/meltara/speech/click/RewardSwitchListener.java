/*
 * Reacts to the auto-trigger switch on the multiple-reward screen. Turning it off records a
 * cancel-click event and resets the activity's auto trigger; turning it on does nothing more.
 * Every change, in either direction, is also reported as a view click to the analytics helper.
 */
package com.meltara.speech.click;

import android.widget.CompoundButton;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExternalActivity;

import report.EventTracker;

public class RewardSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SpeechVoiceMultipleRewardExternalActivity activity;

    public RewardSwitchListener(SpeechVoiceMultipleRewardExternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            EventTracker.track("experience_cpd_auto_trigger_view_cancel_click");
            activity.resetAutoTrigger();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
