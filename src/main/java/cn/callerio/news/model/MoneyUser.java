package cn.callerio.news.model;

/**
 * The account shown on the withdraw page.
 */
public class MoneyUser {
    public String score;
    /** The coins in yuan. */
    public String money;
    /** Withdraw rule text, may be empty. */
    public String rule;
}
