package cn.callerio.news.model;

/**
 * Result of claiming a step of the new user reward.
 */
public class NewcomerStepExtract {
    public String score;
    public String money;
    public String title;
}
