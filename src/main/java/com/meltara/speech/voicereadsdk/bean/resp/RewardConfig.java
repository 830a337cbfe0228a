package com.meltara.speech.voicereadsdk.bean.resp;

import com.meltara.speech.voicereadsdk.bean.AdReward;

import java.math.BigDecimal;

/**
 * The server's fallback reward rule: rewardRate units of rewardName for each icpm point.
 */
public class RewardConfig {

    public String rewardName;
    public float rewardRate;

    public boolean isValid() {
        return rewardRate > 0 && rewardName != null && !rewardName.isEmpty();
    }

    /** For example a rate of 10 and an icpm of 1.5 give 15 of the unit. */
    public AdReward getReward(float icpm) {
        float count = new BigDecimal(String.valueOf(icpm)).multiply(new BigDecimal(String.valueOf(rewardRate))).floatValue();
        return new AdReward(count, rewardName);
    }
}
