package cn.callerio.news.model;

/**
 * The browse task started by a share.
 */
public class ShareC {
    public String task_id;
    public String url;
    public int second;
}
