package cn.callerio.news.model;

/**
 * Notice shown with a withdraw amount.
 */
public class RedPacketWithdrawNotice {
    public String title;
    public String content;
}
