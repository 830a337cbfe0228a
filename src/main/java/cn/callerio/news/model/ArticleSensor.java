package cn.callerio.news.model;

/**
 * The analytics part of an article's extra_data.
 */
public class ArticleSensor {
    public String exp_id;
    public String retrieve_id;
    public String request_time;
    public String log_id;
}
