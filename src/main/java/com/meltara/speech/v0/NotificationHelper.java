/*
 * Manages download-progress notifications for ad apps. Static maps keyed by a notify id, the hash
 * of package name plus log id, hold each notification's builder, title and last progress.
 * updateProgress reads the shared notificationManager and context, so these must be set before it
 * runs. buildNotifyIntent builds the broadcast PendingIntent to NotificationBroadcastReceiver that
 * carries the ad's report data and ids, with analytics hooks around its creation.
 */
package com.meltara.speech.v0;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.meltara.speech.voicereadsdk.bean.ReportDependData;
import com.meltara.speech.voicereadsdk.receiver.NotificationBroadcastReceiver;

import java.util.HashMap;

public class NotificationHelper {

    /**
     * Builder per notify id; updateProgress returns early for an id with no builder here.
     */
    public static HashMap<Integer, NotificationCompat.Builder> builders = new HashMap<>();
    public static HashMap<Integer, String> titles = new HashMap<>();
    /**
     * Last progress per notify id; the entry is removed at 100 so a later download with the same
     * id starts fresh.
     */
    public static HashMap<Integer, Integer> progressMap = new HashMap<>();
    public static NotificationManager notificationManager;
    public static Context context;

    public static PendingIntent buildNotifyIntent(ReportDependData reportDependData,
                                                  int notifyId,
                                                  Context context,
                                                  String appPkgName,
                                                  String advertiserLogId,
                                                  String slotId,
                                                  String directApkUrl) {
        Intent intent;

        // An explicit component means only NotificationBroadcastReceiver receives this intent; the
        // extras below are what it reads.
        intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.putExtra("MediaPackageName", context.getPackageName());
        intent.putExtra("extra_report_depend", reportDependData);
        intent.putExtra("", appPkgName);
        intent.putExtra("notifyId", notifyId);
        intent.putExtra("logId", advertiserLogId);
        intent.putExtra("tagId", slotId);
        intent.putExtra("packageName", directApkUrl);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code notifyId. On API 23 and above FLAG_IMMUTABLE is added, and Android 12
        // requires the mutability to be stated.
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The analytics hooks run before and after getBroadcast with the same arguments, so this
        // call order should be kept.
        PushAutoTrackHelper.hookIntentGetBroadcast(context, notifyId, intent, flag);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notifyId, intent, flag);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, notifyId, intent, flag);
        return pendingIntent;
    }

    public static void updateProgress(final String advertiserLogId, final String appPkgName, final int progress, int iconResId, int jumpIconResId) {
        // Concatenation means different pairs can share an id, e.g. ("ab","c") and ("a","bc").
        int notifyId = (appPkgName + advertiserLogId).hashCode();
        Integer cacheProgress = progressMap.get(notifyId);
        // Because && binds tighter than ||, this reads: (a cached value exists and differs) or
        // progress is 100. e.g. the first call with 30 only caches 0 and returns without
        // notifying; the next call with 30 differs from 0 and updates; a repeat of 30 returns. A
        // call with 100 always proceeds.
        if (cacheProgress != null && cacheProgress != progress || progress == 100) {
            progressMap.put(notifyId, progress);
            if (progress == 100) {
                progressMap.remove(notifyId);
            }
        } else {
            if (cacheProgress == null) {
                progressMap.put(notifyId, 0);
            }
            return;
        }

        final NotificationCompat.Builder builder = builders.get(notifyId);
        if (builder == null) return;

        builder.setProgress(100, progress, false);

        builder.setContentText(progress + "%");

        // At completion the subtext becomes the stored title, and the heading depends on whether
        // the package is already installed.
        if (progress == 100) {
            builder.setSubText(titles.get(notifyId) == null ? "" : titles.get(notifyId));
            boolean installed = context != null && InstallChecker.isInstalled(context, appPkgName);

            builder.setContentTitle(installed ? "安装完成，点我试玩" : "下载完成，点击安装");
        }

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The completion update is delayed 1000 ms; other
        // updates are posted with no delay.
        new Handler().postDelayed(() -> {
            Notification notification = builder.build();
            // Assigning instead of OR-ing replaces any flags the builder set with just the ongoing
            // flag.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            // 不响
            notification.sound = null;
            notificationManager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
        }, progress == 100 ? 1000 : 0);

    }

}
