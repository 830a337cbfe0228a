/*
 * Describes one apk download and the ad it came from; the factory copies the ad fields, and the
 * save path is added afterwards through setSavePath.
 */
package com.meltara.speech.voicereadsdk.bean;

import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * One apk download: where from, where to, and the ad it belongs to.
 */
public class DownloadInfo {

    private String url;
    private String savePath;
    private String packageName;
    private String appName;
    private String logId;
    private String tagId;
    private String adId;

    /**
     * ad must be non-null, or the first field read throws NullPointerException; savePath stays
     * null until set.
     */
    public static DownloadInfo createFromSingleAdDetail(SingleAdDetailResult ad) {
        DownloadInfo info = new DownloadInfo();
        info.url = ad.downloadUrl;
        info.packageName = ad.packageName;
        // The app name given to the download is the ad's adName.
        info.appName = ad.adName;
        info.logId = ad.logId;
        info.tagId = ad.tagId;
        info.adId = ad.adId;
        return info;
    }

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getSavePath() { return savePath; }
    public void setSavePath(String savePath) { this.savePath = savePath; }
    public String getPackageName() { return packageName; }
    public String getAppName() { return appName; }
    public String getLogId() { return logId; }
    public String getTagId() { return tagId; }
    public String getAdId() { return adId; }
}
