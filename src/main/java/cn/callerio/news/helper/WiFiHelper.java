package cn.callerio.news.helper;

import android.text.TextUtils;

/**
 * Detects a network proxy (as used to capture the app's traffic).
 */
public final class WiFiHelper {

    private WiFiHelper() {
    }

    /** Whether the connection goes through an HTTP(S) proxy. */
    public static boolean checkWiFiProxyState() {
        return hasProxy(System.getProperty("http.proxyHost"), System.getProperty("http.proxyPort"))
                || hasProxy(System.getProperty("https.proxyHost"), System.getProperty("https.proxyPort"));
    }

    private static boolean hasProxy(String host, String port) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        try {
            return port == null || Integer.parseInt(port) != -1;
        } catch (NumberFormatException e) {
            return true;
        }
    }
}
