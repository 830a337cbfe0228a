package cn.callerio.news.model.clockpacket;

/**
 * Result of a timed red packet draw.
 */
public class LuckDrawResult {
    public String score;
    public String money;
    public String title;
}
