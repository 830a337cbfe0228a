/*
 * Handles a tap on a download notification using the intent extras packageName,
 * extra_report_depend and notifyId. It always tracks a notification_click event. Only when the
 * package is installed does it launch the app and cancel that notification.
 */
package com.meltara.speech.voicereadsdk.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meltara.speech.v0.AppLauncher;
import com.meltara.speech.v0.InstallChecker;
import com.meltara.speech.voicereadsdk.bean.ReportDependData;

import java.util.Collections;

import report.EventTracker;

/**
 * A tap on a download notification: opens the app when it is installed and tracks the tap.
 */
public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getStringExtra("packageName");
        ReportDependData data = intent.getParcelableExtra("extra_report_depend");
        EventTracker.track(data, "notification_click", Collections.singletonMap("packageName", packageName));
        // If the app is not installed, nothing is opened and the notification stays, so it can be
        // tapped again later.
        if (!TextUtils.isEmpty(packageName) && InstallChecker.isInstalled(context, packageName)) {
            AppLauncher.launch(context, packageName);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // notifyId defaults to 0 when the extra is missing.
                manager.cancel(intent.getIntExtra("notifyId", 0));
            }
        }
    }
}
