/*
 * Callback for one load: eCPM and read counts on success, otherwise an error.
 */
package com.meltara.speech.voicereadsdk.entrance;

/**
 * Result of VoiceAdManagerApi.loadVoiceAd.
 */
public interface VoiceAdLoadListener {

    void onAdLoadSuccess(float eCPM, int maxReadNum, int surplusReadNum);

    void onAdLoadError(int errorCode, String errorMsg);
}
