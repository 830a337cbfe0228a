package cn.callerio.news.model.config;

/**
 * The "turn on notifications" popup: its image and how often it may show (ms).
 */
public class NotificationDialogBean {
    public String notice_img;
    public long notice_interval;
}
