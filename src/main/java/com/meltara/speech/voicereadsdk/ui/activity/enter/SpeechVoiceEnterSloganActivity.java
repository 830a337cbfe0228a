package com.meltara.speech.voicereadsdk.ui.activity.enter;

import com.meltara.speech.click.VoicePage;

/**
 * The slogan page: the ad's slogan is read aloud; hearing it through earns the reading reward.
 */
public class SpeechVoiceEnterSloganActivity extends VoicePage {

    @Override
    public String pageTitle() {
        return "听广告语领奖励";
    }
}
