/*
 * Drives a reward landing page where the user downloads, installs and tries an advertised app to
 * earn a reward. onCreate picks a theme, binds views, registers a broadcast receiver and, on first
 * creation only, shows a reward intro dialog. onPageInfoLoaded then fills texts, icons and
 * download speed settings from the page config and starts the auto-trigger and close countdowns.
 * Download and install callbacks re-render the button through formatTemplate and pick a tip
 * through updateTipView. One lazily built ExperienceProgressDialog is shared by close, back,
 * reward and install paths, and pendingResume/resumeOnStart carry a waiting-to-install state
 * across onStop and onStart so that dialog can reappear.
 */
package com.meltara.speech.voicereadsdk.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.meltara.speech.click.AutoTriggerTimer;
import com.meltara.speech.click.CloseClickListener;
import com.meltara.speech.click.DelayedTask;
import com.meltara.speech.click.DownloadClickListener;
import com.meltara.speech.click.ExperienceActivity;
import com.meltara.speech.click.RewardSwitchListener;
import com.meltara.speech.click.ShowRewardRunnable;
import com.meltara.speech.v0.ActivityHelper;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.CollectionUtils;
import com.meltara.speech.v0.DeviceIdUtils;
import com.meltara.speech.v0.DownloadStateManager;
import com.meltara.speech.v0.ExperienceTracker;
import com.meltara.speech.v0.ImageLoader;
import com.meltara.speech.v0.ViewUtils;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertExternalInfo;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.meltara.speech.voicereadsdk.ui.widget.CountDownCloseImg;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceCircleBorderImageView;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceRewardView;
import com.meltara.speech.voicereadsdk.ui.widget.XzVoiceRoundImageView;

import ex.ExperienceProgressDialog;
import dialog.ExperienceTimedDialog;
import ex.ProgressPulseListener;
import ex.QuitDialog;
import dialog.RewardInfoDialog;
import ex.TimedDialog;

import report.AdLogReporter;
import report.EventTracker;
import animation.AnimHelper;
import button.DownloadButtonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on the inherited fields downloadState, pageInfo, advertInfo and duration; pageInfo stays
 * null until onPageInfoLoaded runs, so most methods below check it first.
 */
public class SpeechVoiceMultipleRewardExternalActivity extends ExperienceActivity {
    /**
     * Assigned at the end of onCreate and read only by onTouchEvent for the touch slop thresholds.
     */
    public ViewConfiguration touchConfig;
    public TextView appNameText;
    public ImageView gestureImage;
    public View swipeLayout;
    /**
     * Set once the guide activity has been launched during a gesture and cleared on ACTION_UP or
     * ACTION_CANCEL, so one swipe launches the guide at most once.
     */
    public boolean swipeTriggered;
    /**
     * False until page info arrives, and true only when getSwipeUpGuideStatus() is 1; while false,
     * onTouchEvent passes every event straight to super.
     */
    public boolean swipeUpEnabled;
    /**
     * Together with touchDownY this is the reference point for swipe distance: the last event that
     * got past the slop check, not only the ACTION_DOWN position.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * Only read to send extra tracking events when a download or install completes; set through
     * setAutoTriggerRequested.
     */
    public boolean autoTriggerRequested = false;
    /**
     * Starts true but is set false on first creation while the intro dialog shows;
     * showCloseCountDown and startAutoTrigger do nothing while it is false.
     */
    public boolean autoTriggerEnabled = true;
    public TextView downloadButton;
    public XlxVoiceRewardView rewardView;
    public TextView rewardNameText;
    public TextView rewardCountText;
    public ViewGroup taskInfoLayout;
    public ViewGroup autoPlayLayout;
    public TextView autoPlayText;
    public CheckBox autoPlayCheckBox;
    public ViewGroup rewardPeopleLayout;
    public TextView rewardPeopleText;
    public TextView slowDownText;
    public ViewGroup tip1Layout;
    public TextView tip1Text;
    public ViewGroup tip2Layout;
    public TextView tip2Text;
    public FrameLayout peopleIconLayout;
    public TextView recommendText;
    public LinearLayout recommendImagesLayout;
    public TextView introduceText;
    public TextView loadMoreText;
    public TextView pendingText;
    public TextView titleText;
    public View recommendLayout;
    public CountDownCloseImg closeCountDownImage;
    public XzVoiceRoundImageView iconView;
    public DownloadCompleteReceiver receiver;
    /**
     * Seconds without a progress change before DelayedTask runs; the default 6 becomes a 6000 ms
     * delay, and page config overwrites it.
     */
    public int slowDownDuration = 6;
    /**
     * At most one pending task is kept; cancelDelayedTask removes it from mainHandler before any
     * new one is posted.
     */
    public Runnable delayedTask;
    /**
     * Default button template while downloading; with progress 42 formatTemplate renders it as
     * "42%   加速领奖中...". Page config replaces it.
     */
    public String downloadingText = "${progress}%   加速领奖中...";
    public String pauseText = "${progress}%   点我继续领奖";
    /**
     * Bound to the main looper, so the intro runnable and DelayedTask run on the UI thread and can
     * touch views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * A value of 1 makes a back press show the QuitDialog; any other value lets the back press go
     * through. Page config overwrites it.
     */
    public int quitDialogStatus = 1;
    /**
     * Null until getQuitDialog first runs; onStart, onPageInfoLoaded, onInstallComplete and
     * onInstallDismissed check it so they never create it themselves.
     */
    public ExperienceProgressDialog quitDialog;

