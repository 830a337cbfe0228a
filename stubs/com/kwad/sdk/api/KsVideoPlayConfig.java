// Stand-in for the Kuaishou (KS) ad SDK: play options of a full-screen ad.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    KsVideoPlayConfig() {}

    public static class Builder {
        public Builder videoSoundEnable(boolean enable) { return this; }
        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(); }
    }
}
