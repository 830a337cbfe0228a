package cn.callerio.news.model;

import com.google.gson.annotations.SerializedName;

/**
 * Progress of the daily withdraw float: videos watched of the videos needed.
 */
public class DailyWithdrawWindow {
    @SerializedName("complete_num")
    public int completeNum;
    @SerializedName("total_num")
    public int totalNum;
    public String title;
    public String image;
    /** 1 while the day's withdraw draw is still open; other values once it has been drawn. */
    public int status;
}
