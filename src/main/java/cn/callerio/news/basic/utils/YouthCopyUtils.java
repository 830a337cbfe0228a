/*
 * Places text on the system clipboard through the application context, so no activity is needed
 * and a missing clipboard service is skipped.
 */
package cn.callerio.news.basic.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.callerio.news.basic.application.BaseApplication;

/**
 * Clipboard writes.
 */
public final class YouthCopyUtils {

    private YouthCopyUtils() {
    }

    /** Puts plain text on the clipboard; null is ignored. */
    public static void copyText(CharSequence text) {
        if (text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text" is only the clip's label; the clip holds the given characters as plain text.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }
}
