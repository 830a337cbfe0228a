package cn.callerio.news.model.clockpacket;

/**
 * A received timed red packet.
 */
public class RewardHisItem {
    public String id;
    public String score;
    public String title;
    public long add_time;
}
