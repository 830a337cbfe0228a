package com.meltara.speech.voicereadsdk.component;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * Text helpers the landing pages' scripts call through the bridge.
 */
public final class SaFormater {

    private SaFormater() {
    }

    /** Pairs sorted by name as a query string, e.g. {b:2, a:1} gives "a=1&b=2". */
    public static String toSortedQuery(Map<String, String> pairs) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(pairs).entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    /** Lower-case hex MD5 of the text. */
    public static String md5Hex(String source) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            builder.append(String.format("%02x", b & 0xFF));
        }
        return builder.toString();
    }

    /** Pads base64 text with '=' to a whole number of blocks. */
    public static String padBase64(String base64) {
        StringBuilder builder = new StringBuilder(base64.trim());
        while (builder.length() % 4 != 0) {
            builder.append('=');
        }
        return builder.toString();
    }
}
