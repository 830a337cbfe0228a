package cn.callerio.news.model;

/**
 * A red packet granted to a new or invited user.
 */
public class RedPacketModel {
    public String money;
    public String score;
    public String title;
    public String desc;
}
