/*
 * Serves an article page's template assets and images from local storage instead of the network.
 * shouldInterceptRequest hands each URL to processResponse. URLs containing "update_native_origin"
 * are read from the unzipped template folder through ArticleRescouresHelper. URLs containing an
 * image extension are fetched as a file through Glide and streamed back with a MIME type picked
 * from that extension. The activity given to the constructor is what Glide loads against, and the
 * other callbacks only log or do nothing.
 */
package cn.callerio.news.ui.homearticle.articledetail.local;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.view.webview.game.IWebView;
import cn.callerio.news.view.webview.game.IWebViewClient;
import cn.callerio.news.view.webview.game.WebResourceResponseProxy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.ExecutionException;

public class ArticleDetailWebViewClient implements IWebViewClient {

    /**
     * Used only as the Glide context; when it is null, image interception is skipped and images
     * are not replaced.
     */
    private Activity activity;

    public ArticleDetailWebViewClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(IWebView iWebView, String url) {
        YouthLogger.d("ArticleDetailWebViewClient", "onPageFinished-> getMeasuredHeight: " + iWebView.getMeasuredHeight());
    }

    @Override
    public boolean shouldOverrideUrlLoading(IWebView view, String url) {
        // Returns true for every URL, so each one is reported as handled by this client.
        return true;
    }

    @Override
    public void onPageStarted(IWebView view, String url, Bitmap favicon) {

    }

    @Override
    public WebResourceResponseProxy shouldInterceptRequest(IWebView view, String url) {
        // A null result tells the caller there is no local replacement for this URL.
        WebResourceResponseProxy webResourceResponseProxy = processResponse(url);
        if (webResourceResponseProxy != null) {
            return webResourceResponseProxy;
        }
        return null;
    }

    private WebResourceResponseProxy processResponse(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        WebResourceResponseProxy result = null;
        // The template marker is tested before any image extension, so a template URL ending in
        // ".png" is still looked up in the template js folder.
        if (url.contains("update_native_origin")) {//模板资源 从本地解压目录读取
            result = ArticleRescouresHelper.getWebResourceResponse2(url);
        } else {
           //拦截图片 有新闻详情替图 直接用
            if (activity != null && (url.contains(".png") || url.contains(".jpg") || url.contains(".gif") || url.contains(".webp"))) {
                YouthLogger.d("ArticleDetailWebViewClient", "processResponse-> url: " + url);
                // Calling get() on the submitted target blocks the calling thread until Glide has
                // downloaded the image or found it in its cache.
                FutureTarget<File> target = Glide.with(activity).asFile().load(url).submit();
                try {
                    if (target.get() != null && !TextUtils.isEmpty(target.get().getAbsolutePath())) {
                        // The MIME type defaults to jpg and is chosen in order png, gif, webp. For
                        // example, "a/b.webp" misses ".png" and ".gif" and matches ".webp", giving
                        // image/webp, while a URL containing both ".png" and ".gif" gets
                        // image/png.
                        String mimeType = "image/jpg";
                        if (url.contains(".png")) {
                            mimeType = "image/png";
                        } else if (url.contains(".gif")) {
                            mimeType = "image/gif";
                        } else if (url.contains(".webp")) {
                            mimeType = "image/webp";
                        }
                        YouthLogger.d("ArticleDetailWebViewClient", "url 文章详情替图片本地路径 -->" + target.get().getAbsolutePath());
                        result = getPicResourceResponse(mimeType, target.get().getAbsolutePath());
                        return result;
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    // result is still null here, so a failed Glide load means the image is not
                    // replaced.
                    return result;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return result;
                }
            }
        }

        return result;
    }

    @Override
    public void onReceivedError(IWebView view, int errorCode, String description, String failingUrl) {

    }

    /**
     * Opens the cached file and hands the open stream to the proxy without closing it; if the file
     * cannot be opened, it logs and returns null.
     */
    private WebResourceResponseProxy getPicResourceResponse(String mimeType, String filePath) {
        //将路径转换为文件
        WebResourceResponseProxy webResourceResponse = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(filePath);
            webResourceResponse = new WebResourceResponseProxy(mimeType, "utf-8", fileInputStream);
        } catch (Exception e) {
            YouthLogger.e("ArticleDetailWebViewClient", "拦截图片失败 -->" + e.getMessage());
        }
        return webResourceResponse;
    }
}
