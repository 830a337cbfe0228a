// Stand-in for the Volcengine PlayerKit: log switch.
package com.bytedance.playerkit.utils;

public final class L {
    public static boolean ENABLE_LOG = false;

    private L() {}
}
