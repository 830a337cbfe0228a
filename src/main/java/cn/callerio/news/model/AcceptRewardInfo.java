package cn.callerio.news.model;

/**
 * A reward that was just accepted: the amounts and whether the user claimed it by hand.
 */
public class AcceptRewardInfo {
    public String score;
    public String redPacket;
    /** True when claimed by hand (a dialog is shown), false for an automatic reward. */
    public boolean isManual;

    public AcceptRewardInfo(String score, String redPacket, boolean isManual) {
        this.score = score;
        this.redPacket = redPacket;
        this.isManual = isManual;
    }
}
