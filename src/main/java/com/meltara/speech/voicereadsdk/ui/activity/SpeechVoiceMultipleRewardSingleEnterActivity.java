package com.meltara.speech.voicereadsdk.ui.activity;

import com.meltara.speech.click.VoicePage;

/**
 * Entry of an app ad whose reading earns nothing: the reward comes with the app task.
 */
public class SpeechVoiceMultipleRewardSingleEnterActivity extends VoicePage {

    @Override
    public String pageTitle() {
        return "完成任务领奖励";
    }

    @Override
    public String actionText() {
        return "去完成任务";
    }

    @Override
    public boolean rewardForReading() {
        return false;
    }
}