    /**
     * Builds the progress dialog once with the current download state, reward and duration.
     * pageInfo may still be null here, which is why onPageInfoLoaded binds it again later.
     * Dismissing the dialog finishes the page with DEFAULT_FLAG.
     */
    public final ExperienceProgressDialog getQuitDialog() {
        if (quitDialog == null) {
            quitDialog = new ExperienceProgressDialog(this, downloadState, getReward(), duration);
            quitDialog.bindPageInfo(pageInfo);
            quitDialog.dismissListener = (dialog, which) -> {
                finishWithCode(DEFAULT_FLAG);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            };
        }
        return quitDialog;
    }

    @Override
    public TimedDialog createRewardDialog() {
        return new ExperienceTimedDialog(this);
    }

    /**
     * Stops the auto-trigger countdown first. While installing or in the experience stage, the
     * first close shows dialog step 0 instead of leaving; if that dialog is already showing, the
     * close finishes the page.
     */
    public void handleClose() {
        resetAutoTrigger();
        if (downloadState.isInstalling() || downloadState.isExperience()) {
            if (!(quitDialog != null && quitDialog.isShowing())) {
                showOrQueueDialogStep(0);
                return;
            }
        }
        finishWithCode(DEFAULT_FLAG);
    }

    /**
     * A value of -1 means no progress has been reported yet, so the first onDownloadProgress call
     * always differs and schedules the slow-down task.
     */
    public int progress = -1;

    public CountDownTimer autoTriggerTimer;

    // 离开页面时若处于待安装状态，回到页面后重新展示弹窗
    public boolean resumeOnStart = false;
    /**
     * Set only by the quit dialog's confirm listener (through setPendingResume) while waiting to
     * install; onStop moves it into resumeOnStart.
     */
    public boolean pendingResume = false;

    /**
     * Goes through getQuitDialog, so the dialog is created on demand before the step is shown.
     */
    private void runDialogStep(int step) {
        getQuitDialog().showForType(step);
    }

