/*
 * Debounced click handler for the app-permission screen that calls the activity's onBackPressed,
 * so the click is handled the same way as the back key.
 */
package com.meltara.speech.click;

import android.view.View;

import com.meltara.speech.v0.DebouncedClickListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceAppPermissionActivity;

public class BackClickListener extends DebouncedClickListener {
    public final SpeechVoiceAppPermissionActivity activity;

    public BackClickListener(SpeechVoiceAppPermissionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSafeClick(View v) {
        activity.onBackPressed();
    }
}
