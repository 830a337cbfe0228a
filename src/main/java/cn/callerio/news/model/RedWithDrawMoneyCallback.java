package cn.callerio.news.model;

/**
 * Answer of a red packet withdrawal to Alipay.
 */
public class RedWithDrawMoneyCallback {
    public boolean isSuccess;
    public String money;
    public String message;
}
