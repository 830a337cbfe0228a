/*
 * Takes the live room layout from LiveVideoPage.buildContent and adds one white 16-size title on
 * top of the returned FrameLayout. The title is the ad's adName, or empty when adName is null.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltara.speech.click.LiveVideoPage;
import com.meltara.speech.v0.UiBuilder;

/**
 * The live room page of a live-room ad (mode 11), titled with the ad's name.
 */
public class SpeechVoiceLiveVideoV2Activity extends LiveVideoPage {

    @Override
    public FrameLayout buildContent() {
        FrameLayout root = super.buildContent();
        TextView title = UiBuilder.text(this, adDetail.adName == null ? "" : adDetail.adName, 16, Color.WHITE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // The title is centred horizontally and sits 52 dp below the top edge. The same root is
        // returned, so callers get the parent's layout with the title added.
        params.topMargin = UiBuilder.dp(this, 52);
        root.addView(title, params);
        return root;
    }
}
