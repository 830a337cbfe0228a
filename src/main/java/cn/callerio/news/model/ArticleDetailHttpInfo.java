package cn.callerio.news.model;

/**
 * Article body answered by the content endpoint; it is also injected into the detail page as JSON.
 */
public class ArticleDetailHttpInfo {
    public String id;
    public String title;
    public String content;
    /** Url of the read-aloud audio of the article, empty when there is none. */
    public String audio_url;
}
