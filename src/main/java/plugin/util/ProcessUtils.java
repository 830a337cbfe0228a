/*
 * Reads the current process name from /proc/self/cmdline, logging and returning null on any
 * failure.
 */
package plugin.util;

import com.qihoo360.replugin.helper.LogRelease;
import com.qihoo360.replugin.utils.CloseableUtils;

import java.io.FileInputStream;

public final class ProcessUtils {

    private static final String TAG = "Plugin.SysUtils";

    /**
     * 获取运行时的进程名
     *
     * @return 进程名
     */
    public static String getProcessName() {
        FileInputStream in = null;
        try {
            final String cmdline = "/proc/self/cmdline";
            in = new FileInputStream(cmdline);
            byte[] buffer = new byte[256];
            int len = 0;
            int b;
            // cmdline separates arguments with NUL bytes, so reading stops at the first 0 (or at
            // end of file, -1) and keeps only the process name; names longer than 256 bytes are
            // cut off.
            while ((b = in.read()) > 0 && len < buffer.length) {
                buffer[len++] = (byte) b;
            }
            if (len > 0) {
                return new String(buffer, 0, len, "UTF-8");
            }
        } catch (Throwable e) {
            LogRelease.e(TAG, e.getMessage(), e);
        } finally {
            CloseableUtils.closeQuietly(in);
        }
        return null;
    }

}
