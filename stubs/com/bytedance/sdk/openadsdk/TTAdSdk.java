// Stand-in for the Pangle (CSJ) ad SDK: always initialised, hands out the local ad manager.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {}

    public static TTAdManager getAdManager() { return MANAGER; }

    public static boolean isInitSuccess() { return true; }
}
