package cn.callerio.news.basic.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

/**
 * The app's running activities.
 */
public final class YouthAppUtils {

    private YouthAppUtils() {
    }

    /** The activity in front, null when none is running. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /** Running activities, the front one first. */
    public static List<Activity> getActivityList() {
        return ActivityUtils.getActivityList();
    }
}
