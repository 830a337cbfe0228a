// Stand-in for the Meishu (MS) ad SDK: init options (kept, nothing is sent).
package com.meishu.sdk.core;

public class MSAdConfig {
    MSAdConfig() {}

    public MSAdConfig splashClickText(String text) { return this; }

    /**
     * Every setter here drops its argument and build makes an empty config, unlike the SDK
     * builder, which keeps the options.
     */
    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder isTest(boolean test) { return this; }
        public Builder enableDebug(boolean debug) { return this; }
        public Builder setWxAppid(String wxAppId) { return this; }
        public Builder showFeedAdLogo(boolean show) { return this; }
        public Builder splashSkipViewRenderDelay(int delayMillis) { return this; }
        public Builder enableOaid(boolean enable) { return this; }
        public Builder enableNotify(boolean enable) { return this; }
        public Builder sdkInitAppids(String... appIds) { return this; }
        public Builder userId(String userId) { return this; }
        public Builder showRewardCloseBtn(boolean show) { return this; }
        /** Takes the app's custom controller object; the stand-in never asks it anything. */
        public Builder customController(Object controller) { return this; }
        public Builder downloadConfirm(int policy) { return this; }
        public Builder webViewActivity(Class<?> activityClass) { return this; }
        public MSAdConfig build() { return new MSAdConfig(); }
    }
}
