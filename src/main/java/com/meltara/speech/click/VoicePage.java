/*
 * An ad's entry page: it reads the ad aloud, or shows it for a while, fills a bar and then pays
 * the reading reward once. onCreate takes the ad from the intent, restores the reward cache, looks
 * up the reward, builds the views, registers for bus events and calls startReading. startReading
 * starts the voice and a ProgressRunnable on progressTimer, which feeds updateProgress. Reaching
 * 100 runs onReadComplete a single time; it grants the reward and shows a dialog with a count-up,
 * and the dialog's dismissal leads to onDialogDismiss. pageTitle, actionText and rewardForReading
 * are plain public methods, so a subclass can change the texts and whether reading pays.
 */
package com.meltara.speech.click;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meltara.speech.audio.VolumeController;
import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.CountdownTimer;
import com.meltara.speech.v0.FormatUtils;
import com.meltara.speech.v0.ImageLoader;
import com.meltara.speech.v0.RewardVerifier;
import com.meltara.speech.v0.UiBuilder;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.EventBusEntity;
import com.meltara.speech.voicereadsdk.bean.MultipleRewardAdDataProxy;
import com.meltara.speech.voicereadsdk.bean.resp.MultipleRewardAdResult;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;
import com.meltara.speech.voicereadsdk.senduobus.Senduobus;
import com.meltara.speech.voicereadsdk.ui.widget.CountDownCloseImg;
import com.meltara.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;

import java.util.Collections;

import dialog.RewardInfoDialog;
import report.EventTracker;
import voice.ad.VoiceAdManager;
import voice.bridge.RewardCache;
import voice.route.ActivityRouter;

/**
 * An ad's entry page: the ad is read aloud (or, without a voice, shown for a few seconds) while
 * a bar fills; a full bar earns the reading reward, and the button leads on to the ad's task.
 */
public class VoicePage extends BaseActivity2 implements Senduobus.Subscriber {

    /** How long an ad without a voice must stay on screen. */
    public static final long READ_MILLIS = 5000L;
    /** The voice plays at no less than this share of the maximum volume. */
    public static final float MIN_VOLUME = 0.3f;

    public SingleAdDetailResult adDetail;
    public MultipleRewardAdResult multipleReward;
    public AdReward adReward;
    /**
     * Read from "extra_display_mode" (0 when absent) and passed unchanged to the landing page.
     */
    public int displayMode;
    public TextView titleView;
    public TextView rewardView;
    public ProgressBar progressBar;
    public TextView actionButton;
    public CountDownCloseImg closeView;
    public IVideoPlayer voicePlayer;
    public VolumeController volumeController;
    /**
     * Ticks the ProgressRunnable; it is cancelled on completion and in onDestroy.
     */
    public final CountdownTimer progressTimer = new CountdownTimer(100);
    /**
     * Main-looper handler for the delayed dialog dismissal; onDestroy clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long startTime;
    /**
     * Guards onReadComplete so the reward is granted at most once per page.
     */
    public boolean rewarded;
    /**
     * Set by the close-voice event; from then on progress counts page time and the volume is no
     * longer touched.
     */
    public boolean voiceClosed;

    /** The page's headline. */
    public String pageTitle() {
        return "听完广告领奖励";
    }

    /** The text of the button that leads on. */
    public String actionText() {
        return "去领取更多奖励";
    }

    /** Whether finishing the reading earns a reward on this page. */
    public boolean rewardForReading() {
        return true;
    }

    /** This page's reading earns the reward, unless the ad's reading earns nothing (its task does). */
    public boolean readingEarns() {
        // An ad whose readingNoReward is 1 earns nothing for reading, even when rewardForReading
        // is true.
        return rewardForReading() && adDetail.readingNoReward != 1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        multipleReward = getIntent().getParcelableExtra("EXTRA_MULTIPLE_REWARD");
        // A multiple-reward result takes precedence and is converted into a single ad detail; only
        // without it is the "data" extra used.
        adDetail = multipleReward != null ? new MultipleRewardAdDataProxy(multipleReward).convertSingleAdDetail()
                : (SingleAdDetailResult) getIntent().getParcelableExtra("data");
        displayMode = getIntent().getIntExtra("extra_display_mode", 0);
        // The cache is restored before getReward, so a recreated page shows the same reward as
        // before.
        if (savedInstanceState != null) {
            RewardCache.restoreRewardCache(savedInstanceState);
        }
        // Step 1 is asked for, the reading step.
        adReward = RewardCache.getReward(adDetail.rewardMap, adDetail.rewardConfig, adDetail.icpmOne, 1, adDetail.isMultipleReward());
        setContentView(buildContent());
        volumeController = new VolumeController(this);
        Senduobus.getDefault().register(this);
        // The page name is the runtime class name, so a subclass reports its own name.
        EventTracker.track("enter_page_view", Collections.singletonMap("page", getClass().getSimpleName()));
        startReading();
    }

