// Stand-in for RePlugin: no plug-in framework here, so every plug-in reports as not installed and installs fail.
package com.qihoo360.replugin;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;

import com.qihoo360.replugin.model.PluginInfo;

public class RePlugin {
    private static final String TAG = "RePluginStandIn";

    public static Intent createIntent(String pluginName, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pluginName, className));
        return intent;
    }

    /**
     * Always false here, whereas RePlugin starts the plug-in's activity when it is installed.
     */
    public static boolean startActivity(Context context, Intent intent) {
        Log.w(TAG, "startActivity: plug-in not installed " + intent);
        return false;
    }

    /**
     * Always null here, whereas RePlugin installs the plug-in file at path and returns its info.
     */
    public static PluginInfo install(String path) {
        Log.w(TAG, "install: plug-ins are not supported, ignored " + path);
        return null;
    }

    public static boolean preload(PluginInfo pluginInfo) {
        return false;
    }

    public static ClassLoader fetchClassLoader(String pluginName) {
        return null;
    }

    public static Context fetchContext(String pluginName) {
        return null;
    }

    public static Resources fetchResources(String pluginName) {
        return null;
    }

    public static boolean isPluginUsed(String pluginName) {
        return false;
    }

    public static boolean isPluginRunning(String pluginName) {
        return false;
    }

    public static int getPluginVersion(String pluginName) {
        return -1;
    }

    public static PluginInfo getPluginInfo(String pluginName) {
        return null;
    }
}
