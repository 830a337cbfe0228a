package cn.callerio.news.model;

/**
 * Unread message counts of the user.
 */
public class MessageReadBean {
    public int unread_reply;
    public int unread_message;
    public int unread_notice;
}
