/*
 * Turns trimmed server text into an int, long or float, giving 0 for null, empty or unparseable
 * text. The integer parsers try an exact parse first. If that fails, they parse the text as a
 * double and cast it, which truncates toward zero: "12.9" gives 12 and "-3.7" gives -3.
 */
package cn.callerio.news.helper;

import android.text.TextUtils;

/**
 * Number parsing of server texts; a missing or malformed text gives 0.
 */
public final class CtHelper {

    private CtHelper() {
    }

    public static int parseInt(String text) {
        // Blank text such as " " passes this check, trims to "", fails both parses and gives 0.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        String value = text.trim();
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            try {
                // The cast saturates: "3000000000" gives Integer.MAX_VALUE, and "NaN" gives 0.
                return (int) Double.parseDouble(value);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** Same as {@link #parseInt(String)}. */
    public static int parseInteger(String text) {
        return parseInt(text);
    }

    public static long parseLong(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0L;
        }
        String value = text.trim();
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(value);
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public static float parseFloat(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        try {
            // There is no fallback here, and "NaN" comes back as NaN, not 0.
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
