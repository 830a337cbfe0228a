package com.meltara.speech.voicereadsdk.ui.activity.interact;

import com.meltara.speech.click.VoicePage;

/**
 * Entry page of an interactive ad whose selling point is of type 1.
 */
public class SpeechVoiceInteractEnterStyle1Activity extends VoicePage {

    @Override
    public String pageTitle() {
        return "看看它的亮点";
    }

    @Override
    public String actionText() {
        return "了解详情";
    }
}
