package cn.callerio.news.model;

/**
 * Answer of the start report: the device user and the server time.
 */
public class SystemInitModel {
    public String uid;
    public long time;
    public int is_new;
}
