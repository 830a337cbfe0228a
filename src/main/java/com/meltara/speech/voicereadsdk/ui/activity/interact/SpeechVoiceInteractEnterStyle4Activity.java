package com.meltara.speech.voicereadsdk.ui.activity.interact;

import com.meltara.speech.click.VoicePage;

/**
 * Entry page of an interactive ad whose selling point is of type 4.
 */
public class SpeechVoiceInteractEnterStyle4Activity extends VoicePage {

    @Override
    public String pageTitle() {
        return "它正适合你";
    }

    @Override
    public String actionText() {
        return "马上体验";
    }
}
