// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): plugin load state listener.
package com.bytedance.android.dy.sdk.platform;

public interface PluginStateListener {
    void onPluginStateChange(int state, String message);
}
