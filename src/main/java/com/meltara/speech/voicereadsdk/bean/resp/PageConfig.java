package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * Texts of the video interact page, loaded per ad.
 */
public class PageConfig {

    public String pageTitle = "s";
    public String tagline = "后可领取奖励";
    /** 0 no skip, 1 skip closes the ad, 2 skip ends the video. */
    public int skipMode = 2;
    public int skipOffset = 5;
    public String endButton = "领取奖励";
}
