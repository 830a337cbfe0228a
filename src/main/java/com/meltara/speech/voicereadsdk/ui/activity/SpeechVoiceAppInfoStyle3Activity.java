/*
 * Shows the same app card as a bottom sheet over a translucent black frame. start passes this
 * class to the shared starter, so onCreate, the extras and the download logic all come from the
 * parent.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * The app card as a sheet over a dimmed page (advertAppInfoShowType 2); a tap outside closes it.
 */
public class SpeechVoiceAppInfoStyle3Activity extends SpeechVoiceAppInfoActivity {

    public static void start(Context context, SingleAdDetailResult ad, String overPageData, boolean showDownload) {
        start(context, SpeechVoiceAppInfoStyle3Activity.class, ad, overPageData, showDownload);
    }

    @Override
    public View buildContent() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.parseColor("#99000000"));
        // A tap on the dimmed area around the card closes the page.
        root.setOnClickListener(v -> finish());
        View card = super.buildContent();
        // Clickable so taps on the card are consumed there and never reach the frame's finish
        // listener.
        card.setClickable(true);
        root.addView(card, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }
}
