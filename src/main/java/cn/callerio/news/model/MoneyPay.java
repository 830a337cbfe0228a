package cn.callerio.news.model;

/**
 * The bound Alipay or WeChat account.
 */
public class MoneyPay {
    public String name;
    public String username;
    public String account;
    /** Whether the account may be changed now; when not, edit_next_date tells when. */
    public boolean isModify = true;
    public String edit_next_date;

    public String getName() {
        return name;
    }

    public boolean isModify() {
        return isModify;
    }
}
