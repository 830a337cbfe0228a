/*
 * Shows a dimmed card saying the reading is not finished, with the retention tip from the
 * "extra_advert_read" AdvertRead and two actions. The retry button tracks a click event and
 * finishes with RESULT_OK. The close link finishes with RESULT_CANCELED, so a caller that started
 * this page for a result can tell the two apart.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.v0.CountdownLabel;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertRead;

import report.EventTracker;

/**
 * Says the reading is not done yet. Its button answers RESULT_OK (read again); closing answers
 * RESULT_CANCELED.
 */
public class SpeechVoiceReadPaperGuideFailureActivity extends BaseActivity2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdvertRead advertRead = getIntent().getParcelableExtra("extra_advert_read");
        LinearLayout card = UiBuilder.card(this);
        card.addView(UiBuilder.text(this, "阅读未完成", 18, Color.parseColor("#333333")));
        TextView tip = UiBuilder.text(this, "", 15, Color.parseColor("#666666"));
        // Marks the listed highlight phrases in the tip in red at 17 dp. If highlighting throws
        // anything, the catch falls back to the plain tip, so the card still shows text.
        try {
            tip.setText(CountdownLabel.highlight(advertRead.getRetentionTip(), advertRead.getRetentionTipHighlights(),
                    "#FFFF1717", UiBuilder.dp(this, 17)));
        } catch (Throwable throwable) {
            tip.setText(advertRead.getRetentionTip());
        }
        card.addView(tip, UiBuilder.wrap(UiBuilder.dp(this, 12)));
        String buttonText = advertRead.getRetentionButton();
        // A null or empty retentionButton falls back to the default label.
        TextView retry = UiBuilder.button(this, TextUtils.isEmpty(buttonText) ? "继续阅读" : buttonText);
        retry.setOnClickListener(v -> {
            EventTracker.track("read_paper_not_done_continue_click");
            // The result is set before finish() so it is delivered to the caller.
            setResult(RESULT_OK);
            finish();
        });
        card.addView(retry, UiBuilder.wrap(UiBuilder.dp(this, 20)));
        TextView close = UiBuilder.text(this, "稍后再说", 14, Color.parseColor("#999999"));
        close.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        card.addView(close, UiBuilder.wrap(UiBuilder.dp(this, 12)));
        LinearLayout root = UiBuilder.column(this);
        root.setGravity(android.view.Gravity.CENTER);
        // A translucent black root dims the screen behind the centred card, and the side padding
        // keeps the card off the screen edges.
        root.setBackgroundColor(Color.parseColor("#99000000"));
        int margin = UiBuilder.dp(this, 32);
        root.setPadding(margin, 0, margin, 0);
        root.addView(card, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }
}
