package cn.callerio.news.view.webview.game;

/**
 * Hands a value back to the web view (e.g. the files chosen for an upload).
 */
public interface IValueCallback<T> {
    void onReceiveValue(T value);
}