    /**
     * Steps used in this class are 0 from handleClose, 1 from the download state's reward callback
     * and 2 from onInstallComplete. The lambda captures the step, so a queued call shows the same
     * step later.
     */
    public final void showOrQueueDialogStep(int step) {
        // 若 Activity 未 resumed，加入队列延后执行
        if (resumed) {
            runDialogStep(step);
        } else {
            pendingActions.add(() -> runDialogStep(step));
        }
    }
    @Override
    public void onBackPressed() {
        // canFinish comes from the base class and lets the default back behaviour run without any
        // dialog.
        if (canFinish) {
            super.onBackPressed();
            return;
        }
        // Without page info, the page info is requested again and the QuitDialog is shown with its
        // fixed fallback texts. With page info, a back press does nothing until the close
        // countdown has set closeEnabled.
        if (pageInfo == null) {
            requestPageInfo();
            resetAutoTrigger();
            showQuitDialog();
        } else if (closeCountDownImage.closeEnabled) {
            resetAutoTrigger();
            if (quitDialogStatus == 1) {
                showQuitDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 将状态栏置为透明
        ActivityHelper.setTransparentStatus(this);

        // 设备屏幕宽高
        int width = DeviceIdUtils.getScreenWidth(this);
        int height = DeviceIdUtils.getScreenHeight(this);

        // 若高宽比大于 2 则为大屏手机（竖屏）
        boolean isLongScreen = height * 1.0f / width > 2;
        // 设置启动位置主题
        setTheme(isLongScreen ? R.style.XlxVoiceCpdBigScreen : R.style.XlxVoiceCpdSmallScreen);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_landing_multiple_reward_external);
        // 状态栏高度的补充 view
        View titleBar = findViewById(R.id.xlx_voice_title_bar);
        // The title bar is sized to the status bar height because the status bar was made
        // transparent above.
        ViewUtils.setViewHeight(titleBar, ActivityHelper.getStatusBarHeight(this));
        appNameText = findViewById(R.id.xlx_voice_tv_app_name);
        iconView = findViewById(R.id.xlx_voice_iv_icon);
        introduceText = findViewById(R.id.xlx_voice_tv_app_introduce);
        downloadButton = findViewById(R.id.xlx_voice_download_button);
        rewardView = findViewById(R.id.xlx_voice_reward_view);
        gestureImage = findViewById(R.id.xlx_voice_iv_gesture);
        AnimHelper.startWobbleDefault(gestureImage);
        rewardCountText = findViewById(R.id.xlx_voice_tv_reward_count);
        rewardNameText = findViewById(R.id.xlx_voice_tv_reward_name);
        taskInfoLayout = findViewById(R.id.xlx_voice_layout_task_info);
        autoPlayLayout = findViewById(R.id.xlx_voice_layout_auto_play);
        autoPlayCheckBox = findViewById(R.id.xlx_voice_cb_auto_play);
        autoPlayText = findViewById(R.id.xlx_voice_tv_auto_play);
        rewardPeopleLayout = findViewById(R.id.xlx_voice_layout_reward_people);
        rewardPeopleText = findViewById(R.id.xlx_voice_tv_reward_people);
        slowDownText = findViewById(R.id.xlx_voice_tv_slow_download);
        tip1Layout = findViewById(R.id.xlx_voice_layout_tip1);
        tip1Text = findViewById(R.id.xlx_voice_tv_tip1);
        tip2Layout = findViewById(R.id.xlx_voice_layout_tip2);
        tip2Text = findViewById(R.id.xlx_voice_tv_tip2);
        peopleIconLayout = findViewById(R.id.xlx_voice_layout_people_icon);
        pendingText = findViewById(R.id.xlx_voice_tv_pending);
        titleText = findViewById(R.id.xlx_voice_tv_title);
        recommendLayout = findViewById(R.id.xlx_voice_layout_recommend);
        recommendText = findViewById(R.id.xlx_voice_tv_recommend);
        recommendImagesLayout = findViewById(R.id.xlx_voice_layout_recommend_images);
        loadMoreText = findViewById(R.id.xlx_voice_tv_load_more);
        swipeLayout = findViewById(R.id.xlx_voice_layout_swipe);
        closeCountDownImage = findViewById(R.id.xlx_voice_iv_close);
        closeCountDownImage.setOnClickListener(new CloseClickListener(this));
        downloadButton.setOnClickListener(new DownloadClickListener(this));
        autoPlayCheckBox.setOnCheckedChangeListener(new RewardSwitchListener(this));
        rewardNameText.setText(getReward().getRewardName());
        initViews();
        receiver = new SpeechVoiceMultipleRewardExternalActivity.DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.meltara.speech.download_complete");
        // Android 13 (API 33) and later accept the export flag, so the receiver is registered as
        // not exported there; older versions use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intentFilter);
        }
        // Lets the download state manager ask for dialog step 1; onDelayedDialog goes through the
        // resumed check.
        downloadState.rewardCallback = this::onDelayedDialog;
        ExperienceTracker.trackPage(advertInfo.getAdvertType(), String.valueOf(advertInfo.getTaskType()), "ad_page");

        // savedInstanceState is null only on a fresh start; after recreation the intro is skipped
        // and the current reward count is shown directly.
        boolean isFirstCreate = savedInstanceState == null;

        if (isFirstCreate) {
            AdLogReporter.report(advertInfo.getLogId(), advertInfo.getTagId());

            AdReward currentReward = getReward();
            // 播放金币奖励弹框
            autoTriggerEnabled = false;
            taskInfoLayout.setAlpha(0f);
            swipeLayout.setAlpha(0f);
            setRewardCountText(String.valueOf(0));
            RewardInfoDialog progressDialog = new RewardInfoDialog(this);
            String rewardStr = String.format("+%s", currentReward.getRewardInfo());
            progressDialog.rewardText.setText(rewardStr);
            progressDialog.titleImage.setImageResource(R.drawable.xlx_voice_multiple_reward_external_enter_title);
            progressDialog.show();
            mainHandler.postDelayed(new ShowRewardRunnable(this, progressDialog, currentReward), 2000);
            EventTracker.track("experience_cpd_show");
        } else {
            setRewardCountText(getReward().getFormatRewardCount());
        }
        // 上划手势判断
        touchConfig = ViewConfiguration.get(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelDelayedTask();
        resetAutoTrigger();
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (quitDialog != null && quitDialog.isShowing()) {
            if (downloadState.isExperience()) {
                quitDialog.showExperienceState();
            } else {
                quitDialog.showInstallState();
            }
            quitDialog.animatePulse(downloadState.isExperience());
        } else if (resumeOnStart) {
            if (!downloadState.isExperience() && downloadState.isInstalling()) {
                getQuitDialog().showInstallState();
                getQuitDialog().show();
                getQuitDialog().animatePulse(false);
            }
            resumeOnStart = false;
            pendingResume = false;
        }
    }

    @Override
    public void onPageInfoLoaded(ExperienceAdvertPageInfo pageInfo) {
        super.onPageInfoLoaded(pageInfo);

        Map<String, Object> map = new HashMap<>();
        map.put("ad_name", pageInfo.getAdName());
        map.put("type", pageInfo.getPageMode());
        map.put("landing_type", 0);
        map.put("advertType", advertInfo.getAdvertType());
        EventTracker.track("landing_page_view", map);

        String adName = pageInfo.getAdName().trim();
        // 最大十个字符
        appNameText.setText(adName.length() > 10 ? adName.substring(0, 10) + "..." : adName);
        String description = pageInfo.getPageTextConfig().getDescription();
        introduceText.setText(description == null ? "" : description);
        // 推荐应用信息
        ExperienceAdvertExternalInfo pageTextConfig = pageInfo.getPageTextConfig();
        // 有描述时不展示推荐信息
        if (!TextUtils.isEmpty(pageTextConfig.getDescription())) {
            recommendLayout.setVisibility(View.GONE);
        } else {
            recommendLayout.setVisibility(View.VISIBLE);
            //推荐图标
            recommendImagesLayout.removeAllViews();
            if (!CollectionUtils.isEmpty(pageTextConfig.getRecommendIcons())) {
                int offset = getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_6);
                for (String icon : pageTextConfig.getRecommendIcons()) {
                    ImageView recommendImageView = new ImageView(this);
                    // Each icon wraps its width, fills the row height and gets a 6 dp right margin
                    // as spacing.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.rightMargin = offset;
                    recommendImagesLayout.addView(recommendImageView, layoutParams);
                    ImageLoader.getInstance().loadImage(this, icon, recommendImageView);
                }
            }
            // 推荐语
            String recommendTip = pageTextConfig.getRecommendTip();
            recommendText.setText(Html.fromHtml(recommendTip != null ? recommendTip : ""));
        }

        // 初始化按钮文案
        updateButtonText();
        // app 头像
        String sponsorLogo = pageInfo.getSponsorLogo();
        ImageLoader.getInstance().loadImage(this, sponsorLogo, iconView);
        // 下载进度缓存到底层管理类
        downloadState.speedConfig.fastProgress = pageInfo.getPageTextConfig().getFastDownloadProgress();
        downloadState.speedConfig.fastDuration = pageInfo.getPageTextConfig().getFastDownloadDuration();
        slowDownDuration = pageInfo.getPageTextConfig().getSlowDownDuration();
        downloadingText = pageInfo.getPageTextConfig().getDownloadingButton();
        pauseText = pageInfo.getPageTextConfig().getPauseButton();
        quitDialogStatus = pageInfo.getPageTextConfig().getQuitDialogConfig().getQuitDialogNeedShowStatus();

        // Both calls return early while autoTriggerEnabled is false, as it is during the
        // first-creation intro.
        startAutoTrigger();
        showCloseCountDown();

        swipeUpEnabled = pageInfo.getPageTextConfig().getSwipeUpGuideStatus() == 1;
        swipeLayout.setVisibility(swipeUpEnabled ? View.VISIBLE : View.INVISIBLE);
        loadMoreText.setText(pageInfo.getPageTextConfig().getSwipeUpGuideTip());
        // 奖励人数
        rewardPeopleText.setText(pageInfo.getPageTextConfig().getGetRewardPeopleTip());
        // 减速提示
        slowDownText.setText(pageInfo.getPageTextConfig().getSlowDownTip());
        // 刷新弹窗的页面信息
        if (quitDialog != null) {
            // The dialog may have been built before page info existed, so it is rebound to the new
            // page info here.
            quitDialog.bindPageInfo(this.pageInfo);
        }
        // 刷新提示文案
        updateTipView();

        // 奖励头像
        List<String> rewardPeopleIcons = pageInfo.getPageTextConfig().getGetRewardPeopleIcons();
        peopleIconLayout.removeAllViews();
        if (CollectionUtils.isEmpty(rewardPeopleIcons)) {
            peopleIconLayout.setVisibility(View.GONE);
        } else {
            peopleIconLayout.setVisibility(View.VISIBLE);
            // 圆形图片的大小
            int width = getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_13);
            // 左边距偏移量
            int offset = getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_10);

