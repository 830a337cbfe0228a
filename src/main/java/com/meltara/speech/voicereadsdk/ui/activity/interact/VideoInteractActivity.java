/*
 * Plays the ad's video full screen on black, with a countdown text and a skip text at the top, an
 * auto-continue checkbox at the bottom left and a hidden end button in the centre.
 * VideoAdPresenter receives those views and the player and drives them, and the activity forwards
 * pause, resume and destroy to it. When onVideoEnd runs, the ad listener hears either of a skip or
 * of completion plus the reward. The page then goes straight to the landing page or shows the end
 * button, depending on the checkbox.
 */
package com.meltara.speech.voicereadsdk.ui.activity.interact;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.PageConfig;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;

import gb.VideoPageHost;
import videoad.VideoAdPresenter;
import voice.ad.VoiceAdManager;
import voice.route.ActivityRouter;

/**
 * An interactive ad's video: watching it through earns the reward; then the button (or, with
 * "自动继续" ticked, the page itself) leads on to the ad.
 */
public class VideoInteractActivity extends VideoPageHost {

    public VideoAdPresenter presenter;
    public IVideoPlayer player;
    public TextView endButton;
    public CheckBox autoContinue;
    public int displayMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 and is passed unchanged to the landing page in continuePage.
        displayMode = getIntent().getIntExtra("extra_display_mode", 0);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        player = VideoPlayerFactory.create(this);
        root.addView(player.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        int margin = UiBuilder.dp(this, 16);
        TextView countdown = UiBuilder.text(this, "", 14, Color.WHITE);
        FrameLayout.LayoutParams countdownParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP);
        // The top margin is three times the others (48 dp against 16 dp), which keeps the
        // countdown and skip texts away from the top edge.
        countdownParams.setMargins(margin, margin * 3, margin, margin);
        root.addView(countdown, countdownParams);
        TextView skip = UiBuilder.text(this, "跳过", 14, Color.WHITE);
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        skipParams.setMargins(margin, margin * 3, margin, margin);
        root.addView(skip, skipParams);
        autoContinue = new CheckBox(this);
        autoContinue.setText("自动继续");
        autoContinue.setTextColor(Color.WHITE);
        autoContinue.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
        FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM);
        checkParams.setMargins(margin, margin, margin, margin);
        root.addView(autoContinue, checkParams);
        // pageData and adDetail are not declared here but are read right after super.onCreate, so
        // they must be usable by then.
        endButton = UiBuilder.button(this, pageData.pageConfig.endButton);
        endButton.setVisibility(View.GONE);
        endButton.setOnClickListener(v -> continuePage());
        root.addView(endButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        PageConfig config = pageData.pageConfig;
        player.setMediaUrl(adDetail.videoUrl);
        // The player is prepared before the presenter is created and bound to it.
        player.prepare();
        presenter = new VideoAdPresenter(this, adDetail, countdown, skip, autoContinue, config.pageTitle, config.tagline,
                config.skipMode, config.skipOffset, player, 1);
        presenter.bind(this);
    }

    @Override
    public void onVideoEnd() {
        VoiceAdListener listener = VoiceAdManager.InstanceHolder.instance.listener;
        if (listener != null) {
            // A skipped video gets only onSkippedVideo and no reward; a full watch reports
            // completion first and then the reward with the ad's logId and icpmOne. Without a
            // listener no callback is made, but the page still continues below.
            if (rewardState.skipped) {
                listener.onSkippedVideo();
            } else {
                listener.onVideoComplete();
                listener.onRewardVerify(adDetail.logId, adDetail.icpmOne, 1, adDetail.isMultipleReward());
            }
        }
        // The checkbox is read at the moment the video ends, so ticking it at any time during
        // playback counts.
        if (autoContinue.isChecked()) {
            continuePage();
        } else {
            endButton.setText(pageData.pageConfig.endButton);
            endButton.setVisibility(View.VISIBLE);
        }
    }

    public void continuePage() {
        // The landing page is started before this page finishes, so backing out of it does not
        // return to the video.
        ActivityRouter.startLandingPage(this, adDetail, null, displayMode);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is paused after the base class's pause and resumed after its resume.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is stopped only after the base class's teardown.
        presenter.stop();
    }
}
