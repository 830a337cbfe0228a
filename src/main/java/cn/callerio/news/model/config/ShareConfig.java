package cn.callerio.news.model.config;

/**
 * Share reward configuration: how often a content was shared and what sharing earns.
 */
public class ShareConfig {
    /** Shares done so far, null when not counted. */
    public Integer shareNum;
    /** Money earned by the first share. */
    public String shareMoney;
    public String title;
    public String desc;
    public String image;
    public String share_url;
}
