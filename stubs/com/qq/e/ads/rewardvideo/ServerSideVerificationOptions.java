// Stand-in for the Tencent GDT (YLH) ad SDK: server-side reward verification data (kept, never sent).
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
    ServerSideVerificationOptions() {}

    public static class Builder {
        public Builder setUserId(String userId) { return this; }
        public Builder setCustomData(String customData) { return this; }
        public ServerSideVerificationOptions build() { return new ServerSideVerificationOptions(); }
    }
}
