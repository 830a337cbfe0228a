/*
 * Bundles one download's app name, package, progress text and completion flag into public fields,
 * set once by the constructor.
 */
package com.meltara.speech.voicereadsdk.bean;

/**
 * Download state as the landing page's script reads it.
 */
public class WebDownloadInfoBean {

    public String appName;
    public String packageName;
    /**
     * Progress is text, not a number.
     */
    public String progress;
    public boolean isComplete;

    public WebDownloadInfoBean(String appName, String packageName, String progress, boolean isComplete) {
        this.appName = appName;
        this.packageName = packageName;
        this.progress = progress;
        this.isComplete = isComplete;
    }
}
