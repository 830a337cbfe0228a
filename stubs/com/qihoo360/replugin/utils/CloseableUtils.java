// Stand-in for RePlugin: closes a stream and swallows any error.
package com.qihoo360.replugin.utils;

import java.io.Closeable;

public class CloseableUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
