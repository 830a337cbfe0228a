package cn.callerio.news.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day of the sign-in calendar.
 * status: 0 not signed, 1 signed, 2 signed with a lucky reward waiting, 3 everything claimed.
 */
public class Sign {
    public int day;
    /** Days from today: 0 today, 1 tomorrow, negative for past days. */
    @SerializedName("offset_day")
    public int offsetDay;
    public int status;
    /** 1 when the reward of the day was doubled. */
    public int is_double;
    /** Red packet of the day, in yuan. */
    public String red_packet;
    /** Coins of the day; the first entry is shown. */
    public List<String> score;
    /** 0 none, 1 share first, 2 browse or watch a video first. */
    public int condition_type;
    /** 1 shows the browse page (for browse_reward_stay_time seconds) instead of a video. */
    public int show_browse_reward_view;
    public int browse_reward_stay_time;
    /** Reward action of the lucky reward. */
    public String new_reward_action;
    public Alert alert;
    @SerializedName("youth_media_config")
    public YouthMediaConfig youthMediaConfig;

    public boolean isToday() {
        return offsetDay == 0;
    }

    public boolean isUnsign() {
        return status == 0;
    }

    public boolean isSigned() {
        return status == 1;
    }

    public boolean isLuckyReward() {
        return status == 2;
    }

    public boolean isFinishAll() {
        return status == 3;
    }

    public boolean isDoubleReward() {
        return is_double == 1;
    }

    public boolean isFirstDay() {
        return day == 1;
    }

    /** Text of the sign success dialog. */
    public static class Alert {
        public String title;
        public String subdesc;
    }

    @Override
    public String toString() {
        return "Sign{day=" + day + ", status=" + status + ", offsetDay=" + offsetDay + "}";
    }
}
