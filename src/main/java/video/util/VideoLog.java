/*
 * Gates output to Android's Log under one fixed tag by a bitmask of enabled levels, formatting
 * each message as the sub-tag in angle brackets followed by the text. Each logX method tests the
 * bit at its own FLAG_ index; trace and perf go out at info priority, and logStackTrace is gated
 * by the debug bit. The mask is a shared mutable static, changed through setFlagBit.
 */
package video.util;

import android.util.Log;

public class VideoLog {
    private static final String TAG = "TTVideoLog";
    public static final String LOG_FORMAT = "<%s>%s";

    public static final int FLAG_VERBOSE = 0;
    public static final int FLAG_DEBUG = 1;
    public static final int FLAG_INFO = 2;
    public static final int FLAG_TRACE = 3;
    public static final int FLAG_PERF = 4;
    public static final int FLAG_WARN = 5;
    public static final int FLAG_ERROR = 6;

    /**
     * Default 0b01110000 sets bits 4, 5 and 6, so only perf, warn and error are enabled; verbose,
     * debug, info and trace are off.
     */
    public static int enabledLevels = 0b01110000;

    public static final void setFlagBit(int flag, int bit) {
        // Clears the bit at position flag, then ORs in bit shifted there; bit must be 0 or 1,
        // since e.g. bit 2 with flag 4 would set bit 5 too.
        enabledLevels = (bit << flag) | (enabledLevels & ~(1 << flag));
    }

    public static final void logInfo(String subTag, String msg) {
        if (((enabledLevels >> FLAG_INFO) & 0b01) == 1) {
            Log.i(TAG, String.format(LOG_FORMAT, subTag, msg));
        }
    }

    public static final void logVerbose(String subTag, String msg) {
        if (((enabledLevels >> FLAG_VERBOSE) & 0b01) == 1) {
            Log.v(TAG, String.format(LOG_FORMAT, subTag, msg));
        }
    }

    public static void logVerboseWithThrowable(String subTag, String msg, Throwable tr) {
        if (((enabledLevels >> FLAG_VERBOSE) & 0b01) == 1) {
            Log.v(TAG, String.format(LOG_FORMAT, subTag, msg), tr);
        }
    }

    public static final void logDebug(String subTag, String msg) {
        if (((enabledLevels >> FLAG_DEBUG) & 0b01) == 1) {
            Log.d(TAG, String.format(LOG_FORMAT, subTag, msg));
        }
    }

    public static void logDebugWithThrowable(String subTag, String msg, Throwable tr) {
        if (((enabledLevels >> FLAG_DEBUG) & 0b01) == 1) {
            Log.d(TAG, String.format(LOG_FORMAT, subTag, msg), tr);
        }
    }

    public static void logStackTrace(Throwable tr) {
        if (((enabledLevels >> FLAG_DEBUG) & 0b01) == 1) {
            tr.printStackTrace();
        }
    }

    public static final void logWarn(String subTag, String msg) {
        if (((enabledLevels >> FLAG_WARN) & 0b01) == 1) {
            Log.w(TAG, String.format(LOG_FORMAT, subTag, msg));
        }
    }

    public static final void logTrace(String subTag, String msg) {
        if (((enabledLevels >> FLAG_TRACE) & 0b01) == 1) {
            Log.i(TAG, String.format(LOG_FORMAT, subTag, msg));
        }
    }

    public static final void logPerf(String subTag, String msg) {
        if (((enabledLevels >> FLAG_PERF) & 0b01) == 1) {
            Log.i(TAG, String.format(LOG_FORMAT, subTag, msg));
        }
    }

    public static void logError(String subTag, String msg) {
        if (((enabledLevels >> FLAG_ERROR) & 0b01) == 1) {
            Log.e(TAG, String.format(LOG_FORMAT, subTag, msg));
        }
    }
}
