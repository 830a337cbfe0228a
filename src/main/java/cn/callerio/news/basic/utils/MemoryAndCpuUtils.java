/*
 * Reads device totals from system services and formats each as gigabytes with two decimals through
 * formatGb; a source that can't be read gives an empty string instead.
 */
package cn.callerio.news.basic.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

import cn.callerio.news.basic.application.BaseApplication;

/**
 * Device storage and memory totals, as text like "3.82GB".
 */
public final class MemoryAndCpuUtils {

    private MemoryAndCpuUtils() {
    }

    public static String getTotalSdCardSize() {
        try {
            // Measures the partition that holds the app's data directory, and returns its total
            // size rather than its free space.
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return formatGb(stat.getTotalBytes());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getTotalMemorySize() {
        ActivityManager manager = (ActivityManager) BaseApplication.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        return formatGb(info.totalMem);
    }

    private static String formatGb(long bytes) {
        // Divides by 1024³ and uses Locale.US so the decimal mark is always a dot; 4,102,029,312
        // bytes gives 3.82GB.
        return String.format(Locale.US, "%.2fGB", bytes / (1024f * 1024f * 1024f));
    }
}