    public View buildContent() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.parseColor("#F5F5F5"));
        LinearLayout column = UiBuilder.column(this);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = UiBuilder.dp(this, 24);
        column.setPadding(padding, padding * 3, padding, padding);
        titleView = UiBuilder.text(this, pageTitle(), 20, Color.parseColor("#333333"));
        column.addView(titleView);
        XzVoiceRoundImageView icon = new XzVoiceRoundImageView(this);
        int size = UiBuilder.dp(this, 72);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        iconParams.topMargin = UiBuilder.dp(this, 24);
        column.addView(icon, iconParams);
        ImageLoader.getInstance().loadImage(this, adDetail.iconUrl, icon);
        // A missing title is shown as empty text.
        column.addView(UiBuilder.text(this, adDetail.adTitle == null ? "" : adDetail.adTitle, 16, Color.parseColor("#333333")),
                UiBuilder.wrap(UiBuilder.dp(this, 12)));
        // The slogan line only appears when there is a slogan, and it is put in quotes.
        if (!TextUtils.isEmpty(adDetail.slogan)) {
            column.addView(UiBuilder.text(this, "“" + adDetail.slogan + "”", 18, Color.parseColor("#FF7800")),
                    UiBuilder.wrap(UiBuilder.dp(this, 16)));
        }
        rewardView = UiBuilder.text(this, "", 24, Color.parseColor("#FF1717"));
        column.addView(rewardView, UiBuilder.wrap(UiBuilder.dp(this, 20)));
        // Counted up from 0 when the reading earns it; otherwise the task's reward the button leads to.
        setRewardText(readingEarns() ? "0" : adReward.getFormatRewardCount());
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 matches the percent getProgress returns.
        progressBar.setMax(100);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UiBuilder.dp(this, 8));
        barParams.topMargin = UiBuilder.dp(this, 20);
        column.addView(progressBar, barParams);
        actionButton = UiBuilder.button(this, actionText());
        actionButton.setOnClickListener(v -> continuePage());
        column.addView(actionButton, UiBuilder.wrap(UiBuilder.dp(this, 32)));
        root.addView(column, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        closeView = new CountDownCloseImg(this);
        int closeSize = UiBuilder.dp(this, 32);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.END | Gravity.TOP);
        closeParams.topMargin = UiBuilder.dp(this, 36);
        closeParams.rightMargin = UiBuilder.dp(this, 16);
        root.addView(closeView, closeParams);
        // Taps do nothing until the close countdown has enabled closing.
        closeView.setOnClickListener(v -> {
            if (closeView.closeEnabled) {
                ActivityStack.InstanceHolder.instance.finishAll();
            }
        });
        // The close button's countdown starts from the ad's delaySecondClose.
        closeView.startCountDown(adDetail.delaySecondClose, true, false, "");
        return root;
    }

    /** Plays the ad's voice, if it has one, and starts filling the bar. */
    public void startReading() {
        // startTime is stamped first, so the time-based progress counts from the start of reading.
        startTime = SystemClock.elapsedRealtime();
        // With no voice URL no player is made, and getProgress falls back to time on the page.
        if (!TextUtils.isEmpty(adDetail.voiceUrl)) {
            voicePlayer = VideoPlayerFactory.create(this);
            voicePlayer.setMediaUrl(adDetail.voiceUrl);
            voicePlayer.play();
        }
        progressTimer.start(new ProgressRunnable(this));
    }

    /** Percent read: the voice's position, or the time on the page. */
    public int getProgress() {
        // A voice whose duration is still 0 or less also falls back to page time; this keeps the
        // division below from being by zero.
        if (voicePlayer != null && !voiceClosed && voicePlayer.getDuration() > 0) {
            // Example: at 12000 of 30000 the result is 12000 * 100 / 30000 = 40.
            return (int) Math.min(100, voicePlayer.getCurrentPosition() * 100 / voicePlayer.getDuration());
        }
        // Example: after 2500 ms the result is 2500 * 100 / 5000 = 50; from 5000 ms on it stays
        // capped at 100.
        return (int) Math.min(100, (SystemClock.elapsedRealtime() - startTime) * 100 / READ_MILLIS);
    }

    public void updateProgress(int progress) {
        progressBar.setProgress(progress);
        // Later ticks at 100 are ignored once rewarded is set.
        if (progress >= 100 && !rewarded) {
            onReadComplete();
        }
    }

    /** Keeps the voice audible: at least ratio times MIN_VOLUME of the maximum while it plays. */
    public void adjustVolume(float ratio) {
        if (voicePlayer != null && !voiceClosed) {
            // Passes ratio times 0.3 to the controller, so a ratio of 1 gives 0.3 and a ratio of
            // 0.5 gives 0.15.
            volumeController.setVolumeByRatio(ratio * MIN_VOLUME);
        }
    }

    public void onReadComplete() {
        // The flag is set and the timer cancelled before anything else, so a late tick can't run
        // completion twice.
        rewarded = true;
        progressTimer.cancel();
        EventTracker.track("enter_page_read_complete");
        // When reading earns nothing, no dialog is shown and the page goes straight to the
        // button's invitation.
        if (!readingEarns()) {
            onDialogDismiss();
            return;
        }
        // The server pays the reading reward once (its landing check); the media hears of it then.
        RewardVerifier.grantRewardOnce(adDetail.logId, adDetail.openLogId, adDetail.icpmOne, adDetail.isMultipleReward());
        RewardInfoDialog dialog = new RewardInfoDialog(this);
        // The dialog shows the full reward info, while rewardView counts up to the number.
        dialog.rewardText.setText("+" + adReward.getRewardInfo());
        dialog.setOnDismissListener(new DismissListener(this));
        dialog.show();
        // Animates from 0 to the reward count over 800 ms; the listener is told whether the count
        // is a whole number.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, adReward.getRewardCount());
        animator.setDuration(800L);
        animator.addUpdateListener(new ProgressUpdateListener(this, FormatUtils.isWholeNumber(adReward.getRewardCount())));
        animator.start();
        // The dismissal is posted on handler, so onDestroy's removeCallbacksAndMessages drops it
        // if the page goes first; dismissing fires DismissListener.
        handler.postDelayed(dialog::dismiss, 2000L);
    }

    /** "+5金币" for a count of 5. */
    public void setRewardText(String count) {
        // The count is put between "+" and the reward's name.
        rewardView.setText("+" + count + adReward.getRewardName());
    }

    /** After the reward dialog the button invites the user on. */
    public void onDialogDismiss() {
        actionButton.setText(actionText());
        // The button grows to 1.1 times its size over 300 ms, then shrinks back to normal over
        // another 300 ms.
        actionButton.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300L).withEndAction(
                () -> actionButton.animate().scaleX(1f).scaleY(1f).setDuration(300L).start()).start();
    }

    /** Leads on to the ad's task. */
    public void continuePage() {
        // The media's listener may be unset, so the click is only reported when there is one.
        VoiceAdListener listener = VoiceAdManager.InstanceHolder.instance.listener;
        if (listener != null) {
            listener.onAdVideoBarClick();
        }
        // null goes in as the landing page's third argument; finishing this page means back won't
        // return to it.
        ActivityRouter.startLandingPage(this, adDetail, null, displayMode);
        finish();
    }

    @Override
    public void onEvent(EventBusEntity event) {
        // Only the close-voice event matters, and only when a voice is playing.
        if (event.type == EventBusEntity.TYPE_CLOSE_VOICE && voicePlayer != null) {
            voiceClosed = true;
            voicePlayer.pause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The reward cache is saved so onCreate can restore it when the page is recreated.
        outState.putSerializable("STATE_REWARD_MAP", RewardCache.rewardCache);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until the close countdown allows closing, and then it closes every
        // activity.
        if (closeView.closeEnabled) {
            ActivityStack.InstanceHolder.instance.finishAll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer, the pending dismissal, the bus registration and the voice are all released
        // here, in that order.
        progressTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        Senduobus.getDefault().unregister(this);
        if (voicePlayer != null) {
            voicePlayer.stop();
        }
    }
}
