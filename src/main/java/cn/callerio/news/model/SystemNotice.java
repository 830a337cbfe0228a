package cn.callerio.news.model;

/**
 * A system notice or message of the message center.
 */
public class SystemNotice {
    public String id;
    public String title;
    public String content;
    public String url;
    public int is_read;
    /** When it was sent, as shown. */
    public String time;
}
