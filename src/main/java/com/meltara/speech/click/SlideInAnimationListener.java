/*
 * Drives the reading card's entrance in two steps. The card becomes visible as the slide begins,
 * and only when the slide ends do the swipe area and the go-read hint appear. The hint then starts
 * wobbling.
 */
package com.meltara.speech.click;

import android.view.View;
import android.view.animation.Animation;

import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceReadPaperLandingActivity;

import animation.AnimHelper;

/**
 * After the reading card slides in, the swipe area (and with it touch) and the go-read hint come
 * up.
 */
public class SlideInAnimationListener implements Animation.AnimationListener {

    public final SpeechVoiceReadPaperLandingActivity activity;

    public SlideInAnimationListener(SpeechVoiceReadPaperLandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The card is made visible at the start so the slide itself can be seen.
        activity.centerCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The swipe area only shows after the slide ends, so the card can't be touched while it is
        // still moving.
        activity.swipeLayout.setVisibility(View.VISIBLE);
        activity.goReadGuideView.setVisibility(View.VISIBLE);
        AnimHelper.startWobbleDefault(activity.goReadGuideView);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
