package com.meltara.speech.voicereadsdk.bean;

import com.meltara.speech.v0.FormatUtils;

import java.io.Serializable;

/**
 * A reward as the user sees it: an amount and the name of its unit (coins, beans...).
 */
public class AdReward implements Serializable {

    public float rewardCount;
    public String rewardName = "";

    public AdReward(float rewardCount) {
        this.rewardCount = rewardCount;
    }

    public AdReward(float rewardCount, String rewardName) {
        this.rewardCount = rewardCount;
        this.rewardName = rewardName;
    }

    public float getRewardCount() {
        return rewardCount;
    }

    public String getRewardName() {
        return rewardName == null ? "" : rewardName;
    }

    /** The amount rounded to the configured scale, e.g. 0.1 or 12. */
    public String getFormatRewardCount() {
        return FormatUtils.formatReward(rewardCount);
    }

    /** Amount followed by the unit name, e.g. "12金币". */
    public String getRewardInfo() {
        return getFormatRewardCount() + getRewardName();
    }
}
