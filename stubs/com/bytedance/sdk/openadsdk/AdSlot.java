// Stand-in for the Pangle (CSJ) ad SDK: request description built by the caller (only the template size is used).
package com.bytedance.sdk.openadsdk;

/**
 * Keeps only the template size and drops every other builder setting, which the Pangle SDK sends
 * with the request.
 */
public class AdSlot {
    final float expressWidth;
    final float expressHeight;

    AdSlot(Builder b) {
        expressWidth = b.expressWidth;
        expressHeight = b.expressHeight;
    }

    public static class Builder {
        private float expressWidth;
        private float expressHeight;

        public Builder setCodeId(String codeId) { return this; }
        public Builder setAdCount(int adCount) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { expressWidth = width; expressHeight = height; return this; }
        public Builder setIsAutoPlay(boolean autoPlay) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setUserData(String userData) { return this; }
        public AdSlot build() { return new AdSlot(this); }
    }
}
