package cn.callerio.news.view.webview.game;

/**
 * The answer to a page's alert/confirm dialog.
 */
public interface IJsResult {
    void confirm();

    void cancel();
}
