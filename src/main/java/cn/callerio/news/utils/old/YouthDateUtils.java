package cn.callerio.news.utils.old;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the feed and the daily counters.
 */
public final class YouthDateUtils {

    /** Timestamps below this are in seconds (before year 2286 in ms terms). */
    private static final long SECONDS_LIMIT = 10_000_000_000L;

    private YouthDateUtils() {
    }

    /** A server time in seconds or ms, as ms. */
    public static long getHotTime(long time) {
        return time > 0 && time < SECONDS_LIMIT ? time * 1000L : time;
    }

    /** Today as "yyyy-MM-dd". */
    public static String getTodayDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Calendar days from {@code startMillis} to {@code endMillis} (negative when end is earlier). */
    public static int differentDays(long startMillis, long endMillis) {
        // Rounded, so a day shortened by a clock shift still counts as one.
        return (int) Math.round((startOfDay(endMillis) - startOfDay(startMillis)) / (24d * 60 * 60 * 1000));
    }

    /** Two digits: 5 gives "05", 12 gives "12". */
    public static String unitFormat(int value) {
        return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
