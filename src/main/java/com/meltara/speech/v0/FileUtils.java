/*
 * UTF-8 text file helpers that report failure through their return value instead of throwing.
 */
package com.meltara.speech.v0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class FileUtils {

    private FileUtils() {
    }

    /** Writes text, creating the folders; false when it cannot be written. */
    public static boolean write(File file, String text, boolean append) {
        File parent = file.getParentFile();
        // Fails only when the parent folder is missing and cannot be created.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The file's text, or "" when it cannot be read. */
    public static String read(File file) {
        // A missing path or a directory gives "" too, so callers cannot tell an empty file from an
        // unreadable one.
        if (!file.isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
