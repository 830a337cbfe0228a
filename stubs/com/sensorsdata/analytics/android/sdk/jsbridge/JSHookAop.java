// Stand-in for Sensors Analytics SDK: logs the WebView loadUrl hook; the caller does the loading itself.
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.util.Log;
import android.view.View;

public final class JSHookAop {
    private JSHookAop() {
    }

    public static void loadUrl(View webView, String url) {
        Log.v("SensorsStandIn", "loadUrl " + url);
    }
}
