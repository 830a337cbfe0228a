package cn.callerio.news.model;

/**
 * The login reward of a new user.
 */
public class NewcomerLoginReward {
    public String title;
    public String score;
}
