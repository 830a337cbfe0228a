package cn.callerio.news.view.webview.game;

import android.content.Context;
import android.util.Log;

/**
 * Creates the web view of a kernel; null when the kernel cannot be created on this device.
 */
public class WebViewFactory {
    private static final String TAG = "WebViewFactory";
    private final Context context;

    public WebViewFactory(Context context) {
        this.context = context;
    }

    public SystemWebView getSystemWebView() {
        try {
            return new SystemWebView(context);
        } catch (Throwable t) {
            Log.e(TAG, "system web view unavailable", t);
            return null;
        }
    }

    public X5WebView getX5WebView() {
        try {
            return new X5WebView(context);
        } catch (Throwable t) {
            Log.e(TAG, "x5 web view unavailable", t);
            return null;
        }
    }
}
