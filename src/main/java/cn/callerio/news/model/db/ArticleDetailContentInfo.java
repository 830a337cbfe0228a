package cn.callerio.news.model.db;

/**
 * Cached body of an article detail page.
 */
public class ArticleDetailContentInfo {
    public String id;
    /** The article JSON injected into the page. */
    public String content;
    /** Lowest article resource version that can render this content. */
    public int supportCode;
}
