package cn.callerio.news.model;

/**
 * A feedback message of the user and the reply to it.
 */
public class FeedBackMessage {
    public String id;
    public String content;
    public String reply;
    public String image;
    public long time;
}
