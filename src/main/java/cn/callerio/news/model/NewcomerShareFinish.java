package cn.callerio.news.model;

/**
 * Shown after the first share of a new user.
 */
public class NewcomerShareFinish {
    public String title;
    public String desc;
}
