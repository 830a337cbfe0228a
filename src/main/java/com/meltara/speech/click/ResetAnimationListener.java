/*
 * Drives the web page's reset around its animation. At the start the animated view becomes
 * visible. At the end a close-voice event is posted on the event bus, the voice-closed flag is
 * set, the activity's timer restarts and the page's resetTime JS is called with no data. Repeats
 * do nothing.
 */
package com.meltara.speech.click;

import android.view.View;
import android.view.animation.Animation;

import com.meltara.speech.voicereadsdk.bean.EventBusEntity;
import com.meltara.speech.voicereadsdk.senduobus.Senduobus;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;

public class ResetAnimationListener implements Animation.AnimationListener {
    public final SpeechWebLocationActivity activity;

    public ResetAnimationListener(SpeechWebLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.animView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Senduobus.getDefault().post(EventBusEntity.createCloseVoice());
        SpeechWebLocationActivity.setVoiceClosed(activity, true);
        activity.restartTimer();
        activity.callJs("resetTime", null);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
