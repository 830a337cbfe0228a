package com.meltara.speech.v0;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import voice.ad.VoiceAdManager;

/**
 * The SDK's own settings file, with the session (token, track id) kept in memory as well.
 */
public class SpUtils {

    public static String token;
    public static String trackId;

    public static SharedPreferences getPrefs() {
        return VoiceAdManager.InstanceHolder.instance.getContext()
                .getSharedPreferences("speech_voice_sdk", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            token = getPrefs().getString("speech_token", "");
        }
        return token;
    }

    public static String getTrackId() {
        if (TextUtils.isEmpty(trackId)) {
            trackId = getPrefs().getString("speech_track_id", "");
        }
        return trackId;
    }

    /** Set while an ad shown through showVoiceAd is on screen. */
    public static void setAdShowing(boolean showing) {
        getPrefs().edit().putBoolean("key_ad_showing", showing).apply();
    }

    public static boolean isAdShowing() {
        return getPrefs().getBoolean("key_ad_showing", false);
    }
}
