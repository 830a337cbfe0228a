/*
 * Filters out rapid repeat clicks: onClick forwards to the subclass's onSafeClick only when more
 * than 800 ms of elapsed realtime have passed since the last forwarded click. Every click,
 * forwarded or not, is still reported to the analytics click tracker.
 */
package com.meltara.speech.v0;

import android.os.SystemClock;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 防抖动式的点击监听
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * Elapsed-realtime milliseconds of the last forwarded click, starting at 0.
     */
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long current = SystemClock.elapsedRealtime();
        if (current - lastClickTime > 800) {
            onSafeClick(v);
            // The time is read again after onSafeClick returns, so the 800 ms window starts when
            // the handler finishes, not when the click arrived.
            lastClickTime = SystemClock.elapsedRealtime();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public abstract void onSafeClick(View v);

}
