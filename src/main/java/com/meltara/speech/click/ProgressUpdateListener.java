/*
 * Shows each animated reward value on the VoicePage as text while the animation runs.
 */
package com.meltara.speech.click;

import android.animation.ValueAnimator;

import com.meltara.speech.v0.FormatUtils;

import java.math.BigDecimal;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final VoicePage page;
    public final boolean useIntFormat;

    public ProgressUpdateListener(VoicePage page, boolean useIntFormat) {
        this.page = page;
        this.useIntFormat = useIntFormat;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value goes through its string form into a BigDecimal. With useIntFormat
        // set, 2.7 shows as 2 because intValue truncates; otherwise FormatUtils formats the float.
        BigDecimal rewardAmount = new BigDecimal(animation.getAnimatedValue().toString());
        page.setRewardText(useIntFormat ? String.valueOf(rewardAmount.intValue()) : FormatUtils.formatReward(Float.valueOf(rewardAmount.floatValue())));
    }
}
