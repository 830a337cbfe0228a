/*
 * Reads an AdvertRead from "extra_advert_read" and shows its strategies, followed by a dismiss
 * button, all inside a ScrollView. With strategyType 3 and a non-empty list, only the first
 * strategy URL is played, in a 360 dp video player that onDestroy stops. Otherwise every URL is
 * loaded as a full-width image. A view event is tracked after the content is set.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.v0.ImageLoader;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertRead;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;

import report.EventTracker;

/**
 * How to do the reading: the strategy pictures, or the strategy video (strategyType 3).
 */
public class SpeechVoiceReadPaperGuideActivity extends BaseActivity2 {

    public AdvertRead advertRead;
    public IVideoPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advertRead = getIntent().getParcelableExtra("extra_advert_read");
        LinearLayout column = UiBuilder.column(this);
        column.setBackgroundColor(Color.WHITE);
        int padding = UiBuilder.dp(this, 16);
        column.setPadding(padding, padding * 3, padding, padding);
        // The emptiness check guards get(0). A type 3 read with no strategies falls through to the
        // image loop, which then adds nothing.
        if (advertRead.getStrategyType() == 3 && !advertRead.getStrategies().isEmpty()) {
            player = VideoPlayerFactory.create(this);
            // The player's view gets a fixed 360 dp height rather than wrapping its content.
            column.addView(player.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiBuilder.dp(this, 360)));
            player.setMediaUrl(advertRead.getStrategies().get(0));
            player.play();
        } else {
            for (String url : advertRead.getStrategies()) {
                ImageView image = new ImageView(this);
                image.setAdjustViewBounds(true);
                // The height wraps and adjustViewBounds keeps each picture's aspect ratio at full
                // width.
                column.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ImageLoader.getInstance().loadImage(this, url, image);
            }
        }
        String buttonText = advertRead.getStrategyButton();
        // A null or empty strategyButton falls back to the default label.
        TextView button = UiBuilder.button(this, TextUtils.isEmpty(buttonText) ? "我知道了" : buttonText);
        button.setOnClickListener(v -> finish());
        column.addView(button, UiBuilder.wrap(UiBuilder.dp(this, 20)));
        // The scroll view lets a long stack of images extend past the screen.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(column);
        setContentView(scroll);
        EventTracker.track("read_paper_guide_view");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // player is only set on the video path, so on the image path there is nothing to stop.
        if (player != null) {
            player.stop();
        }
    }
}
