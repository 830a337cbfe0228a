package cn.callerio.news.model.event;

/** A short video reward was granted; from 1 means the treasure box. */
public class ShortVideoRewardEvent {
    public String score;
    public String redPacket;
    public int from;

    public ShortVideoRewardEvent(String score, String redPacket, int from) {
        this.score = score;
        this.redPacket = redPacket;
        this.from = from;
    }
}
