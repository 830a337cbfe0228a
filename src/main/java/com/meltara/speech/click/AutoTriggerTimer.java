package com.meltara.speech.click;

import android.os.CountDownTimer;

import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExternalActivity;

import report.EventTracker;

/**
 * Counts down on the experience page and then starts the task for the user, unless they untick
 * the auto-play box first.
 */
public class AutoTriggerTimer extends CountDownTimer {

    public final SpeechVoiceMultipleRewardExternalActivity activity;
    public final String tip;

    public AutoTriggerTimer(SpeechVoiceMultipleRewardExternalActivity activity, long millisInFuture, long countDownInterval, String tip) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.tip = tip == null ? "" : tip;
    }

    /** With 3 s left, "${countdown}s后自动领奖" reads "3s后自动领奖". */
    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = (millisUntilFinished + 999) / 1000;
        activity.autoPlayText.setText(tip.contains("${countdown}") ? tip.replace("${countdown}", String.valueOf(seconds)) : tip + " " + seconds + "s");
    }

    @Override
    public void onFinish() {
        SpeechVoiceMultipleRewardExternalActivity.setAutoTriggerRequested(activity, true);
        activity.resetAutoTrigger();
        EventTracker.track("experience_cpd_auto_trigger");
        activity.performTask();
    }
}
