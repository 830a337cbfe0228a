// Stand-in for the Volcengine VOD SceneKit: settings store; every debug switch reads false.
package com.bytedance.volc.vod.scenekit;

import android.content.Context;

public final class VideoSettings {
    private VideoSettings() {}

    public static void init(Context context) {}

    public static boolean booleanValue(String key) { return false; }
}
