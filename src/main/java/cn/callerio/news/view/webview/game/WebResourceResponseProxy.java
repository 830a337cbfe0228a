/*
 * Holds the MIME type, encoding and body stream that an app client returns to answer a request in
 * place of the network. WebViewSupport's intercept adapter turns it into a WebResourceResponse.
 */
package cn.callerio.news.view.webview.game;

import android.webkit.WebResourceResponse;

import java.io.InputStream;

/**
 * A response served by the app instead of the network, for either web view kernel.
 */
public class WebResourceResponseProxy {
    private final String mimeType;
    private final String encoding;
    private final InputStream data;

    public WebResourceResponseProxy(String mimeType, String encoding, InputStream data) {
        this.mimeType = mimeType;
        this.encoding = encoding;
        this.data = data;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    public InputStream getData() {
        return data;
    }

    /**
     * The stream is passed on unread; the web view reads it after this returns.
     */
    WebResourceResponse toWebResourceResponse() {
        return new WebResourceResponse(mimeType, encoding, data);
    }
}
