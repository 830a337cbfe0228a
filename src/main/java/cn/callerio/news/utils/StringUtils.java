package cn.callerio.news.utils;

import android.text.Spanned;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Text helpers: html to styled text, emptiness checks, money and time formats.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** Styled text from html (hands on to the basic StringUtils); null gives an empty text. */
    public static Spanned fromHtml(String html) {
        return cn.callerio.news.basic.utils.StringUtils.fromHtml(html);
    }

    /** Like {@link #fromHtml}, but a text that cannot be parsed is shown as it is. */
    public static CharSequence fromHtmlSafe(String html) {
        return cn.callerio.news.basic.utils.StringUtils.fromHtmlSafe(html);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0 || "null".contentEquals(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /** Yuan with at most two decimals and no trailing zeros: 0.3 gives "0.3", 12.0 gives "12". */
    public static String getMoneyStr(float money) {
        BigDecimal value = new BigDecimal(Float.toString(money)).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal stripped = value.stripTrailingZeros();
        if (stripped.scale() < 0) {
            stripped = stripped.setScale(0);
        }
        return stripped.toPlainString();
    }

    /** A count-down text: "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String formatTime(long millis) {
        long totalSeconds = Math.max(0L, millis) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minutes, seconds);
    }
}
