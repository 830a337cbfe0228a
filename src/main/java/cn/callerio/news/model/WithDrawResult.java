package cn.callerio.news.model;

/**
 * Answer of a withdraw request. On failure text and button describe the warning dialog, whose
 * button navigates by is_wap / action / url.
 */
public class WithDrawResult {
    public String text;
    public String button;
    public String is_wap;
    public String action;
    /** On success the record page, empty for the default one. */
    public String url;
    /** Popup shown to newcomers after a successful withdraw. */
    public NavDialogInfo popup;
}
