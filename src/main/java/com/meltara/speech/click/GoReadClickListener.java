package com.meltara.speech.click;

import android.view.View;

import com.meltara.speech.v0.DebouncedClickListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperLandingActivity;

import report.EventTracker;

/**
 * "Go read": tells the server the reading starts, which then opens what is to be read.
 */
public class GoReadClickListener extends DebouncedClickListener {

    public final SpeechVoiceReadPaperLandingActivity activity;

    public GoReadClickListener(SpeechVoiceReadPaperLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSafeClick(View v) {
        EventTracker.track("read_paper_go_read_click");
        activity.submitGoRead();
    }
}
