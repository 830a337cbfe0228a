package cn.callerio.news.model;

import cn.callerio.news.service.nav.NavInfo;

/**
 * One withdraw amount of a withdraw way.
 */
public class MoneyItemValue {
    /** Amount in yuan, such as "0.3". */
    public String money;
    /** Coins needed. */
    public String score;
    /** Sent back with the withdraw request. */
    public String extra;
    /** 2 shows the Alipay popup with imgUrl before withdrawing. */
    public int isPop;
    public String imgUrl;
    public String redirectUrl;
    /** When set, tapping the amount navigates instead of selecting it. */
    public NavInfo action;
}
