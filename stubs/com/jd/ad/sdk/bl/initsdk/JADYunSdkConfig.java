// Stand-in for the JD (JZT) ad SDK: init options (kept, nothing is sent).
package com.jd.ad.sdk.bl.initsdk;

public class JADYunSdkConfig {
    JADYunSdkConfig() {}

    public static class Builder {
        public Builder setAppId(String appId) { return this; }
        public Builder setEnableLog(boolean enable) { return this; }
        /** Takes the app's privacy controller object; the stand-in never asks it anything. */
        public Builder setPrivateController(Object controller) { return this; }
        public JADYunSdkConfig build() { return new JADYunSdkConfig(); }
    }
}
