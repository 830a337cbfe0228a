package video.util;

/**
 * Products stay within long range. The 364-day value is 31,449,600,000 ms, which exceeds int.
 */
public class TimeConstants {

    /**
     * MILLIS_PER_SECOND
     */
    public static final long MILLIS_PER_SECOND = 1_000L;

    /**
     * MILLIS_PER_MINUTE
     */
    public static final long MILLIS_PER_MINUTE = 60_000L;

    /**
     * MILLIS_PER_HOUR
     */
    public static final long MILLIS_PER_HOUR = 60_000L * 60;

    /**
     * MILLIS_PER_DAY
     */
    public static final long MILLIS_PER_DAY = 60_000L * 60 * 24;

    /**
     * MILLIS_PER_364_DAYS
     */
    public static final long MILLIS_PER_364_DAYS = 60_000L * 60 * 24 * 364;

    /**
     * EIGHT_HOURS_MILLIS
     */
    public static final long EIGHT_HOURS_MILLIS = 60_000L * 60 * 8;

    /**
     * DEFAULT_LIMIT
     */
    public static final int DEFAULT_LIMIT = 200;

    /**
     * DATE_PATTERN for Date Formatter
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * DATE_PATTERN_MD_CN for Date Formatter
     */
    public static final String DATE_PATTERN_MD_CN = "M月dd日";

    /**
     * DATE_PATTERN_YMD_CN for Date Formatter
     */
    public static final String DATE_PATTERN_YMD_CN = "yyyy年M月dd日";

    /**
     * DATETIME_PATTERN_24H for Date Formatter
     */
    public static final String DATETIME_PATTERN_24H = "yyyy-MM-dd kk:mm:ss";

    /**
     * DATETIME_PATTERN_12H for Date Formatter
     */
    public static final String DATETIME_PATTERN_12H = "yyyy-MM-dd hh:mm:ss";

    /**
     * SHORT_DATETIME_PATTERN_CN for Date Formatter
     */
    public static final String SHORT_DATETIME_PATTERN_CN = "M月dd日 kk:mm";

    /**
     * LONG_DATETIME_PATTERN_CN for Date Formatter
     */
    public static final String LONG_DATETIME_PATTERN_CN = "yyyy年M月dd日 kk:mm";

    /**
     * Holds constants only and is never instantiated.
     */
    private TimeConstants() {
    }
}
