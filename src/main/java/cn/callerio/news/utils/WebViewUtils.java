package cn.callerio.news.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;

import cn.callerio.news.view.webview.game.IWebView;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Settings, downloads and teardown shared by the app's web views (system and X5 kernels).
 */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    /** The settings every page of the app uses. */
    public static void initWebViewSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setTextZoom(100);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(false);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }

    /**
     * Settings for the web view behind {@code webView}; {@code supportMultipleWindows} lets the
     * page open new windows (handled by the page's chrome client).
     */
    public static void initWebViewSettings(IWebView webView, boolean supportMultipleWindows) {
        if (webView == null) {
            return;
        }
        Object internal = webView.getInternalWebView();
        if (!(internal instanceof WebView)) {
            return;
        }
        WebView view = (WebView) internal;
        if (internal instanceof com.tencent.smtt.sdk.WebView) {
            initWebViewX5Settings((com.tencent.smtt.sdk.WebView) internal);
        } else {
            initWebViewSettings(view);
        }
        view.getSettings().setSupportMultipleWindows(supportMultipleWindows);
    }

    /** The same settings for an X5 web view. */
    public static void initWebViewX5Settings(com.tencent.smtt.sdk.WebView webView) {
        initWebViewSettings((WebView) webView);
    }

    /**
     * Settings of the article page, whose body comes from a local template file: as
     * {@link #initWebViewSettings(WebView)}, plus file access for the template and its scripts.
     */
    public static void initOldLocalWebViewSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        initWebViewSettings(webView);
        WebSettings settings = webView.getSettings();
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setLoadsImagesAutomatically(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }

    /** The article page settings for an X5 web view. */
    public static void initOldLocalX5WebViewSettings(com.tencent.smtt.sdk.WebView webView) {
        initOldLocalWebViewSettings((WebView) webView);
    }

    /** Downloads started by the page go to the system downloads (see {@link #startDownload}). */
    public static void setDownloadListener(Activity activity, IWebView webView) {
        if (webView == null) {
            return;
        }
        Object internal = webView.getInternalWebView();
        if (internal instanceof WebView) {
            setDownloadListener(activity, (WebView) internal, null);
        }
    }

    /** As {@link #setDownloadListener(Activity, IWebView)}; the page's disposables are not needed. */
    public static void setDownloadListener(Activity activity, IWebView webView, CompositeDisposable disposable) {
        setDownloadListener(activity, webView);
    }

    /** A SystemWebView is both a WebView and an IWebView: it takes the WebView form. */
    public static void setDownloadListener(Activity activity, cn.callerio.news.view.webview.game.SystemWebView webView, CompositeDisposable disposable) {
        setDownloadListener(activity, (WebView) webView, disposable);
    }

    public static void setDownloadListener(Activity activity, WebView webView, CompositeDisposable disposable) {
        if (activity == null || webView == null) {
            return;
        }
        DownloadListener listener = (url, userAgent, contentDisposition, mimeType, contentLength) ->
                startDownload(activity, url, userAgent, contentDisposition, mimeType);
        webView.setDownloadListener(listener);
    }

    /**
     * Hands a download to the system download manager (with its notification); when that is
     * unavailable the link opens in the browser.
     */
    static void startDownload(Activity activity, String url, String userAgent, String contentDisposition, String mimeType) {
        if (TextUtils.isEmpty(url) || activity.isFinishing()) {
            return;
        }
        try {
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                    .setMimeType(mimeType)
                    .addRequestHeader("User-Agent", userAgent == null ? "" : userAgent)
                    .setTitle(fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            manager.enqueue(request);
            ToastUtils.showToast("开始下载 " + fileName);
        } catch (RuntimeException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e2) {
                ToastUtils.showToast("无法下载该文件");
            }
        }
    }

    /** Stops the web view, takes it out of its parent and frees it. */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.setDownloadListener(null);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }

    /** Deletes what pages stored: cookies, web storage, the web view cache and databases. */
    public static void destroyWebViewClear(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();
        if (context != null) {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
            // The cache of every web view of the process, cleared through a throw-away view.
            try {
                WebView webView = new WebView(context);
                webView.clearCache(true);
                webView.destroy();
            } catch (RuntimeException ignored) {
                // no web view available in this process
            }
        }
    }
}
