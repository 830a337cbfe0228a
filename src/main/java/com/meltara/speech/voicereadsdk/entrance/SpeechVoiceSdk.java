package com.meltara.speech.voicereadsdk.entrance;

import android.content.Context;

import com.meltara.speech.v0.SpUtils;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;

import voice.ad.VoiceAdManager;

/**
 * The SDK's entry: init once with the media's config, then load and show ads through getAdManger.
 */
public final class SpeechVoiceSdk {

    private static final SpeechVoiceAdManager AD_MANAGER = new SpeechVoiceAdManager();

    private SpeechVoiceSdk() {
    }

    public static void init(Context context, VoiceConfig config) {
        VoiceAdManager manager = VoiceAdManager.InstanceHolder.instance;
        manager.context = context.getApplicationContext();
        manager.config = config;
        manager.enabled = true;
        // The app id is the resource id the common parameters fall back to.
        SpUtils.getPrefs().edit().putString("key_app_id", config.getAppId()).apply();
    }

    public static SpeechVoiceAdManager getAdManger() {
        return AD_MANAGER;
    }
}
