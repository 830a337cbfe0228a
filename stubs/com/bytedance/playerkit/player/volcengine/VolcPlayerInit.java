// Stand-in for the Volcengine PlayerKit: player init always succeeds; nothing is licensed or fetched.
package com.bytedance.playerkit.player.volcengine;

import android.content.Context;

/**
 * Init and the builder ignore all values; the PlayerKit sets up playback from them.
 */
public final class VolcPlayerInit {
    private VolcPlayerInit() {}

    public static void init(Context context, AppInfo appInfo) {}

    public static class AppInfo {
        AppInfo() {}

        public static class Builder {
            public Builder setAppId(String appId) { return this; }
            public Builder setAppName(String appName) { return this; }
            public Builder setAppRegion(String appRegion) { return this; }
            public Builder setAppChannel(String appChannel) { return this; }
            public Builder setAppVersion(String appVersion) { return this; }
            public Builder setLicenseUri(String licenseUri) { return this; }
            public AppInfo build() { return new AppInfo(); }
        }
    }
}
