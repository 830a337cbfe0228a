/*
 * On a debounced click on the app-permission screen, starts the ad's download through a
 * DownloadStateManager created from the ad's id, log id and package name, then closes the screen.
 */
package com.meltara.speech.click;

import android.view.View;

import com.meltara.speech.v0.DebouncedClickListener;
import com.meltara.speech.v0.DownloadStateManager;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceAppPermissionActivity;

public class AppPermissionClickListener extends DebouncedClickListener {
    public final SpeechVoiceAppPermissionActivity activity;

    public AppPermissionClickListener(SpeechVoiceAppPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        DownloadStateManager.create(activity, activity.adDetail.adId, activity.adDetail.logId, activity.adDetail.packageName).startDownload(activity.adDetail, false);
        activity.finish();
    }
}
