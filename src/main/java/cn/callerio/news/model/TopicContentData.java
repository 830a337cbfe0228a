package cn.callerio.news.model;

/**
 * A content of a topic page.
 */
public class TopicContentData extends Article {
    public String module_id;
}
