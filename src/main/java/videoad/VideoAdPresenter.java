/*
 * Runs one video ad page: a countdown, a skip button, an optional one-time question dialog and a
 * completion report. bind takes the reward state, wires the views and the playEnd callback, starts
 * a CountdownTimer whose ProgressTicker feeds updateCountdown, and starts playback. The timer is
 * cancelled and nulled while the question is open and again on stop or finish, and it is recreated
 * when the dialog closes.
 */
package videoad;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.CountdownLabel;
import com.meltara.speech.v0.CountdownTimer;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.media.audio.IAudioListener;

import ex.ImageQuestionDialog;
import ex.QuestionDialog;
import ex.TextQuestionDialog;

import report.AdLogReporter;
import report.EventTracker;

import gb.PagePresenter;
import gb.RewardState;
import gb.VideoPageHost;

import java.util.Collections;

public class VideoAdPresenter implements PagePresenter {

    /**
     * Seconds of play before the skip button appears, compared with whole played seconds; 0 shows
     * the button at once when skipping is on.
     */
    public final int skipOffset;
    public Activity activity;
    public SingleAdDetailResult adDetail;
    public TextView countdownView;
    public TextView skipView;
    public CheckBox checkBox;
    public IVideoPlayer videoPlayer;
    public String pageTitle = "";
    public String tagline = "";
    /**
     * 0 hides the skip button for good, 2 ends the video in place, and any other value calls
     * ActivityStack's finishAll when the button is clicked.
     */
    public int skipMode;
    public int pageType;

    public RewardState rewardState;
    public CountdownTimer countdownTimer;
    public IAudioListener audioListener;

    /**
     * Set once from the question's isShow flag. questionShown then keeps the question to a single
     * showing, and pausedForQuestion holds playback until the dialog closes.
     */
    public boolean questionEnabled = false;
    public boolean questionShown = false;
    public boolean pausedForQuestion = false;

    public VideoAdPresenter(Activity activity, SingleAdDetailResult adDetail,
                            TextView countdownView, TextView skipView, CheckBox checkBox,
                            String pageTitle, String tagline,
                            int skipMode, int skipOffset,
                            IVideoPlayer videoPlayer, int pageType) {
        this.activity = activity;
        this.adDetail = adDetail;
        this.countdownView = countdownView;
        this.skipView = skipView;
        this.checkBox = checkBox;
        this.pageTitle = pageTitle;
        this.tagline = tagline;
        this.skipMode = skipMode;
        this.skipOffset = skipOffset;
        this.videoPlayer = videoPlayer;
        this.pageType = pageType;

        questionEnabled = adDetail.duplicatesExcludeQuestion.isShow();
    }

    @Override
    public void bind(PagePresenter.Host host) {
        // Throws ClassCastException for any other Host. rewardState is taken before setupView
        // because the skip click writes to it.
        VideoPageHost videoHost = (VideoPageHost) host;
        rewardState = videoHost.rewardState;

        setupView(host);

        countdownTimer = new CountdownTimer(100);
        countdownTimer.start(new ProgressTicker(this));

        videoPlayer.play();

        EventTracker.track("videoapp_page_view", Collections.singletonMap("page_type", pageType));
    }

    @Override
    public void pause() {
        videoPlayer.pause();
    }

    @Override
    public void resume() {
        // While the question dialog is up, playback stays paused; onQuestionDismissed restarts it
        // instead.
        if (!pausedForQuestion) {
            videoPlayer.restart();
        }
    }

    @Override
    public void stop() {
        cancelCountdown();
        videoPlayer.stop();
    }

    public void setupView(PagePresenter.Host host) {
        checkBox.setVisibility(View.VISIBLE);
        countdownView.setVisibility(View.VISIBLE);

        // Shown now only if skipping is on and needs no delay; otherwise updateCountdown shows it
        // later.
        skipView.setVisibility(skipMode != 0 && skipOffset == 0 ? View.VISIBLE : View.GONE);

        // Modes 1 and 2 each get their own label; other modes get an empty one.
        skipView.setText(skipMode == 1 ? "关闭" : skipMode == 2 ? "跳过" : "");

        skipView.setOnClickListener(v -> onSkipClicked(host, v));

        audioListener = new IAudioListener() {
            @Override
            public void playEnd(int loopNo) {
                finishVideo(false);
                ((VideoPageHost) host).onVideoEnd();
            }

            @Override
            public void playReady() {}
        };
        videoPlayer.setAudioListener(audioListener);
    }

