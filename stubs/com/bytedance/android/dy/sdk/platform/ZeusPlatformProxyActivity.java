// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the activity that hosts a plugin's screen.
// Without the plugin there is nothing to show, so it closes.
package com.bytedance.android.dy.sdk.platform;

import android.app.Activity;
import android.os.Bundle;

public abstract class ZeusPlatformProxyActivity extends Activity {
    public abstract String getPluginPkgName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
