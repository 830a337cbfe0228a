package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * The answer to a landing report: 1 means the reading reward is granted.
 */
public class LandingSuccess {

    private int giveReadingReward;

    public int getGiveReadingReward() {
        return giveReadingReward;
    }
}
