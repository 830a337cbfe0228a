/*
 * Reads and writes single typed values in one private SharedPreferences file, reached through the
 * application context. A getter without a default returns an empty string, 0, 0L or false for a
 * missing key. Each write, removal or clear is queued with apply, so it returns before the file is
 * written, while later reads in the process already see the new value.
 */
package cn.callerio.news.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.callerio.news.MyApp;

/**
 * Plain key-value settings of the app, kept in one SharedPreferences file.
 */
public final class SP2Util {

    /**
     * Every method works on this one file, so renaming it leaves earlier stored values in the old
     * file, where none of these methods reads them.
     */
    private static final String FILE_NAME = "youth_sp2";

    private SP2Util() {
    }

    /**
     * The file is looked up on each call rather than cached here; the platform hands back one
     * shared instance per file name.
     */
    private static SharedPreferences sp() {
        return MyApp.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /** Removes every stored value (used when the app data is cleared). */
    public static void clear() {
        sp().edit().clear().apply();
    }
}
