package cn.callerio.news.view.webview.jsbridge;

/**
 * Told when the web page scrolls; l and t are the new horizontal and vertical scroll origins.
 */
public interface OnScrollChangedCallback {
    void onScroll(int l, int t);
}
