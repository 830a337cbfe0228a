package cn.callerio.news.model;

/**
 * Reward for finishing an article (red packet version).
 */
public class AcceptRewardModel {
    public String score;
    public String red_packet;
    public String title;
    public String desc;
}
