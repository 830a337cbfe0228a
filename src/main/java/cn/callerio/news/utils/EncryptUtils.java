package cn.callerio.news.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests as lower-case hex texts, and the raw MD5 digest.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    /** MD5 of the UTF-8 bytes of {@code text}; null counts as "". */
    public static String getMD5(String text) {
        return digest("MD5", text);
    }

    /** The raw MD5 digest of the UTF-8 bytes of {@code text}; null counts as "". */
    public static byte[] getMD5ForByte(String text) {
        try {
            return MessageDigest.getInstance("MD5").digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** SHA-1 of the UTF-8 bytes of {@code text}. */
    public static String encryptToSHA(String text) {
        return digest("SHA-1", text);
    }

    /** A phone login password in the form the server keeps: the salted MD5 of its SHA-1. */
    public static String loginPassword(String password) {
        return getMD5(encryptToSHA(password) + "PASSWORD_SALT_PLACEHOLDER");
    }

    private static String digest(String algorithm, String text) {
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] bytes = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                builder.append(Character.forDigit((b >> 4) & 0xF, 16));
                builder.append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(algorithm + " is missing", e);
        }
    }
}
