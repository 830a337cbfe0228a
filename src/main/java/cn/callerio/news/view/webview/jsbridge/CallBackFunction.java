package cn.callerio.news.view.webview.jsbridge;

/**
 * Answers a call between the page and the app with one string (usually JSON).
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
