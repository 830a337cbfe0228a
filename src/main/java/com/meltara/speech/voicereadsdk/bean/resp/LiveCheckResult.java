package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * The answer to a live watch check: whether the reward is earned and whether to say so in a popup.
 */
public class LiveCheckResult {

    private boolean result;
    private int showPopup;

    public boolean isResult() { return result; }
    public int getShowPopup() { return showPopup; }
}
