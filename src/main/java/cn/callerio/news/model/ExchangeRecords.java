package cn.callerio.news.model;

/**
 * A withdraw / exchange record of the user.
 */
public class ExchangeRecords {
    public String id;
    public String title;
    public String money;
    /** 0 pending, 1 done, 2 failed. */
    public int status;
    public String status_text;
    public long add_time;
}
