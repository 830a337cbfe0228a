// Stand-in for the Kuaishou (KS) ad SDK: play options of a feed ad video.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    KsAdVideoPlayConfig() {}

    public static class Builder {
        public Builder videoSoundEnable(boolean enable) { return this; }
        public Builder videoAutoPlayType(int type) { return this; }
        public KsAdVideoPlayConfig build() { return new KsAdVideoPlayConfig(); }
    }
}
