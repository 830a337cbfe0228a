package cn.callerio.news.model;

/**
 * A tip dialog: its text and the page opened by its button.
 */
public class MoneyDialogTip {
    public String title;
    public String url;
}
