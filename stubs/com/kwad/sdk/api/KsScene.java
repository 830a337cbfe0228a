// Stand-in for the Kuaishou (KS) ad SDK: request description built by the caller (accepted, never sent anywhere).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    KsScene() {}

    public static class Builder {
        public Builder(long posId) {}

        public Builder adNum(int adNum) { return this; }
        public Builder width(int width) { return this; }
        public Builder screenOrientation(int orientation) { return this; }
        public Builder rewardCallbackExtraData(Map<String, String> extraData) { return this; }
        public KsScene build() { return new KsScene(); }
    }
}
