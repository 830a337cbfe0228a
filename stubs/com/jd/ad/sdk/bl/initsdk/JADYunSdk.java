// Stand-in for the JD (JZT) ad SDK: init always succeeds.
package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

public final class JADYunSdk {
    private JADYunSdk() {}

    public static String getSDKVersion() { return "stand-in"; }

    public static void init(Context context, JADYunSdkConfig config) {}
}
