/*
 * Gives a JsBridge its host by holding the SpeechWebLocationActivity it was built with; it adds no
 * behaviour of its own.
 */
package com.meltara.speech.click;

import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;

import voice.bridge.JsBridge;

/**
 * The landing page a bridge works for.
 */
public class WebLocationHost implements JsBridge.Host {

    public final SpeechWebLocationActivity activity;

    public WebLocationHost(SpeechWebLocationActivity activity) {
        this.activity = activity;
    }
}
