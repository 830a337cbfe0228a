/*
 * Holds the media's SDK settings, built with the Builder and carried across Parcel boundaries as
 * one JSON string via JsonParcel.
 */
package com.meltara.speech.voicereadsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The media's SDK settings, given once to SpeechVoiceSdk.init.
 */
public class VoiceConfig implements Parcelable {

    public String appId;
    public String appSecret;
    public boolean debug;
    /**
     * Loading view and toasts are on unless the Builder turns them off.
     */
    public boolean showLoadingView = true;
    public boolean showToast = true;
    /**
     * The Builder sets neither debugAdvertType nor rewardDecimalScale, so they keep 0 and 2 unless
     * assigned directly or restored from JSON.
     */
    public int debugAdvertType;
    public int rewardDecimalScale = 2;

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isShowLoadingView() {
        return showLoadingView;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public int getDebugAdvertType() {
        return debugAdvertType;
    }

    public int getRewardDecimalScale() {
        return rewardDecimalScale;
    }

    public static class Builder {
        private final VoiceConfig config = new VoiceConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appSecret(String appSecret) {
            config.appSecret = appSecret;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder showLoadingView(boolean show) {
            config.showLoadingView = show;
            return this;
        }

        public Builder showToast(boolean show) {
            config.showToast = show;
            return this;
        }

        /**
         * Returns the Builder's one instance; setter calls after build change the config already
         * returned.
         */
        public VoiceConfig build() {
            return config;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field goes into the JSON string, so a field added later travels with no change
        // here.
        JsonParcel.write(dest, this);
    }

    public static final Creator<VoiceConfig> CREATOR = JsonParcel.creator(VoiceConfig.class);
}
