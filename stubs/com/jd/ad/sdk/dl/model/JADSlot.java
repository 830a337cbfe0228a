// Stand-in for the JD (JZT) ad SDK: request description built by the caller (kept, nothing is sent).
package com.jd.ad.sdk.dl.model;

public class JADSlot {
    JADSlot() {}

    public static class Builder {
        public Builder setSlotID(String slotId) { return this; }
        public Builder setSize(float width, float height) { return this; }
        public Builder setImageSize(float width, float height) { return this; }
        public Builder setAdType(int adType) { return this; }
        public Builder setCloseButtonHidden(boolean hidden) { return this; }
        public Builder setTolerateTime(float seconds) { return this; }
        public Builder setSkipTime(int seconds) { return this; }
        public Builder setSplashClickAreaType(int type) { return this; }
        public JADSlot build() { return new JADSlot(); }
    }
}
