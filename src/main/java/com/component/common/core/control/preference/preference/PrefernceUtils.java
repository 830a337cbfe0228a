/*
 * Wraps one private SharedPreferences file behind static getters and setters, fetching it from the
 * application on every call. The int overloads turn an id into its text key through key() and then
 * share the text-key path. Writes go through apply(), so they reach memory at once and disk later
 * without blocking the caller.
 */
package com.component.common.core.control.preference.preference;

import android.content.Context;
import android.content.SharedPreferences;

import cn.callerio.news.basic.application.BaseApplication;

/**
 * The app's general settings, kept in one SharedPreferences file. Settings are named either by a
 * number (stored as "key_<number>") or by a text key.
 */
public final class PrefernceUtils {

    private static final String FILE_NAME = "youth_preference";

    private PrefernceUtils() {
    }

    private static SharedPreferences preferences() {
        // The platform returns the same SharedPreferences instance for a given file name, so
        // fetching it on each call does not create separate copies.
        return BaseApplication.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String key(int id) {
        // Example: id 7 becomes "key_7", so setString(7, v) and setString("key_7", v) write the
        // same entry.
        return "key_" + id;
    }

    public static boolean isContains(int id) {
        return preferences().contains(key(id));
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    public static String getString(int id) {
        return getString(key(id), null);
    }

    public static String getString(int id, String defaultValue) {
        return getString(key(id), defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void setString(int id, String value) {
        setString(key(id), value);
    }

    public static void setString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static long getLong(int id) {
        return getLong(key(id));
    }

    public static long getLong(String key) {
        // A missing entry reads as 0, the same as a stored 0; for numbered keys, isContains tells
        // the two apart.
        return preferences().getLong(key, 0L);
    }

    public static void setLong(int id, long value) {
        setLong(key(id), value);
    }

    public static void setLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static int getInt(int id, int defaultValue) {
        return preferences().getInt(key(id), defaultValue);
    }

    public static void setInt(int id, int value) {
        preferences().edit().putInt(key(id), value).apply();
    }

    public static boolean getBoolean(int id, boolean defaultValue) {
        return preferences().getBoolean(key(id), defaultValue);
    }

    public static void setBoolean(int id, boolean value) {
        preferences().edit().putBoolean(key(id), value).apply();
    }
}
