package cn.callerio.news.model;

import android.text.format.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;

import cn.callerio.news.model.taskcenter.TaskCenterItemInfo;

/**
 * One day of the sign-in calendar.
 * status: 0 not signed, 1 signed, 2 signed with a lucky reward waiting, 3 everything claimed.
 */
public class Sign {
    public int day;
    /** Date of the day as "month.day", such as "8.10". */
    public String dates;
    /** "1" for today. */
    public String is_today;
    public int status;
    /** 1 when the reward of the day can still be doubled. */
    public int is_double;
    /** Multiple of the doubled reward, 0 when none. */
    @SerializedName("double")
    public float doubleRate;
    public int show_tomorrow_tag;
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
    /** The day that the card shown with this one marks as today; 0 when it marks none. */
    public transient int cardToday;

    public boolean isToday() {
        return "1".equals(is_today);
    }

    /**
     * Days from today: 0 today, 1 tomorrow, negative for past days. Counted from the card's
     * today when it marks one, else from dates; a day without a readable date counts as today
     * when flagged so, else as a coming day.
     */
    public int getOffsetDay() {
        if (isToday()) {
            return 0;
        }
        if (cardToday > 0) {
            return day - cardToday;
        }
        if (dates != null) {
            String[] parts = dates.split("\\.");
            if (parts.length == 2) {
                try {
                    int month = Integer.parseInt(parts[0].trim());
                    int dayOfMonth = Integer.parseInt(parts[1].trim());
                    Calendar today = Calendar.getInstance();
                    Calendar date = Calendar.getInstance();
                    date.set(Calendar.MONTH, month - 1);
                    date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    long diff = daysBetween(today, date);
                    // Dates near the turn of the year belong to the closest year.
                    if (diff > 183) {
                        date.add(Calendar.YEAR, -1);
                        diff = daysBetween(today, date);
                    } else if (diff < -183) {
                        date.add(Calendar.YEAR, 1);
                        diff = daysBetween(today, date);
                    }
                    return (int) diff;
                } catch (NumberFormatException ignored) {
                    // falls through
                }
            }
        }
        return 1;
    }

    private static long daysBetween(Calendar from, Calendar to) {
        long fromDay = from.getTimeInMillis() + from.get(Calendar.ZONE_OFFSET) + from.get(Calendar.DST_OFFSET);
        long toDay = to.getTimeInMillis() + to.get(Calendar.ZONE_OFFSET) + to.get(Calendar.DST_OFFSET);
        return Math.floorDiv(toDay, DateUtils.DAY_IN_MILLIS) - Math.floorDiv(fromDay, DateUtils.DAY_IN_MILLIS);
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
        /** Tasks offered after signing in (the first one doubles the reward by a video). */
        public List<TaskCenterItemInfo> task;
        /** Ads of the reward dialog shown after signing in. */
        @SerializedName("youth_media_config")
        public YouthMediaConfig youthMediaConfig;
    }

    @Override
    public String toString() {
        return "Sign{day=" + day + ", dates='" + dates + "', status=" + status + "}";
    }
}
