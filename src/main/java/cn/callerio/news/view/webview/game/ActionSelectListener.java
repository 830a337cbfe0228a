package cn.callerio.news.view.webview.game;

/**
 * Told when an item of the text-selection menu ("复制", "搜索") is chosen, with the selected text.
 */
public interface ActionSelectListener {
    void onClick(String title, String selectText);
}
