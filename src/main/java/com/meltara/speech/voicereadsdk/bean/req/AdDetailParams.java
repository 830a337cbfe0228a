/*
 * Groups the ten fields of an ad detail request, each set once by the constructor.
 */
package com.meltara.speech.voicereadsdk.bean.req;

/**
 * The parameters of an ad detail request, sent as they are named here.
 */
public class AdDetailParams {

    public String mediaUserId;
    public String resourceId;
    public String reward;
    public int rewardAmount;
    public String userId;
    public String extra;
    public String logId;
    /**
     * These three flags are ints rather than booleans, passed on exactly as the caller gives them.
     */
    public int hasX5WebView;
    public int enableMultipleReward;
    public int displayMode;

    /**
     * Order matters: mediaUserId comes first and userId fifth, both Strings, so swapping them
     * still compiles.
     */
    public AdDetailParams(String mediaUserId, String resourceId, String reward, int rewardAmount, String userId,
                          String extra, String logId, int hasX5WebView, int enableMultipleReward, int displayMode) {
        this.mediaUserId = mediaUserId;
        this.resourceId = resourceId;
        this.reward = reward;
        this.rewardAmount = rewardAmount;
        this.userId = userId;
        this.extra = extra;
        this.logId = logId;
        this.hasX5WebView = hasX5WebView;
        this.enableMultipleReward = enableMultipleReward;
        this.displayMode = displayMode;
    }
}
