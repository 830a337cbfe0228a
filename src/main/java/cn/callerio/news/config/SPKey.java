package cn.callerio.news.config;

import cn.callerio.news.utils.SP2Util;

/**
 * Small stored markers of the app: first open time, login count, shown prompts.
 */
public final class SPKey {

    private static final String OPEN_TIME = "app_open_time";
    private static final String LOGIN_COUNT = "LOGIN_COUNT";
    private static final String SHOWED_PREFIX = "showed_";

    /**
     * Notification switch state sent with the task list: "0" off, "1" just turned on, "2" on.
     */
    public static String NOTIFICATION_TYPE = "0";

    private SPKey() {
    }

    /** Records the first open of the app; later opens keep the first time. */
    public static void setOpenTime() {
        if (SP2Util.getLong(OPEN_TIME, 0L) == 0L) {
            SP2Util.putLong(OPEN_TIME, System.currentTimeMillis());
        }
    }

    /** The first open time in ms, or 0 before setOpenTime. */
    public static long getOpenTime() {
        return SP2Util.getLong(OPEN_TIME, 0L);
    }

    /** Counts successful logins; 0 until the first login finishes. */
    public static void addLoginCount() {
        SP2Util.putInt(LOGIN_COUNT, SP2Util.getInt(LOGIN_COUNT, 0) + 1);
    }

    /**
     * Whether the prompt was shown before; the first call answers false and marks it shown.
     */
    public static boolean isShowed(String key) {
        String spKey = SHOWED_PREFIX + key;
        boolean showed = SP2Util.getBoolean(spKey, false);
        if (!showed) {
            SP2Util.putBoolean(spKey, true);
        }
        return showed;
    }
}
