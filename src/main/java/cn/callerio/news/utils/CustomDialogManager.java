/*
 * Shows a dialog telling the user that their daily coins were doubled, with both amounts in red.
 */
package cn.callerio.news.utils;

import android.app.Activity;
import android.app.AlertDialog;

public final class CustomDialogManager {

    private CustomDialogManager() {
    }

    /** Tells that this week's coins were doubled: from {@code dayScore} to {@code doubleScore}. */
    public static void showWeekCoinDoubleDialog(Activity activity, String dayScore, String doubleScore) {
        // A dialog cannot be shown on a window that is being torn down.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Both scores go into the HTML text as given.
        new AlertDialog.Builder(activity)
                .setTitle("翻倍成功")
                .setMessage(StringUtils.fromHtmlSafe("每日青豆由<font color='#FF4D3F'>" + dayScore
                        + "</font>翻倍至<font color='#FF4D3F'>" + doubleScore + "</font>"))
                .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
