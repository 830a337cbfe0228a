package cn.callerio.news.utils.badge;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Which phone maker's system this is (launcher badges differ by maker).
 */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    public static boolean isBrandHuaWei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isBrandHonor() {
        return "honor".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Whether the system is EMUI or HarmonyOS (both keep the Huawei launcher badge). */
    public static boolean isEmuiOrOhosVersion() {
        return !TextUtils.isEmpty(systemProperty("ro.build.version.emui"))
                || !TextUtils.isEmpty(systemProperty("hw_sc.build.platform.version"));
    }

    private static String systemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
