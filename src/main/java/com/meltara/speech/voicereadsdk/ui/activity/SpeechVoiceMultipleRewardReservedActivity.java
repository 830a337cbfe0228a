package com.meltara.speech.voicereadsdk.ui.activity;

import android.content.Intent;

import com.meltara.speech.click.VoicePage;

/**
 * A multiple-reward app task the user has not begun: its entry page leads to the experience page.
 */
public class SpeechVoiceMultipleRewardReservedActivity extends VoicePage {

    @Override
    public String pageTitle() {
        return "你有一份奖励待领取";
    }

    @Override
    public String actionText() {
        return "立即领取";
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
