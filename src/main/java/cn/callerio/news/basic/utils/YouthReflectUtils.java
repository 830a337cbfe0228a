/*
 * Returns utilcode's ReflectUtils wrapper for the object, so callers chain field reads through
 * this class alone.
 */
package cn.callerio.news.basic.utils;

import com.blankj.utilcode.util.ReflectUtils;

/**
 * Reflective field access (utilcode's ReflectUtils): reflect(obj).field("name").get().
 */
public final class YouthReflectUtils {

    private YouthReflectUtils() {
    }

    public static ReflectUtils reflect(Object object) {
        return ReflectUtils.reflect(object);
    }
}
