/*
 * Base activity that registers each instance in a shared activity stack from creation to
 * destruction, fills in shared ad-manager state when it is unset, and carries event-report data
 * across state save and restore. It also holds a loading dialog and a queue of tasks that run at
 * the next start, while started tracks whether the page is between onStart and onStop.
 */
package com.meltara.speech.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.meltara.speech.ipc.AdvertiseHelper;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.ActivityUtils;

import dialog.LoadingDialog2;

import report.EventTracker;

import voice.ad.VoiceAdManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseActivity2 extends Activity {

    /**
     * Created lazily by showDialog or dismissDialog, so both act on the same instance.
     */
    public LoadingDialog2 dialog;

    /**
     * Starts true, set false in onStop and back to true in onStart.
     */
    public boolean started = true;

    public List<Runnable> pendingTasks = new ArrayList<>();
    
    public void dismissDialog(){
        if (dialog == null) {
            dialog = new LoadingDialog2(this);
        }
        dialog.dismiss();
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new LoadingDialog2(this);
        }
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoiceAdManager manager = VoiceAdManager.InstanceHolder.instance;
        Context applicationContext = getApplicationContext();
        // Only the first activity to get here sets this, and it stores the application context, so
        // the singleton keeps no reference to this activity.
        if (manager.context == null) {
            manager.context = applicationContext;
        }
        // On API 26 the requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ActivityStack.InstanceHolder.instance.activities.push(this);
        // A listener is created only while manager.listener is still null and shouldAttach accepts
        // this activity.
        if (ActivityUtils.shouldAttach(this) && manager.listener == null) {
            manager.listener = AdvertiseHelper.InstanceHolder.instance.createListener();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.InstanceHolder.instance.activities.remove(this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        EventTracker tracker = EventTracker.InstanceHolder.instance;
        // A value still held in memory wins; after the process is recreated the singleton field is
        // null and the saved one is used.
        if (tracker.dependData == null) {
            tracker.dependData = savedInstanceState.getParcelable("STATE_EVENT_REPORT_DEPEND_DATA");
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("STATE_EVENT_REPORT_DEPEND_DATA", EventTracker.InstanceHolder.instance.dependData);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.started = true;
        // 执行页面不可见期间挂起的任务
        Iterator<Runnable> iterator = pendingTasks.iterator();
        while (iterator.hasNext()) {
            Runnable runnable = iterator.next();
            // Removed before running, so a task that throws is not run again at the next start.
            iterator.remove();
            runnable.run();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        this.started = false;
    }
}
