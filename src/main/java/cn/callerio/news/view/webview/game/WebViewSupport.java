/*
 * Adapts the app's IWebViewClient and IWebChromeClient to the framework clients, always passing
 * the owning IWebView instead of the raw WebView. It also builds the replacement selection menu,
 * and its clicks read the selection through evaluateJavascript. Page calls and the cookie-setting
 * load sit here too. Script results pass through unquote before reaching app callbacks.
 */
package cn.callerio.news.view.webview.game;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.callerio.news.utils.UserUtil;
import cn.callerio.news.view.webview.jsbridge.CallBackFunction;

/**
 * What both web view kernels share: the adapters from the app's clients to the WebView's, the
 * text-selection menu, page calls and the user's cookie.
 */
final class WebViewSupport {
    /**
     * These titles are both the menu labels and the title string the ActionSelectListener
     * receives.
     */
    static final String ACTION_COPY = "复制";
    static final String ACTION_SEARCH = "搜索";

    private WebViewSupport() {
    }

    /**
     * Each override forwards to client with owner, so app code only ever sees IWebView, whichever
     * kernel raised the event.
     */
    static WebViewClient webViewClient(IWebView owner, IWebViewClient client) {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                client.onPageStarted(owner, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(owner, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client.shouldOverrideUrlLoading(owner, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload is reduced to its URL, so both overloads reach the
                // same client method.
                return client.shouldOverrideUrlLoading(owner, request.getUrl().toString());
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                client.onReceivedError(owner, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A null proxy becomes a null response, which lets the web view load the URL
                // itself.
                WebResourceResponseProxy proxy = client.shouldInterceptRequest(owner, request.getUrl().toString());
                return proxy == null ? null : proxy.toWebResourceResponse();
            }
        };
    }

    static WebChromeClient webChromeClient(IWebView owner, IWebChromeClient client) {
        return new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                client.onReceivedTitle(owner, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                client.onProgressChanged(owner, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return client.onJsAlert(owner, url, message, jsResult(result));
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return client.onJsConfirm(owner, url, message, jsResult(result));
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return client.onCreateWindow(owner, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The method reference adapts the framework ValueCallback, so the chosen URIs go
                // straight back to the page's file input.
                IValueCallback<Uri[]> callback = filePathCallback::onReceiveValue;
                // Delegates to the framework params on every call and copies nothing.
                IFileChooserParams params = new IFileChooserParams() {
                    @Override
                    public String[] getAcceptTypes() {
                        return fileChooserParams.getAcceptTypes();
                    }

                    @Override
                    public Intent createIntent() {
                        return fileChooserParams.createIntent();
                    }
                };
                return client.onShowFileChooser(owner, callback, params);
            }
        };
    }

    /**
     * Confirm and cancel go straight to the framework JsResult the page is waiting on.
     */
    private static IJsResult jsResult(JsResult result) {
        return new IJsResult() {
            @Override
            public void confirm() {
                result.confirm();
            }

            @Override
            public void cancel() {
                result.cancel();
            }
        };
    }

    /** The selection menu: "复制" and "搜索" when a listener is set, the system's otherwise. */
    static ActionMode.Callback actionModeCallback(WebView view, ActionMode.Callback callback, ActionSelectListener listener) {
        // With no listener, the system callback is returned untouched and the system menu shows.
        if (listener == null) {
            return callback;
        }
        ActionMode.Callback wrapper = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // The system callback still creates its mode first; its items are then cleared so
                // only the two titles remain. Returning true shows the mode.
                callback.onCreateActionMode(mode, menu);
                menu.clear();
                menu.add(ACTION_COPY);
                menu.add(ACTION_SEARCH);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Does not forward to the system callback, so its items are not added back when
                // the menu is prepared again.
                return true;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                String title = String.valueOf(item.getTitle());
                // The title is captured before the asynchronous script runs. The selection text
                // arrives later through unquote, so an empty selection gives the listener "".
                view.evaluateJavascript("(function(){return window.getSelection().toString();})()",
                        value -> listener.onClick(title, unquote(value)));
                // Finishing is requested after the script is queued and without waiting for its
                // result.
                mode.finish();
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Ends the system callback's mode, matching the create call forwarded above.
                callback.onDestroyActionMode(mode);
            }
        };
        // Callback2 exists from API 23 only (minSdk is 21).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return wrapper;
        }
        // Puts the wrapper inside a Callback2 so the menu can be placed by content rect. The
        // system callback's rect is used when it provides one; otherwise the framework default is
        // used, the whole view.
        return new ActionMode.Callback2() {
            @Override
            public void onGetContentRect(ActionMode mode, View contentView, Rect outRect) {
                if (callback instanceof ActionMode.Callback2) {
                    ((ActionMode.Callback2) callback).onGetContentRect(mode, contentView, outRect);
                } else {
                    super.onGetContentRect(mode, contentView, outRect);
                }
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return wrapper.onCreateActionMode(mode, menu);
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return wrapper.onPrepareActionMode(mode, menu);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return wrapper.onActionItemClicked(mode, item);
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                wrapper.onDestroyActionMode(mode);
            }
        };
    }

    static void callHandler(WebView view, String handlerName, String data, CallBackFunction function) {
        // An empty handler name returns at once, and function is never called.
        if (TextUtils.isEmpty(handlerName)) {
            return;
        }
        // Name and data are both quoted as JSON strings. So handler share with data {"a":1} runs
        // window["share"]("{\"a\":1}"): the page gets a string, and null data becomes "".
        String script = "(function(){var h=window[" + JSONObject.quote(handlerName) + "];"
                + "return typeof h==='function'?h(" + JSONObject.quote(data == null ? "" : data) + "):null;})()";
        // A missing or non-function handler yields null, which unquote turns into "" before
        // function sees it.
        view.evaluateJavascript(script, value -> {
            if (function != null) {
                function.onCallBack(unquote(value));
            }
        });
    }

    /** Sets the user's id cookie for url, then loads it. */
    static String loadUrlWithCookie(WebView view, String url) {
        // An empty or null URL is returned as is and nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Cookie failures of this runtime type are swallowed, so the page still loads without the
        // cookie.
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(view, true);
            if (UserUtil.isLogin()) {
                // Only a logged-in user's id is written; when logged out, nothing here touches the
                // store.
                cookieManager.setCookie(url, "uid=" + UserUtil.getUser().getUserId());
            }
            // Flushing before the load writes the cookie to the store before the request is made.
            cookieManager.flush();
        } catch (RuntimeException ignored) {
            // no cookie store in this process: load without it
        }
        view.loadUrl(url);
        return url;
    }

    /** A JavaScript result (a JSON value) as plain text; null and undefined give "". */
    static String unquote(String value) {
        // A null callback value and the JS literals null and undefined all become "".
        if (value == null || "null".equals(value) || "undefined".equals(value)) {
            return "";
        }
        try {
            // The [ ] wrapper lets JSONArray parse any JSON value: "\"abc\"" gives abc, 42 gives
            // "42", {"a":1} gives its JSON text. Anything that does not parse comes back
            // unchanged.
            return new JSONArray("[" + value + "]").optString(0);
        } catch (Exception e) {
            return value;
        }
    }
}
