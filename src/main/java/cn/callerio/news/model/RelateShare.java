package cn.callerio.news.model;

/**
 * A share button of the related list of an article; source is the share way (ShareEnum name).
 */
public class RelateShare {
    public String source;
    public String title;
    public int icon;
}
