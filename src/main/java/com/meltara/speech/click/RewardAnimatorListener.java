/*
 * When the first reward animation ends, starts a second 800 ms animation that counts the reward
 * from 0 up to its count. Each frame is shown through RewardCountUpdateListener, and the end of
 * the count is handled by RewardCountAnimatorListener.
 */
package com.meltara.speech.click;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.meltara.speech.v0.FormatUtils;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExternalActivity;

public class RewardAnimatorListener extends AnimatorListenerAdapter {
    public final SpeechVoiceMultipleRewardExternalActivity activity;
    public final AdReward reward;

    public RewardAnimatorListener(SpeechVoiceMultipleRewardExternalActivity activity, AdReward reward) {
        this.activity = activity;
        this.reward = reward;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        float rewardCount = reward.getRewardCount();
        // When FormatUtils.isWholeNumber accepts the count, every frame shows only its integer
        // part, so an intermediate 2.4 appears as 2; otherwise each frame goes through
        // formatReward.
        boolean useIntFormat = FormatUtils.isWholeNumber(rewardCount);
        // Count the reward up from zero
        ValueAnimator countAnimator = ValueAnimator.ofFloat(0f, rewardCount);
        countAnimator.setDuration(800L);
        countAnimator.addUpdateListener(new RewardCountUpdateListener(activity, useIntFormat));
        countAnimator.addListener(new RewardCountAnimatorListener(activity));
        countAnimator.start();
    }
}
