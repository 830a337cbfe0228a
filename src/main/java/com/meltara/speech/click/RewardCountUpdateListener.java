/*
 * Writes each animated reward value to the multiple-reward activity's count text while the
 * count-up runs.
 */
package com.meltara.speech.click;

import android.animation.ValueAnimator;

import com.meltara.speech.v0.FormatUtils;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExternalActivity;

import java.math.BigDecimal;

public class RewardCountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SpeechVoiceMultipleRewardExternalActivity activity;
    public final boolean useIntFormat;

    public RewardCountUpdateListener(SpeechVoiceMultipleRewardExternalActivity activity, boolean useIntFormat) {
        this.activity = activity;
        this.useIntFormat = useIntFormat;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The float is converted through its string form, so 3.25 becomes the BigDecimal 3.25. In
        // integer mode intValue truncates toward zero and 3.25 shows as 3; otherwise
        // FormatUtils.formatReward formats the value.
        BigDecimal rewardAmount = new BigDecimal(animation.getAnimatedValue().toString());
        activity.setRewardCountText(useIntFormat ?
                String.valueOf(rewardAmount.intValue()) :
                FormatUtils.formatReward(Float.valueOf(rewardAmount.floatValue())));
    }
}
