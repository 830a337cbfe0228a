// Stand-in for the JD (JZT) ad SDK: random id helper.
package com.jd.ad.sdk.fdt.utils;

import java.util.UUID;

public final class UUIDUtils {
    private UUIDUtils() {}

    public static String uuid() { return UUID.randomUUID().toString(); }
}