            // Avatars overlap: each is 13 dp wide and icon i has a left margin of 10 dp times i,
            // so three icons start at 0, 10 and 20 dp and overlap by 3 dp.
            for (int i = 0; i < rewardPeopleIcons.size(); i++) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
                params.leftMargin = offset * i;
                XlxVoiceCircleBorderImageView ivIcon = new XlxVoiceCircleBorderImageView(this);
                peopleIconLayout.addView(ivIcon, params);
                String url = rewardPeopleIcons.get(i);
                ImageLoader.getInstance().loadImage(this, url, ivIcon);
            }
        }
        // 说明文案
        if (pageInfo.getBtnTipsShow() == 1) {
            gestureImage.setVisibility(View.VISIBLE);
        }
        pendingText.setVisibility(View.VISIBLE);
        pendingText.setText(pageInfo.getPageTextConfig().getRequireTip());
        titleText.setText(pageInfo.getPageTextConfig().getTitle());
    }

    // 检查结果返回后展示进度弹窗
    @Override
    public void onCheckResult(ExperienceCheckResult checkResult) {
        super.onCheckResult(checkResult);

        int duration = this.duration;
        ExperienceProgressDialog progressDialog = getQuitDialog();
        ExperienceAdvertPageInfo pageInfo = this.pageInfo;

        if (pageInfo != null) {
            ExperienceAdvertExternalInfo externalInfo = pageInfo.getPageTextConfig();
            ExperienceAdvertExternalInfo.ProgressDialogConfig config = externalInfo.getProgressDialogConfig();
            progressDialog.step1Title.setText(progressDialog.formatText(config.getStepConfig().get(0).getTitle(), duration));
            progressDialog.step2Title.setText(progressDialog.formatText(config.getStepConfig().get(1).getTitle(), duration));
            if (config.getStepConfig().size() > 2) {
                progressDialog.step3Title.setText(progressDialog.formatText(config.getStepConfig().get(2).getTitle(), duration));
            }
        }

        // Moving 0 to 10 px with CycleInterpolator(2) over 1000 ms makes the button swing back and
        // forth twice.
        ObjectAnimator translationXAnim = ObjectAnimator.ofFloat(
                progressDialog.confirmButton,
                "translationX",
                0, 10);
        translationXAnim.setInterpolator(new CycleInterpolator(2));
        translationXAnim.setDuration(1000);
        translationXAnim.start();

        // Animates from the dialog's stored duration to the current one over one second, passing
        // each frame to ProgressPulseListener.
        ValueAnimator progressAnimator = ValueAnimator.ofInt(progressDialog.duration, duration);
        progressAnimator.setDuration(1000);
        progressAnimator.addUpdateListener(new ProgressPulseListener(progressDialog));
        progressAnimator.start();

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        updateButtonText();
        updateTipView();
    }

    /**
     * Assigned to downloadState.rewardCallback in onCreate.
     */
    private void onDelayedDialog() {
        // 若 Activity 未 resumed，加入队列延后执行
        showOrQueueDialogStep(1);
    }

    // 展示关闭倒计时
    public final void showCloseCountDown() {
        if (pageInfo == null || !autoTriggerEnabled) {
            return;
        }
        closeCountDownImage.setVisibility(View.VISIBLE);
        closeCountDownImage.startCountDown(pageInfo.getDelaySeconds(), true, false, "");
    }

    /**
     * Runs only when the config's auto-trigger status is 1. In that case the reward-people row is
     * hidden even if the timer is then skipped. A countdown of 5 becomes a 5000 ms timer ticking
     * every 1000 ms.
     */
    public final void startAutoTrigger() {
        if (pageInfo == null) {
            return;
        }
        ExperienceAdvertExternalInfo config = pageInfo.getPageTextConfig();
        if (config.getAutoTriggerStatus() != 1) {
            return;
        }
        rewardPeopleLayout.setVisibility(View.GONE);
        if (!autoTriggerEnabled) {
            return;
        }
        int duration = config.getAutoTriggerCountDown();
        String tip = config.getAutoTriggerTip();
        EventTracker.track("experience_cpd_auto_trigger_view_show");
        autoPlayLayout.setVisibility(View.VISIBLE);
        rewardPeopleLayout.setVisibility(View.GONE);
        autoTriggerTimer = new AutoTriggerTimer(this, duration * 1000L, 1000L, tip);
        autoTriggerTimer.start();
    }

    /**
     * Undoes startAutoTrigger's layout swap and cancels the timer; it can be called repeatedly
     * because the timer field is nulled after cancel.
     */
    public final void resetAutoTrigger() {
        rewardPeopleLayout.setVisibility(View.VISIBLE);
        autoPlayLayout.setVisibility(View.GONE);
        if (autoTriggerTimer != null) {
            autoTriggerTimer.cancel();
            autoTriggerTimer = null;
        }
    }

    /**
     * Removing the runnable before clearing the field keeps at most one slow-down task queued.
     */
    public final void cancelDelayedTask() {
        if (delayedTask != null) {
            mainHandler.removeCallbacks(delayedTask);
            delayedTask = null;
        }
    }

    /**
     * A new QuitDialog is built on each call, so its texts always match the current stage. The
     * null page info branch falls back to fixed messages.
     */
    public final void showQuitDialog() {
        QuitDialog quitDialog = new QuitDialog(this);
        AdReward reward = getReward();
        ExperienceAdvertPageInfo pageInfo = this.pageInfo;
        DownloadStateManager manager = downloadState;
        int duration = this.duration;
        // quitType is 2 in experience, 1 while waiting to install, and 0 otherwise. It picks the
        // tip, the button text and the event name below.
        if (manager.isExperience()) {
            quitDialog.quitType = 2;
        } else if (manager.isInstalling()) {
            quitDialog.quitType = 1;
        } else {
            quitDialog.quitType = 0;
        }
        TextView rewardCountView = quitDialog.findViewById(R.id.xlx_voice_tv_reward_count);
        rewardCountView.setText(String.format("%s", reward.getFormatRewardCount()));
        TextView rewardNameView = quitDialog.findViewById(R.id.xlx_voice_tv_reward_name);
        rewardNameView.setText(reward.getRewardName());

        if (pageInfo != null) {
            ExperienceAdvertExternalInfo externalInfo = pageInfo.getPageTextConfig();
            ExperienceAdvertExternalInfo.QuitDialogConfig quitDialogConfig = externalInfo.getQuitDialogConfig();
            quitDialog.giveUpButton.setText(Html.fromHtml(quitDialogConfig.getExitButton()));

            TextView contentView = quitDialog.findViewById(R.id.xlx_voice_tv_content);
            contentView.setText(quitDialog.formatText(
                    quitDialogConfig.getContent(),
                    reward.getRewardInfo(),
                    duration));

            TextView titleView = quitDialog.findViewById(R.id.xlx_voice_tv_title);
            titleView.setText(Html.fromHtml(quitDialogConfig.getLabel()));
            TextView rewardPrefix = quitDialog.findViewById(R.id.xlx_voice_tv_prefix);
            String rewardPrefixText = quitDialogConfig.getRewardPrefixText();
            rewardPrefix.setText(rewardPrefixText == null ? "" : rewardPrefixText);
            // getRewardPrefixTextSize names a dimen such as xlx_voice_dp_14. When no such resource
            // exists, getIdentifier returns 0 and getDimensionPixelOffset throws, so the catch
            // keeps the default text size.
            try {
                Resources resources = quitDialog.getContext().getResources();
                String dpVar = String.format("xlx_voice_dp_%s", quitDialogConfig.getRewardPrefixTextSize());
                int dpId = resources.getIdentifier(dpVar, "dimen", quitDialog.getContext().getPackageName());
                int textSize = resources.getDimensionPixelOffset(dpId);
                rewardPrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String tip1;
            String button;
            boolean isUnpinnedDownload;

            // Only the download case sets isUnpinnedDownload, so reward avatars are drawn in the
            // dialog only before installation begins.
            switch (quitDialog.quitType) {
                case 2: // experience
                    tip1 = quitDialogConfig.getExperienceTip();
                    button = quitDialogConfig.getExperienceButton();
                    isUnpinnedDownload = false;
                    break;
                case 1: // install
                    tip1 = quitDialogConfig.getInstallTip();
                    button = quitDialogConfig.getInstallButton();
                    isUnpinnedDownload = false;
                    break;
                default: // download
                    tip1 = quitDialogConfig.getDownloadTip();
                    button = quitDialogConfig.getDownloadButton();
                    isUnpinnedDownload = true;
                    break;
            }
            quitDialog.confirmButton.setText(quitDialog.formatText(button, reward.getRewardInfo(), duration));
            TextView tipView = quitDialog.findViewById(R.id.xlx_voice_tv_tip);
            tipView.setText(quitDialog.formatText(tip1, reward.getRewardInfo(), duration));
            // 展示头像
            if (isUnpinnedDownload) {
                List<String> rewardPeopleIcons = pageInfo.getPageTextConfig().getGetRewardPeopleIcons();
                quitDialog.peopleIconLayout.removeAllViews();

                if (CollectionUtils.isEmpty(rewardPeopleIcons)) {
                    quitDialog.peopleIconLayout.setVisibility(View.GONE);
                } else {
                    quitDialog.peopleIconLayout.setVisibility(View.VISIBLE);
                    int width = quitDialog.getContext().getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_13);
                    // 左边距偏移量
                    int offset = quitDialog.getContext().getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_10);
                    // Uses the same overlapping layout as the page: 13 dp circles spaced 10 dp
                    // apart.
                    for (int i = 0; i < rewardPeopleIcons.size(); i++) {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
                        // 每个图标随着序号的不同而左边距越来越大
                        params.leftMargin = offset * i;
                        XlxVoiceCircleBorderImageView ivIcon = new XlxVoiceCircleBorderImageView(quitDialog.getContext());
                        quitDialog.peopleIconLayout.addView(ivIcon, params);
                        String url = rewardPeopleIcons.get(i);
                        ImageLoader.getInstance().loadImage(quitDialog.getContext(), url, ivIcon);
                    }
                }
            }
        } else {
            TextView contentView = quitDialog.findViewById(R.id.xlx_voice_tv_content);
            contentView.setText(String.format("确定要离开？ \n离开您将少赚%s！", reward.getRewardInfo()));
            TextView tipView = quitDialog.findViewById(R.id.xlx_voice_tv_tip);
            tipView.setText("马上就可以获得奖励啦~~");
        }

        // Uses the same quitType mapping as above to choose the tracked event name.
        String eventKey = quitDialog.quitType == 2
                ? "experience_cpd_quit_dialog_experience_show"
                : quitDialog.quitType == 1
                ? "experience_cpd_quit_dialog_install_show"
                : "experience_cpd_quit_dialog_download_show";

        EventTracker.track(eventKey);

        ExperienceAdvertPageInfo currentPageInfo = this.pageInfo;
        // The close icon shows when there is no page info or when getImgCloseIsShow() is 1.
        quitDialog.closeVisible = currentPageInfo == null || currentPageInfo.getImgCloseIsShow() == 1;
        // While waiting to install, confirming marks pendingResume so that onStop and onStart can
        // reopen the install dialog on return; it then calls finishWithCode with 5.
        quitDialog.confirmListener = (dialog, which) -> {
            if (!downloadState.isExperience() && downloadState.isInstalling()) {
                setPendingResume(this, true);
            }
            finishWithCode(5);
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        };
        // Cancelling finishes every activity held by ActivityStack, not just this one.
        quitDialog.cancelListener = (dialog, which) -> {
            ActivityStack.InstanceHolder.instance.finishAll();
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        };

        quitDialog.show();
    }

    /**
     * Finish code passed by the close paths and the progress dialog's dismiss listener; the quit
     * dialog's confirm passes 5 instead.
     */
    public static final int DEFAULT_FLAG = 0;

    // 下载进度更新
    @Override
    public void onDownloadProgress(int progress) {
        gestureImage.setVisibility(View.GONE);
        if (this.progress != progress) {
            cancelDelayedTask();
            delayedTask = new DelayedTask(this);
            mainHandler.postDelayed(delayedTask, slowDownDuration * 1000L);
        }
        this.progress = progress;
        DownloadButtonHelper.showProgress(downloadButton, this.progress);
        downloadButton.setText(formatTemplate(downloadingText));
        // 刷新提示文案显示
        updateTipView();
    }

    /**
     * Replaces ${duration}, ${rewardName} and ${progress}, then parses the result as HTML, so
     * templates may carry markup. With progress 42, "${progress}% done" becomes "42% done"; before
     * any progress callback the placeholder renders -1.
     */
    public final CharSequence formatTemplate(String template) {
        template = template.replace("${duration}", String.valueOf(duration));
        template = template.replace("${rewardName}", getReward().getRewardInfo());
        template = template.replace("${progress}", String.valueOf(progress));

        return Html.fromHtml(template);
    }

    /**
     * 刷新更多文案，以使各个阶段展示文案不同
     */
    public final void updateTipView() {
        if (pageInfo == null) {
            return;
        }

        ExperienceAdvertExternalInfo externalInfo = pageInfo.getPageTextConfig();
        ViewGroup currentLayout;
        TextView currentTextView;
        String currentTipText;
        if (downloadState.isExperience()) {
            // 体验
            currentLayout = tip2Layout;
            currentTextView = tip2Text;
            currentTipText = externalInfo.getExperienceTip();
        } else if (downloadState.isInstalling()) {
            // 待安装
            currentLayout = tip2Layout;
            currentTextView = tip2Text;
            currentTipText = externalInfo.getInstallingTip();
        } else if (downloadState.isDownloading()) {
            // 正在下载中
            currentLayout = tip2Layout;
            currentTextView = tip2Text;
            currentTipText = externalInfo.getDownloadingTip();
        } else {
            // 默认
            currentLayout = tip1Layout;
            currentTextView = tip1Text;
            currentTipText = externalInfo.getDefaultTip();
        }

        showTip(currentLayout, currentTextView, currentTipText);
    }

    /**
     * 下载暂停时展示的文案
     */
    @Override
    public void onDownloadPaused() {
        cancelDelayedTask();
        downloadButton.setText(formatTemplate(pauseText));
    }

    /**
     * Shows only the chosen layout and hides the other; an empty text hides the chosen one too,
     * leaving no tip visible.
     */
    public final void showTip(ViewGroup viewGroup, TextView textView, String text) {
        tip2Layout.setVisibility(viewGroup == tip2Layout ? View.VISIBLE : View.GONE);
        tip1Layout.setVisibility(viewGroup == tip1Layout ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(text)) {
            viewGroup.setVisibility(View.GONE);
        } else {
            textView.setText(formatTemplate(text));
        }
    }

    // 安装完成
    @Override
    public void onInstallComplete(final String pkgName) {
        super.onInstallComplete(pkgName);
        // 刷新提示文案
        updateTipView();
        if (quitDialog != null) {
            quitDialog.showExperienceState();
        }
        showOrQueueDialogStep(2);
        if (autoTriggerRequested) {
            EventTracker.track("experience_cpd_install_complete_auto_trigger");
        }
    }

    // 打开状态变化时
    @Override
    public void onOpenStateChanged(boolean isOpen) {
        if (!isOpen) {
            // 没有打开则让按钮文字为 正在打开中
            downloadButton.setText(
                    pageInfo == null || pageInfo.getDownloadH5Config() == null ?
                            "正在打开中..." :
                            pageInfo.getDownloadH5Config().getBtn());
        } else {
            // 打开则恢复按钮文案
            updateButtonText();
        }
    }

    /**
     * Before page info arrives, a fixed label is used because there is no template to render.
     */
    public final void updateButtonText() {
        CharSequence text;
        if (pageInfo != null) {
            // 模版渲染
            text = formatTemplate(pageInfo.getPageTextConfig().getButton());
        } else {
            text = "体验领奖励";
        }
        downloadButton.setText(text);
    }

    @Override
    public void onDownloadComplete() {
        slowDownText.setVisibility(View.INVISIBLE);
        cancelDelayedTask();
        DownloadButtonHelper.setCompleted(downloadButton);
        updateButtonText();
        updateTipView();
        gestureImage.setVisibility(pageInfo != null && pageInfo.getBtnTipsShow() == 1 ? View.VISIBLE : View.GONE);
        if (autoTriggerRequested) {
            EventTracker.track("experience_cpd_download_complete_auto_trigger");
        }
    }

    @Override
    public void onInstallDismissed(int installStatus) {
        super.onInstallDismissed(installStatus);
        if (quitDialog != null) {
            quitDialog.dismiss();
        }
    }

    /**
     * Adds a plus sign: "0" is shown as "+0".
     */
    public final void setRewardCountText(String value) {
        rewardCountText.setText(String.format("+%s", value));
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pendingResume) {
            pendingResume = false;
            resumeOnStart = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeUpEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (swipeTriggered) {
                return super.onTouchEvent(event);
            }
            float slideY = Math.abs(touchDownY - event.getY());
            float slideX = Math.abs(touchDownX - event.getX());
            if (!(slideY > touchConfig.getScaledTouchSlop()) && !(slideX > touchConfig.getScaledTouchSlop())) {
                return false;
            }
            if (slideY > slideX && event.getY() < touchDownY) {
                if (slideY > touchConfig.getScaledTouchSlop() * 2) {
                    // 向上移动
                    this.guideStep = 0;
                    EventTracker.track("experience_cpd_swipe_up");
                    Intent intent = new Intent(this, SpeechVoiceMultipleRewardExternalGuideActivity.class);
                    intent.putExtra("extra_page_info", pageInfo);
                    startActivity(intent);
                    overridePendingTransition(R.anim.xlx_voice_in_from_down, R.anim.xlx_voice_out_to_up);
                    swipeTriggered = true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            swipeTriggered = false;
        }

        // Every event that gets this far becomes the new reference point, including a move that
        // passed the slop check but was too short to launch.
        touchDownX = event.getX();
        touchDownY = event.getY();
        return super.onTouchEvent(event);
    }

    /**
     * Inner class so it can read advertInfo and call onInstallComplete; broadcasts for other
     * packages are ignored.
     */
    public class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String pkgName = intent.getStringExtra("packageName");
            if (intent.getAction().equals("com.meltara.speech.download_complete")) {
                // TextUtils.equals also handles a missing packageName extra without throwing.
                if (TextUtils.equals(pkgName, advertInfo.getPackageName())) {
                    onInstallComplete(pkgName);
                }
            }
        }
    }

    /**
     * Each static setter assigns the field and returns the same value, so callers can use it
     * inside expressions.
     */
    public static boolean setAutoTriggerEnabled(SpeechVoiceMultipleRewardExternalActivity activity, boolean autoTriggerEnabled) {
        activity.autoTriggerEnabled = autoTriggerEnabled;
        return autoTriggerEnabled;
    }

    public static boolean setAutoTriggerRequested(SpeechVoiceMultipleRewardExternalActivity activity, boolean autoTriggerRequested) {
        activity.autoTriggerRequested = autoTriggerRequested;
        return autoTriggerRequested;
    }

    /**
     * Called from the quit dialog's confirm listener to start the pendingResume handoff.
     */
    public static boolean setPendingResume(SpeechVoiceMultipleRewardExternalActivity activity, boolean pendingResume) {
        activity.pendingResume = pendingResume;
        return pendingResume;
    }
}
