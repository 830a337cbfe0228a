package cn.callerio.news.model;

import java.util.List;

/**
 * The red packet amounts of the withdraw page.
 */
public class RedPacketList {
    public String title;
    public List<RedPacketItemPay> list;
}
