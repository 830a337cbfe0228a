/*
 * Handles taps on the multiple-reward experience guide screen, with debouncing left to the
 * superclass. When the activity's clickEnabled flag is set, it tracks a click event, sets the
 * guide-done result and closes the activity.
 */
package com.meltara.speech.click;

import android.view.View;

import com.meltara.speech.v0.DebouncedClickListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExperienceGuideActivity;

public class ExperienceGuideClickListener extends DebouncedClickListener {

    public final SpeechVoiceMultipleRewardExperienceGuideActivity activity;

    public ExperienceGuideClickListener(SpeechVoiceMultipleRewardExperienceGuideActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        // While clickEnabled is false, a tap does nothing: no event is tracked and the activity
        // stays open.
        if (activity.clickEnabled) {
            activity.trackEvent("experience_guide_click");
            activity.setResult(ExperienceActivity.RESULT_GUIDE_DONE);
            activity.finish();
        }
    }
}
