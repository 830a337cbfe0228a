/*
 * Saves and reads a phone identifier in files, and converts string lists to and from comma-joined
 * text. saveToStorages writes to external storage only when write permission is granted, and
 * always writes to the app's internal files directory; the two getters read back from those same
 * locations through FileUtils.
 */
package com.meltara.speech.v0;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileStorageUtils {

    private static final String PHONE_ID_STORAGE_FILENAME = "";

    /**
     * 存储到文件中
     */
    public static void saveToStorages(Context context, String phoneId) {
        // Without the permission the external copy is skipped, but the internal copy below is
        // still written, so getFilesDirPath can find a value that getExternalStoragePath cannot.
        if (PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            FileUtils.write(new File(path + File.separator + "", PHONE_ID_STORAGE_FILENAME), phoneId, false);
        }

        FileUtils.write(new File(context.getFilesDir(), PHONE_ID_STORAGE_FILENAME), phoneId, false);
    }

    /**
     * 从手机外部存储中获取 phoneId
     */
    public static String getExternalStoragePath() {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        return FileUtils.read(new File(path + File.separator + "", PHONE_ID_STORAGE_FILENAME));
    }

    /**
     * 从应用内部存储中获取 phoneId
     */
    public static String getFilesDirPath(Context context) {
        return FileUtils.read(new File(context.getFilesDir(), PHONE_ID_STORAGE_FILENAME));
    }

    public static String joinWithComma(List<String> list) {
        StringBuilder builder = new StringBuilder();
        // A comma goes only before items after the first, e.g. ["a","b"] gives "a,b", and an empty
        // list gives "".
        for (int i = 0; i < list.size(); i++) {
            builder.append(i == 0 ? "" : ",").append(list.get(i));
        }
        return builder.toString();
    }

    public static List<String> splitByComma(String joined) {
        List<String> list = new ArrayList<>();
        // Null or empty input yields an empty list rather than the single empty item split would
        // give; split also drops trailing empty tokens, so "a,b," gives [a, b].
        if (!TextUtils.isEmpty(joined)) {
            list.addAll(Arrays.asList(joined.split(",")));
        }
        return list;
    }

}
