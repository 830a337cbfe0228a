/*
 * Shows a dimmed full-screen card that tells the user how many seconds to use the app, with the
 * count read from "extra_duration". The go button's clicks go to ExperienceGuideClickListener,
 * which is given this activity. clickEnabled starts false, and a main-thread handler sets it one
 * second after creation; onDestroy drops that pending post. Each creation tracks a view event
 * through trackEvent.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.click.ExperienceGuideClickListener;
import com.meltara.speech.v0.UiBuilder;

import java.util.Collections;

import report.EventTracker;

/**
 * Shown before the app is first opened for the experience: how long to use it. The button works
 * after a second (so a stray tap does not pass it) and answers 0x112.
 */
public class SpeechVoiceMultipleRewardExperienceGuideActivity extends BaseActivity2 {

    public boolean clickEnabled;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 30, so the text then asks for 30 seconds.
        int duration = getIntent().getIntExtra("extra_duration", 30);
        LinearLayout card = UiBuilder.card(this);
        card.addView(UiBuilder.text(this, "体验说明", 18, Color.parseColor("#333333")));
        card.addView(UiBuilder.text(this, "打开应用并使用" + duration + "秒，返回本页即可领取奖励", 15, Color.parseColor("#666666")),
                UiBuilder.wrap(UiBuilder.dp(this, 12)));
        TextView go = UiBuilder.button(this, "去体验");
        go.setOnClickListener(new ExperienceGuideClickListener(this));
        card.addView(go, UiBuilder.wrap(UiBuilder.dp(this, 20)));
        LinearLayout root = UiBuilder.column(this);
        root.setGravity(android.view.Gravity.CENTER);
        root.setBackgroundColor(Color.parseColor("#99000000"));
        int margin = UiBuilder.dp(this, 32);
        root.setPadding(margin, 0, margin, 0);
        root.addView(card, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        trackEvent("experience_guide_view");
        // Posted on the main looper, so the flag changes on the UI thread; until it runs,
        // clickEnabled stays false.
        handler.postDelayed(() -> clickEnabled = true, 1000L);
    }

    /**
     * Every event sent from here is tagged with page=experience_guide.
     */
    public void trackEvent(String event) {
        EventTracker.track(event, Collections.singletonMap("page", "experience_guide"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending enable so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
