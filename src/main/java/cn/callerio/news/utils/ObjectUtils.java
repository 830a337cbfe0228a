package cn.callerio.news.utils;

public final class ObjectUtils {

    private ObjectUtils() {
    }

    /** The text itself, or "" for null. */
    public static String nullStrToEmpty(String text) {
        return text == null ? "" : text;
    }
}
