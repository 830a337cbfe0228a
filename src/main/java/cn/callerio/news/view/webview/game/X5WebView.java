/*
 * Gives the X5 kernel's web view the same IWebView surface as SystemWebView and hands the same
 * work to WebViewSupport. Clients, page calls and cookie loads use this view as owner. Action
 * modes go through the shared menu wrapper, and scroll changes reach an optional callback.
 * isX5Kernal returning true is how callers tell the two kernels apart.
 */
package cn.callerio.news.view.webview.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.webkit.WebSettings;

import cn.callerio.news.view.webview.jsbridge.CallBackFunction;
import cn.callerio.news.view.webview.jsbridge.OnScrollChangedCallback;

/**
 * The X5 kernel's web view.
 */
public class X5WebView extends com.tencent.smtt.sdk.WebView implements IWebView {
    /**
     * Consulted on every startActionMode call, so setting or clearing it changes the menu from the
     * next selection.
     */
    private ActionSelectListener actionSelectListener;
    private OnScrollChangedCallback onScrollChangedCallback;

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public X5WebView getInternalWebView() {
        return this;
    }

    @Override
    public boolean isX5Kernal() {
        // Callers that need kernel-specific handling branch on this value.
        return true;
    }

    @Override
    public WebSettings getSetting() {
        return getSettings();
    }

    @Override
    public void setWebViewClient(IWebViewClient client) {
        if (client == null) {
            setWebViewClient(new android.webkit.WebViewClient());
        } else {
            setWebViewClient(WebViewSupport.webViewClient(this, client));
        }
    }

    @Override
    public void setWebChromeClient(IWebChromeClient client) {
        if (client == null) {
            setWebChromeClient((android.webkit.WebChromeClient) null);
        } else {
            setWebChromeClient(WebViewSupport.webChromeClient(this, client));
        }
    }

    @Override
    public void setActionSelectListener(ActionSelectListener listener) {
        actionSelectListener = listener;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Both overloads wrap the callback in the same way, so the menu does not depend on which
        // one the kernel calls.
        return super.startActionMode(WebViewSupport.actionModeCallback(this, callback, actionSelectListener));
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return super.startActionMode(WebViewSupport.actionModeCallback(this, callback, actionSelectListener), type);
    }

    @Override
    public String loadUrlWithCookie(String url) {
        // Cookie setup and the load itself follow the same steps as on the system kernel.
        return WebViewSupport.loadUrlWithCookie(this, url);
    }

    @Override
    public void callHandler(String handlerName, String data, CallBackFunction function) {
        WebViewSupport.callHandler(this, handlerName, data, function);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base class handles the scroll first; the callback then gets only the new left and
        // top origins.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(l, t);
        }
    }
}
