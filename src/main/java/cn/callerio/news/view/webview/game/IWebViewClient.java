package cn.callerio.news.view.webview.game;

import android.graphics.Bitmap;

/**
 * Page-load events of an {@link IWebView}, the same for both kernels.
 */
public interface IWebViewClient {
    default void onPageStarted(IWebView view, String url, Bitmap favicon) {
    }

    default void onPageFinished(IWebView view, String url) {
    }

    /** True when the app handled the navigation itself. */
    default boolean shouldOverrideUrlLoading(IWebView view, String url) {
        return false;
    }

    default void onReceivedError(IWebView view, int errorCode, String description, String failingUrl) {
    }

    /** A response to serve instead of loading url, or null to load it. */
    default WebResourceResponseProxy shouldInterceptRequest(IWebView view, String url) {
        return null;
    }
}
