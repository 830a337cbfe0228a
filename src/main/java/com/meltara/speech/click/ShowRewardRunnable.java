/*
 * Plays the reward view's animation using the dialog's content view and the activity's reward
 * count text, registers the listener that starts the count-up when that animation ends, and then
 * dismisses the dialog.
 */
package com.meltara.speech.click;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExternalActivity;

import dialog.RewardInfoDialog;

public class ShowRewardRunnable implements Runnable {
    public final SpeechVoiceMultipleRewardExternalActivity activity;
    public final RewardInfoDialog dialog;
    public final AdReward reward;

    public ShowRewardRunnable(SpeechVoiceMultipleRewardExternalActivity activity, RewardInfoDialog dialog, AdReward reward) {
        this.activity = activity;
        this.dialog = dialog;
        this.reward = reward;
    }

    @Override
    public void run() {
        activity.rewardView.playAnimation(dialog.contentView,activity.rewardCountText);
        activity.rewardView.setAnimatorListener(new RewardAnimatorListener(activity,reward));
        dialog.dismiss();
    }
}
