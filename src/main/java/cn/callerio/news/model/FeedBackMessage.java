package cn.callerio.news.model;

/**
 * A message of the feedback conversation: sent by the user or replied by support.
 */
public class FeedBackMessage {
    public String id;
    public String content;
    public String image;
    /** When it was sent, as shown. */
    public String time;
    /** 1 when the message is a reply of support. */
    public int is_reply;

    public boolean isReply() {
        return is_reply == 1;
    }
}
