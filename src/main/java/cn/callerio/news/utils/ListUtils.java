/*
 * Null-tolerant emptiness check: a null collection counts as empty.
 */
package cn.callerio.news.utils;

import java.util.Collection;

public final class ListUtils {

    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
