package com.meltara.speech.voicereadsdk.bean.req;

/**
 * The ad a click report is about and the page it came from.
 */
public class BaseAppInfo {

    public String adId;
    public String logId;
    public String tagId;
    public String fromPage;

    public void setAdId(String adId) { this.adId = adId; }
    public void setLogId(String logId) { this.logId = logId; }
    public void setTagId(String tagId) { this.tagId = tagId; }
    public void setFromPage(String fromPage) { this.fromPage = fromPage; }
}
