package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * The answer to the check made just before an ad is shown; success alone lets it show.
 */
public class AdCheck {

    public String logId;
}
