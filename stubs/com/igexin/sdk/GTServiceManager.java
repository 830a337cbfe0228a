// Stand-in for Getui push SDK: logs the keep-alive activity and service hooks, does nothing else.
package com.igexin.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class GTServiceManager {
    private static final GTServiceManager INSTANCE = new GTServiceManager();

    private GTServiceManager() {
    }

    public static GTServiceManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreate(Activity activity) {
        Log.v("GetuiStandIn", "onActivityCreate " + activity);
    }

    public void onServiceCreate(Context service, Intent intent) {
        Log.v("GetuiStandIn", "onServiceCreate " + service + " " + intent);
    }
}
