package cn.callerio.news.model;

/**
 * Header and reading task of a topic page.
 */
public class TopicDetailTaskData {
    public String topic_id;
    public String title;
    public String thumb;
    public String desc;
    public String score;
}