    private void onSkipClicked(PagePresenter.Host host, View v) {
        int skipType;
        if (skipMode == 2) {
            rewardState.skipped = true;
            // The playEnd callback from setupView is detached before stop, and the completion is
            // reported once, as skipped, through finishVideo(true).
            videoPlayer.setAudioListener(null);
            videoPlayer.stop();
            skipType = 0;
            finishVideo(true);
            ((VideoPageHost) host).onVideoEnd();
        } else {
            ActivityStack.InstanceHolder.instance.finishAll();
            skipType = 1;
        }
        EventTracker.track("videoapp_skip_click", Collections.singletonMap("skiptype", skipType));
    }

    public final void updateCountdown(long playedTime) {
        if (videoPlayer.getDuration() <= 0) {
            return;
        }

        // Integer division truncates. With a duration of 30000 and a position of 12500,
        // playedSeconds is 12 and remainingSeconds is 17 (17.5 cut down), shown as "17" followed
        // by pageTitle.
        int playedSeconds = (int) (playedTime / 1000);
        int remainingSeconds = (int) ((videoPlayer.getDuration() - playedTime) / 1000);
        CountdownLabel.showCountdown(countdownView, remainingSeconds + pageTitle, tagline, "");

        // Reveals the button at the first tick where played seconds reach skipOffset, for example
        // at 5000 ms for an offset of 5; later ticks skip this because the button is then visible.
        if (skipMode != 0 && skipView.getVisibility() != View.VISIBLE && playedSeconds >= skipOffset) {
            skipView.setVisibility(View.VISIBLE);
        }

        if (activity == null || adDetail == null) {
            return;
        }
        // Once the question has been shown, or if it is disabled, ticks only update the countdown
        // and skip button.
        if (!questionEnabled || questionShown) {
            return;
        }

        if (playedTime >= adDetail.duplicatesExcludeQuestion.getShowDuplicatesExcludeQuestionTime()) {
            try {
                if (adDetail.duplicatesExcludeQuestion.isShow()) {
                    // The flags are set before pausing, and cancelCountdown nulls the timer, so no
                    // more ticks arrive while the dialog is open.
                    questionShown = true;
                    pausedForQuestion = true;
                    videoPlayer.pause();
                    cancelCountdown();
                }

                QuestionDialog dialog;
                if (adDetail.duplicatesExcludeQuestion.getQuestionType() == 1) {
                    ImageQuestionDialog imgDialog = new ImageQuestionDialog(
                            activity, adDetail.logId, adDetail.tagId,
                            adDetail.duplicatesExcludeQuestion);
                    dialog = imgDialog;
                    if (!activity.isFinishing() && adDetail.duplicatesExcludeQuestion.isShow()) {
                        imgDialog.show();
                    }
                } else {
                    TextQuestionDialog textDialog = new TextQuestionDialog(
                            activity, adDetail.logId, adDetail.tagId,
                            adDetail.duplicatesExcludeQuestion);
                    dialog = textDialog;
                    if (!activity.isFinishing() && adDetail.duplicatesExcludeQuestion.isShow()) {
                        textDialog.show();
                    }
                }

                // The dismiss listener is set whether or not the dialog was shown. Any Throwable
                // from building or showing it is caught, so the ticker call returns normally.
                dialog.setOnDismissListener(this::onQuestionDismissed);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * A new timer is needed because the old one was cancelled and nulled; questionShown stays
     * true, so the question does not come back.
     */
    private void onQuestionDismissed(DialogInterface dialogInterface) {
        videoPlayer.restart();
        pausedForQuestion = false;
        countdownTimer = new CountdownTimer(100);
        countdownTimer.start(new ProgressTicker(this));
    }

    /**
     * isSkipped picks the log value "2", otherwise "1". Afterwards no ticks run, and the
     * countdown, checkbox and skip button are hidden.
     */
    public void finishVideo(boolean isSkipped) {
        if (this.adDetail != null) {
            AdLogReporter.report(this.adDetail.logId, this.adDetail.tagId, isSkipped ? "2" : "1");
        }

        videoPlayer.removeAudioListener(audioListener);
        // Throws NullPointerException if bind has not set rewardState.
        rewardState.getClass();
        cancelCountdown();

        EventTracker.track("video_complete", Collections.singletonMap("page_type", pageType));

        countdownView.setVisibility(View.INVISIBLE);
        checkBox.setVisibility(View.INVISIBLE);
        skipView.setVisibility(View.GONE);
    }

    public final void cancelCountdown() {
        CountdownTimer timer = countdownTimer;
        if (timer != null) {
            timer.cancel();
        }
        countdownTimer = null;
    }
}
