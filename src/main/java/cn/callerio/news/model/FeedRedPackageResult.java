package cn.callerio.news.model;

/**
 * Result of opening the feed red packet.
 */
public class FeedRedPackageResult {
    public String score;
    public String title;
    public String desc;
}
