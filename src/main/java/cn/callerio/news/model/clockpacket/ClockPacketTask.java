package cn.callerio.news.model.clockpacket;

/**
 * The timed red packet task of the current hour.
 */
public class ClockPacketTask {
    public String date;
    public String hour_index;
    public int status;
    public String score;
}
