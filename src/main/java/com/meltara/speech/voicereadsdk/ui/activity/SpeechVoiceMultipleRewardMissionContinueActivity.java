package com.meltara.speech.voicereadsdk.ui.activity;

import android.content.Intent;

import com.meltara.speech.click.VoicePage;

/**
 * A multiple-reward app task the user already began: its entry page leads back to the experience page.
 */
public class SpeechVoiceMultipleRewardMissionContinueActivity extends VoicePage {

    @Override
    public String pageTitle() {
        return "继续完成任务领奖励";
    }

    @Override
    public String actionText() {
        return "继续任务";
    }

    @Override
    public boolean rewardForReading() {
        return false;
    }

    @Override
    public void continuePage() {
        Intent intent = new Intent(this, SpeechVoiceMultipleRewardExternalActivity.class);
        intent.putExtra("EXTRA_MULTIPLE_REWARD", multipleReward);
        startActivity(intent);
        finish();
    }
}
