/*
 * Turns a string into the lower-case hex MD5 of its UTF-8 bytes, 32 characters long.
 */
package com.meltara.speech.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    private HashUtils() {
    }

    /** Lower-case hex MD5, e.g. for a file name made from an address. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xFF keeps negative bytes from sign-extending, so a byte of -1
                // becomes "ff".
                builder.append(String.format("%02x", b & 0xFF));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // The fallback is String.hashCode in decimal, which differs in form and length from
            // the hex digest.
            return String.valueOf(text.hashCode());
        }
    }
}
