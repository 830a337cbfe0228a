package cn.callerio.news.utils.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The unread count on the app's launcher icon (the Huawei/Honor launcher's badge provider).
 */
public final class BadgeUtil {

    private static final Uri HUAWEI_BADGE_URI = Uri.parse("content://com.huawei.android.launcher.settings/badge/");

    private BadgeUtil() {
    }

    /**
     * Shows {@code num} on the icon; 0 removes the badge.
     *
     * @return whether the launcher took the count
     */
    public static boolean setBadgeNum(Context context, int num) {
        if (context == null) {
            return false;
        }
        ComponentName launcher = launcherComponent(context);
        if (launcher == null) {
            return false;
        }
        Bundle extras = new Bundle();
        extras.putString("package", context.getPackageName());
        extras.putString("class", launcher.getClassName());
        extras.putInt("badgenumber", Math.max(0, num));
        try {
            context.getContentResolver().call(HUAWEI_BADGE_URI, "change_badge", null, extras);
            return true;
        } catch (Exception e) {
            // not a launcher with badges
            return false;
        }
    }

    public static boolean resetBadgeNum(Context context) {
        return setBadgeNum(context, 0);
    }

    private static ComponentName launcherComponent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null ? null : intent.getComponent();
    }
}
