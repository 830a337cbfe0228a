/*
 * Checks whether notifications are allowed and opens the system page where the user can change
 * that.
 */
package cn.callerio.news.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public final class AppUtil {

    private AppUtil() {
    }

    /** Whether the user lets this app post notifications. */
    public static boolean isNotificationPermissionOpen(Context context) {
        // A null context gives false.
        return context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the notification settings of this app (or its app page on old systems). */
    public static void openNotificationSetting(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent;
        // From API 26 on there is a settings page for each app's notifications. Older systems get
        // the app details page, reached through a package: URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", activity.getPackageName(), null));
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the intent, a toast tells the user to go to settings by hand.
            ToastUtils.showToast("打开设置失败，请手动前往设置");
        }
    }
}
