package com.meltara.speech.voicereadsdk.bean.req;

/**
 * A reward offered for one icpm, as uploaded in the reward log.
 */
public class UploadReward {

    public float icpm;
    public float rewardCount;
    public String rewardName;
    public String rewardInfo;

    public UploadReward(float icpm, float rewardCount, String rewardName, String rewardInfo) {
        this.icpm = icpm;
        this.rewardCount = rewardCount;
        this.rewardName = rewardName;
        this.rewardInfo = rewardInfo;
    }
}
