package cn.callerio.news.model;

/**
 * Paging point of a feed: the time and id of the last article loaded.
 */
public class LastArticleConfig {
    public long behot_time;
    public String oid;

    public LastArticleConfig(long behot_time, String oid) {
        this.behot_time = behot_time;
        this.oid = oid;
    }
}
