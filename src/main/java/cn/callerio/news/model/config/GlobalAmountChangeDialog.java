package cn.callerio.news.model.config;

/**
 * The "income express" popup: yesterday's income, with the same show rules as
 * {@link GlobalPopDialog}.
 */
public class GlobalAmountChangeDialog extends GlobalPopDialog {
    public String title;
    public String tips;
    public String label;
}
