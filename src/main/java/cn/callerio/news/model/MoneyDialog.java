package cn.callerio.news.model;

/**
 * Dialogs of the withdraw page.
 */
public class MoneyDialog {
    /** The Alipay red packet tip, null when not shown. */
    public MoneyDialogTip alipay_dialog;
}
