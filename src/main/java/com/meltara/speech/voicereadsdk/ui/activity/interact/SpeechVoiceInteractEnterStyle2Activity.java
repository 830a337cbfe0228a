package com.meltara.speech.voicereadsdk.ui.activity.interact;

import com.meltara.speech.click.VoicePage;

/**
 * Entry page of an interactive ad whose selling point is of type 2.
 */
public class SpeechVoiceInteractEnterStyle2Activity extends VoicePage {

    @Override
    public String pageTitle() {
        return "限时福利等你来领";
    }

    @Override
    public String actionText() {
        return "立即领取";
    }
}
