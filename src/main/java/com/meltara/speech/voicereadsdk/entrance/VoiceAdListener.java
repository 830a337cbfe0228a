package com.meltara.speech.voicereadsdk.entrance;

import com.meltara.speech.voicereadsdk.bean.AdReward;

/**
 * What the media hears while an ad is shown, and where it says what reward an icpm is worth.
 */
public interface VoiceAdListener {

    void onAdShow();

    void onAdError(int errorCode);

    void onAdClose();

    void onRewardVerify(String tagId, float iCPM, int stepNum, boolean isMultipleReward);

    /** Returns the reward to offer for iCPM; adReward is the SDK's own proposal. */
    AdReward getRewardInfo(float iCPM, AdReward adReward, int stepNum, boolean isMultipleReward);

    void onAdVideoBarClick();

    void onVideoComplete();

    void onSkippedVideo();
}
