// Stand-in for the Meishu (MS) ad SDK: init always succeeds and keeps the config.
package com.meishu.sdk.core;

import android.content.Context;

public final class AdSdk {
    private static MSAdConfig config;

    private AdSdk() {}

    public static String getVersionName() { return "stand-in"; }

    public static void init(Context context, MSAdConfig adConfig) { config = adConfig; }

    /** The config given to init, or null before init. */
    public static MSAdConfig adConfig() { return config; }
}
