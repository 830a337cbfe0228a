package com.meltara.speech.click;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExternalActivity;

/**
 * After the reward count-up the experience page comes alive: task and swipe areas appear, and
 * the auto-trigger and close countdowns start.
 */
public class RewardCountAnimatorListener extends AnimatorListenerAdapter {

    public final SpeechVoiceMultipleRewardExternalActivity activity;

    public RewardCountAnimatorListener(SpeechVoiceMultipleRewardExternalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.taskInfoLayout.animate().alpha(1f).setDuration(300L).start();
        activity.swipeLayout.animate().alpha(1f).setDuration(300L).start();
        SpeechVoiceMultipleRewardExternalActivity.setAutoTriggerEnabled(activity, true);
        activity.startAutoTrigger();
        activity.showCloseCountDown();
    }
}
