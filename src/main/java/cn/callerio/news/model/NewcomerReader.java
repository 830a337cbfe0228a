package cn.callerio.news.model;

/**
 * New user reading guide (version 2): the steps done and the reward.
 */
public class NewcomerReader {
    public int step;
    public int total_step;
    public String score;
    public String title;
}
