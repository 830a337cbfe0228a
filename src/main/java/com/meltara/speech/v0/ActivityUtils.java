package com.meltara.speech.v0;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** True in a process of the app other than its main one. */
    public static boolean isRemoteProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.processName != null && !info.processName.equals(context.getPackageName());
            }
        }
        return false;
    }

    /** A page in the remote process must take the media's listener through the binder. */
    public static boolean shouldAttach(Activity activity) {
        return isRemoteProcess(activity);
    }
}
