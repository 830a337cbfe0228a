package com.meltara.speech.voicereadsdk.ui.activity.interact;

import com.meltara.speech.click.VoicePage;

/**
 * Entry page of an interactive ad whose selling point is of type 3.
 */
public class SpeechVoiceInteractEnterStyle3Activity extends VoicePage {

    @Override
    public String pageTitle() {
        return "听完介绍领奖励";
    }

    @Override
    public String actionText() {
        return "去看看";
    }
}
