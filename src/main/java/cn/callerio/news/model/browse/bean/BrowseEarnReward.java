package cn.callerio.news.model.browse.bean;

/**
 * Reward of a finished browse task.
 */
public class BrowseEarnReward {
    public String score;
    /** Red packet in yuan, "0" when none. */
    public String money;
    public Integer total_score;
    public Integer total_red;
}
