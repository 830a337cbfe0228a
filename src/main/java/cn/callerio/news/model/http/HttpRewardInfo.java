package cn.callerio.news.model.http;

/**
 * Reward of a finished reward video.
 */
public class HttpRewardInfo {
    public String score;
    public String red_packet;
    public Integer total_score;
    public Integer total_red;
    /** Next dialog to show, may be null. */
    public HttpDialogRewardInfo dialog;
}
