package cn.callerio.news.model;

/**
 * A share made today, kept in memory by article id.
 */
public class ShareRecord {
    public String articleId;
    public String shareWay;
    public long time;

    public ShareRecord(String articleId, String shareWay, long time) {
        this.articleId = articleId;
        this.shareWay = shareWay;
        this.time = time;
    }
}
