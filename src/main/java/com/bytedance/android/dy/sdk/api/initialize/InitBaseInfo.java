/*
 * Holds the app identity passed to init in IOpenEESdkInitCenter.
 */
package com.bytedance.android.dy.sdk.api.initialize;

import android.app.Application;

public class InitBaseInfo {

    public Application application;
    public String appId;
    public String appName;
    public String versionName;
    /**
     * A boxed Long, so it may be null.
     */
    public Long versionCode;
    public String channel;

    /**
     * Private, so outside code must use the six-argument constructor, although the fields stay
     * public and writable.
     */
    private InitBaseInfo() {
    }

    public InitBaseInfo(Application application, String appId, String appName, String versionName, Long versionCode, String channel) {
        this.application = application;
        this.appId = appId;
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.channel = channel;
    }
}
