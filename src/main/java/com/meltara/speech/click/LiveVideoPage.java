/*
 * Plays a live-room recording full-screen with its chat list and a reward tip drawn over it, and
 * times how long it is watched. onCreate reads the ad from the intent, creates the player, builds
 * the views, stamps lastMessageTime and asks the server for the room's data. Only that answer
 * fills messageQueue, starts the video and starts progressTimer with a LiveProgressRunnable that
 * gets this page. Pausing pauses the video, resuming restarts it only once the data has come in,
 * and destroying cancels the timer and stops the player.
 */
package com.meltara.speech.click;

import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.CountdownTimer;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;

import java.util.Collections;
import java.util.LinkedList;

import live.LiveMessageAdapter;
import report.AdApiClient;
import report.EventTracker;

/**
 * A live room recording: the video plays, its chat scrolls by, and watching rewardSeconds earns
 * the reward (LiveProgressRunnable checks it with the server).
 */
public class LiveVideoPage extends BaseActivity2 {

    public SingleAdDetailResult adDetail;
    public IVideoPlayer player;
    /**
     * Chat entries from the server's answer, appended in the order they came; this class only adds
     * to it.
     */
    public final LinkedList<LiveVideoDataInfo.ImListDTO> messageQueue = new LinkedList<>();
    public final LiveMessageAdapter messageAdapter = new LiveMessageAdapter();
    public RecyclerView messageRecyclerView;
    public TextView rewardTipView;
    /**
     * Starts at the page's creation time on the elapsedRealtime clock, and this class sets it
     * nowhere else.
     */
    public long lastMessageTime;
    /**
     * Default watch time, kept whenever the server sends 0 or less.
     */
    public long rewardSeconds = 30;
    public boolean rewarded;
    /** Set once the room's video and chat came in. */
    public boolean loaded;
    /**
     * Runs the LiveProgressRunnable only after the room data arrives; it is cancelled in
     * onDestroy.
     */
    public final CountdownTimer progressTimer = new CountdownTimer(200);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad must come in the "data" extra, because onCreate and loadLiveData both read its
        // fields without a null check.
        adDetail = getIntent().getParcelableExtra("data");
        // The player is created before buildContent, which adds player.getView() to the layout.
        player = VideoPlayerFactory.create(this);
        setContentView(buildContent());
        lastMessageTime = SystemClock.elapsedRealtime();
        loadLiveData();
        EventTracker.track("live_video_view", Collections.singletonMap("adId", adDetail.adId));
    }

    public FrameLayout buildContent() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // The video is the root's first child, so the chat list, tip and close button added later
        // draw on top of it.
        root.addView(player.getView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        messageRecyclerView = new RecyclerView(this);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageRecyclerView.setAdapter(messageAdapter);
        int margin = UiBuilder.dp(this, 12);
        // A 260 by 200 dp chat box at the bottom start; a bottom margin of six times 12 dp, so 72
        // dp, lifts it off the bottom edge.
        FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(UiBuilder.dp(this, 260), UiBuilder.dp(this, 200), Gravity.START | Gravity.BOTTOM);
        listParams.setMargins(margin, margin, margin, margin * 6);
        root.addView(messageRecyclerView, listParams);
        // The tip starts empty; this class never sets its text.
        rewardTipView = UiBuilder.text(this, "", 14, Color.WHITE);
        rewardTipView.setBackground(UiBuilder.round(Color.parseColor("#80000000"), UiBuilder.dp(this, 14)));
        rewardTipView.setPadding(margin, margin / 2, margin, margin / 2);
        FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP);
        tipParams.setMargins(margin, margin * 4, margin, margin);
        root.addView(rewardTipView, tipParams);
        TextView close = UiBuilder.text(this, "×", 24, Color.WHITE);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP);
        closeParams.setMargins(margin, margin * 4, margin, margin);
        root.addView(close, closeParams);
        // Closing finishes every activity in ActivityStack, not only this page.
        close.setOnClickListener(v -> ActivityStack.InstanceHolder.instance.finishAll());
        return root;
    }

    public void loadLiveData() {
        AdApiClient client = AdApiClient.InstanceHolder.instance;
        // The room's data is looked up by the ad's logId.
        client.service.liveVideoData(client.buildParams(Collections.singletonMap("logId", adDetail.logId)))
                .enqueue(new ResultCallback<LiveVideoDataInfo>() {
                    @Override
                    public void onResult(LiveVideoDataInfo data) {
                        // With no data, or a page already finishing, nothing starts and loaded
                        // stays false, so onResume won't restart a player that has no media.
                        if (data == null || isFinishing()) {
                            return;
                        }
                        // For example, a server value of 45 replaces the 30-second default, while
                        // 0 keeps the 30.
                        if (data.rewardSeconds > 0) {
                            rewardSeconds = data.rewardSeconds;
                        }
                        // loaded is set before playback starts, so any later onResume restarts the
                        // video.
                        loaded = true;
                        messageQueue.addAll(data.imList);
                        player.setMediaUrl(data.videoUrl);
                        player.play();
                        progressTimer.start(new LiveProgressRunnable(LiveVideoPage.this));
                    }
                });
    }

    /** The watch time is reached and the check has been sent. */
    public void onRewarded() {
        // Only reports the reward event with the ad's id.
        EventTracker.track("live_video_reward", Collections.singletonMap("adId", adDetail.adId));
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Before the data arrives the player has no media URL, so there is nothing to restart.
        if (loaded) {
            player.restart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the player stops, so no further progress check runs
        // against the stopped player.
        progressTimer.cancel();
        player.stop();
    }
}
