package cn.callerio.news.view.webview.game;

import android.net.Uri;
import android.os.Message;

/**
 * Browser-chrome events of an {@link IWebView} (title, progress, dialogs, windows, file input).
 */
public interface IWebChromeClient {
    default void onReceivedTitle(IWebView view, String title) {
    }

    default void onProgressChanged(IWebView view, int newProgress) {
    }

    /** True when the app shows the dialog and answers result. */
    default boolean onJsAlert(IWebView view, String url, String message, IJsResult result) {
        return false;
    }

    default boolean onJsConfirm(IWebView view, String url, String message, IJsResult result) {
        return false;
    }

    default boolean onCreateWindow(IWebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    /** True when the app shows a picker and answers filePathCallback. */
    default boolean onShowFileChooser(IWebView webView, IValueCallback<Uri[]> filePathCallback, IFileChooserParams fileChooserParams) {
        return false;
    }
}
