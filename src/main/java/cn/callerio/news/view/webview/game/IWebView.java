package cn.callerio.news.view.webview.game;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;

import cn.callerio.news.view.webview.jsbridge.CallBackFunction;

/**
 * A web view of either kernel (system or X5), as the pages use it.
 */
public interface IWebView {
    /** The view to add to the layout. */
    View getInternalWebView();

    boolean isX5Kernal();

    WebSettings getSetting();

    void setWebViewClient(IWebViewClient client);

    void setWebChromeClient(IWebChromeClient client);

    /** Replaces the text-selection menu by "复制" and "搜索", reported to listener (null restores it). */
    void setActionSelectListener(ActionSelectListener listener);

    void loadUrl(String url);

    /** Loads url with the user's cookie set for it; returns the url loaded. */
    String loadUrlWithCookie(String url);

    void evaluateJavascript(String script, ValueCallback<String> resultCallback);

    void addJavascriptInterface(Object object, String name);

    /** Calls the page function handlerName with data; its result goes to function. */
    void callHandler(String handlerName, String data, CallBackFunction function);

    String getUrl();

    String getTitle();

    int getContentHeight();

    boolean canGoBack();

    void goBack();

    void clearHistory();

    void onResume();

    void onPause();

    void destroy();

    boolean getLocalVisibleRect(Rect rect);

    int getMeasuredHeight();

    ViewTreeObserver getViewTreeObserver();
}
