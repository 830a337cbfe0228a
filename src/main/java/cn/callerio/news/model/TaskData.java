package cn.callerio.news.model;

/**
 * One step of the new user reading task: read {@code condition} articles to earn {@code score}.
 */
public class TaskData {
    /** Articles to read. */
    public int condition;
    public int score;
    /** 0 not reached, 1 claimable, 2 claimed. */
    public int status;
    public String reward_action;
    public String send_reward_action;
}
