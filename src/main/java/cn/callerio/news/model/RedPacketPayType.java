package cn.callerio.news.model;

/**
 * A withdraw account (Alipay or WeChat) of the red packet withdraw page.
 */
public class RedPacketPayType {
    public String name;
    public String account;
    /** HTML notice of this way, may be null. */
    public String notice;
    /** 1 when an account is bound. */
    public int is_bind;
    /** Whether the account may be changed now; when not, edit_next_date tells when. */
    public boolean isModify = true;
    public String edit_next_date;

    public boolean isBindPay() {
        return is_bind == 1;
    }

    public boolean isModify() {
        return isModify;
    }
}
