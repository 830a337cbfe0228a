package cn.callerio.news.basic.utils;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Display notch checks.
 */
public final class YouthNotchUtils {

    /** vivo's feature flag for a notch. */
    private static final int VIVO_NOTCH = 0x00000020;

    private YouthNotchUtils() {
    }

    /** Whether a vivo phone reports a notch (false on other phones). */
    public static boolean hasNotchAtVIVO(Context context) {
        try {
            Class<?> feature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method method = feature.getMethod("isFeatureSupport", int.class);
            return (boolean) method.invoke(feature, VIVO_NOTCH);
        } catch (Exception e) {
            return false;
        }
    }
}
