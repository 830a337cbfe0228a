/*
 * Reflects a download's state on a TextView: progress shows as "N%", and completion or reset
 * restores the original label. The first progress update also cancels any attention animation on
 * the button. Clicking the view passes the context, downloader, page result and ad to
 * PageJumper.jump and reports the click to analytics.
 */
package com.meltara.speech.v0;

import android.content.Context;
import android.widget.TextView;

import animation.AnimHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.meltara.speech.voicereadsdk.bean.resp.OverPageResult;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

public class ProgressTextBinder implements DownloadStateManager.Callback {

    /**
     * Label restored by onComplete and onReset.
     */
    public String text;
    public TextView progressView;

    public AnimHelper.AnimHolder animator;
    public final DownloadStateManager downloader;

    public ProgressTextBinder(final Context context, TextView progressView, final DownloadStateManager downloader, String text, final OverPageResult result, final SingleAdDetailResult ad, AnimHelper.AnimHolder animator) {
        this.progressView = progressView;
        this.downloader = downloader;
        this.text = text;
        this.animator = animator;

        progressView.setOnClickListener(v -> {
            PageJumper.jump(context, downloader, result, ad);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void onProgress(int progress) {
        progressView.setText(progress + "%");

        if (animator != null) {
            animator.cancel();
            // Cleared after cancelling, so the animation is cancelled only once and later progress
            // updates skip it.
            animator = null;
        }
    }

    @Override
    public void onComplete(final String apkPath) {
        progressView.setText(text);
    }

    @Override
    public void onReset() {
        progressView.setText(text);
    }

    @Override
    public void onStart() {
    }

}
