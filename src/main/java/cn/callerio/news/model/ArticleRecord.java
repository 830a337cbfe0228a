package cn.callerio.news.model;

/**
 * Stored reading state of one article (table article_record).
 */
public class ArticleRecord {
    public String article_id;
    /** How many read rewards were completed on this article. */
    public int click_times;
    /** Whether the click-times hint was already shown. */
    public boolean click_times_hint;
    /** Save time in ms. */
    public long time;
}
