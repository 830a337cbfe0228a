/*
 * AppCompat counterpart of the plain base activity: it pushes itself onto the shared activity
 * stack in onCreate and removes itself in onDestroy, seeds the ad manager's context and listener
 * when they are unset, and saves event-report depend data to the bundle, restoring it only if the
 * tracker has none. Tasks in pendingTasks run once at the next onStart.
 */
package com.meltara.speech.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meltara.speech.ipc.AdvertiseHelper;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.ActivityUtils;

import report.EventTracker;

import voice.ad.VoiceAdManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通用基类，处理初始化、固定竖屏、页面栈登记以及上报依赖数据的保存与恢复
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Callers add work here while the page is hidden; each task is removed before it runs, so it
     * runs once even if it throws.
     */
    public List<Runnable> pendingTasks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VoiceAdManager manager = VoiceAdManager.InstanceHolder.instance;
        Context applicationContext = getApplicationContext();
        if (manager.context == null) {
            manager.context = applicationContext;
        }
        // Skipped on API 26, where the orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            //固定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        ActivityStack.InstanceHolder.instance.activities.push(this);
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
        if (tracker.dependData == null) {
            // Reads back what onSaveInstanceState stored under the same key, so the two keys must
            // stay identical.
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
    public void onStart() {
        super.onStart();
        // 执行页面不可见期间挂起的任务
        Iterator<Runnable> iterator = pendingTasks.iterator();
        while (iterator.hasNext()) {
            Runnable runnable = iterator.next();
            iterator.remove();
            runnable.run();
        }
    }

    @Override
    public void onStop() {
        // Unlike the plain base class, no visibility flag is kept, so nothing here marks the page
        // as stopped.
        super.onStop();
    }
}
