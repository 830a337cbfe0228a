// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the plugin platform. No plugin is installed
// here, so each listener is told at once that the plugin is unavailable.
package com.bytedance.android.dy.sdk.platform;

public final class ZeusPlatformUtils {
    public static final int STATE_UNAVAILABLE = -1;

    private ZeusPlatformUtils() {
    }

    public static void registerZeusPluginLoadStateListener(String pluginPkgName, PluginStateListener listener) {
        if (listener != null) {
            listener.onPluginStateChange(STATE_UNAVAILABLE, pluginPkgName + " not installed");
        }
    }
}
