package cn.callerio.news.model.clockpacket;

/**
 * Settings of the timed red packet page.
 */
public class ResponseConfig {
    public String rule_url;
    public long next_time;
    public int today_count;
}
