/*
 * Measures and empties the app's cache folders without blocking the main thread. Both public
 * methods wrap their work in a callable, so nothing runs until they are subscribed to; the work
 * then runs on the IO scheduler and the result is delivered on the main thread. Both go through
 * cacheDirs for the internal and external cache folders. Sizing walks these folders recursively
 * and adds up file lengths, and formatSize turns the total into text. Clearing also empties
 * Glide's disk cache, then deletes the contents of both folders but keeps the folders themselves.
 */
package cn.callerio.news.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

import cn.callerio.news.MyApp;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Size and clearing of the app's caches (internal and external cache folders, image cache
 * included). Work runs on an IO thread; results arrive on the main thread.
 */
public final class YouthCacheUtils {

    private YouthCacheUtils() {
    }

    /** The cache size as text, e.g. "0K", "512.0K", "12.3M". */
    public static Observable<String> getAppCacheSize() {
        return Observable.fromCallable(() -> formatSize(cacheSize()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Deletes everything in the caches; emits true when done. */
    public static Observable<Object> clearAppCache() {
        return Observable.fromCallable(() -> {
            Context context = MyApp.getAppContext();
            // Glide's clearDiskCache blocks and must not run on the main thread; the IO scheduler
            // covers that.
            Glide.get(context).clearDiskCache();
            for (File dir : cacheDirs()) {
                deleteChildren(dir);
            }
            return (Object) Boolean.TRUE;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static File[] cacheDirs() {
        Context context = MyApp.getAppContext();
        // getExternalCacheDir returns null when external storage is unavailable; sizeOf and
        // deleteChildren return early for null.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    private static long cacheSize() {
        long size = 0L;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        return size;
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        // listFiles gives null on an I/O error, which counts as zero bytes here.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        // Deletion goes bottom-up, because File.delete fails on a folder that is not empty; failed
        // deletes are ignored.
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            //noinspection ResultOfMethodCallIgnored
            child.delete();
        }
    }

    /**
     * For example, 512 bytes gives 0.5 and "0.5K", and 5,242,880 bytes gives 5120 KB, then 5.0 MB
     * and "5.0M".
     */
    static String formatSize(long bytes) {
        if (bytes < 1024L) {
            return bytes == 0L ? "0K" : String.format(Locale.CHINA, "%.1fK", bytes / 1024f);
        }
        double kb = bytes / 1024d;
        if (kb < 1024d) {
            return String.format(Locale.CHINA, "%.1fK", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024d) {
            return String.format(Locale.CHINA, "%.1fM", mb);
        }
        return String.format(Locale.CHINA, "%.2fG", mb / 1024d);
    }
}
