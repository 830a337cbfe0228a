package com.meltara.speech.click;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.meltara.speech.base.BaseActivity2;
import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.v0.DownloadStateManager;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.MultipleRewardAdDataProxy;
import com.meltara.speech.voicereadsdk.bean.resp.MultipleRewardAdResult;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceCheckResult;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardExperienceGuideActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ex.TimedDialog;
import report.AdApiClient;
import voice.ad.VoiceAdManager;
import voice.bridge.RewardCache;

/**
 * An app experience task: download the app, install it, then use it for `duration` seconds to
 * earn the reward. Subclasses draw the page; this class drives the task and asks the server how
 * far the user got.
 */
public abstract class ExperienceActivity extends BaseActivity2 {

    public MultipleRewardAdResult advertInfo;
    public ExperienceAdvertPageInfo pageInfo;
    public DownloadStateManager downloadState;
    /** Seconds of use still needed for the reward. */
    public int duration;
    public boolean resumed;
    /** Set once the page may really be left by back. */
    public boolean canFinish;
    /** 0 until the experience guide was shown, then 1. */
    public int guideStep;
    public static final int REQUEST_GUIDE = 0x111;
    public static final int RESULT_GUIDE_DONE = 0x112;
    public final List<Runnable> pendingActions = new ArrayList<>();
    public TimedDialog rewardDialog;
    public boolean rewardGranted;
    /** The installer was opened from here and has not reported back yet. */
    public boolean installPending;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The dialog shown when the reward is earned. */
    public abstract TimedDialog createRewardDialog();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advertInfo = getIntent().getParcelableExtra("EXTRA_MULTIPLE_REWARD");
        duration = advertInfo.experienceDuration > 0 ? advertInfo.experienceDuration : 30;
        downloadState = DownloadStateManager.create(this, advertInfo.adId, advertInfo.getLogId(), advertInfo.getPackageName());
    }

    /** Called by the subclass once its views exist: starts listening and loading. */
    public void initViews() {
        downloadState.addStateListener(new DownloadStateManager.StateListener() {
            @Override
            public void onComplete() {
                onDownloadComplete();
            }

            @Override
            public void onStart() {
                onDownloadProgress(Math.max(0, downloadState.getProgress()));
            }

            @Override
            public void onProgress(int progress) {
                onDownloadProgress(progress);
            }

            @Override
            public void onInstallResult(String savePath) {
                installPending = true;
            }

            @Override
            public void onPause() {
                onDownloadPaused();
            }
        });
        requestPageInfo();
    }

    public AdReward getReward() {
        return RewardCache.getReward(advertInfo.getRewardMap(), advertInfo.getRewardConfig(), advertInfo.getIcpmOne(), 2, advertInfo.isMultipleReward());
    }

    public void requestPageInfo() {
        AdApiClient client = AdApiClient.InstanceHolder.instance;
        client.service.experiencePage(client.buildParams(taskParams())).enqueue(new ResultCallback<ExperienceAdvertPageInfo>() {
            @Override
            public void onResult(ExperienceAdvertPageInfo info) {
                if (info != null && !isFinishing()) {
                    onPageInfoLoaded(info);
                }
            }
        });
    }

    public void requestCheck() {
        AdApiClient client = AdApiClient.InstanceHolder.instance;
        client.service.experienceCheck(client.buildParams(taskParams())).enqueue(new ResultCallback<ExperienceCheckResult>() {
            @Override
            public void onResult(ExperienceCheckResult result) {
                if (result != null && !isFinishing()) {
                    onCheckResult(result);
                }
            }
        });
    }

    private Map<String, Object> taskParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("logId", advertInfo.getLogId());
        params.put("tagId", advertInfo.getTagId());
        params.put("packageName", advertInfo.getPackageName());
        params.put("installed", downloadState.isInstalled() ? 1 : 0);
        params.put("opened", downloadState.isExperienceStarted() ? 1 : 0);
        return params;
    }

    public void onPageInfoLoaded(ExperienceAdvertPageInfo pageInfo) {
        this.pageInfo = pageInfo;
        if (pageInfo.getDuration() > 0 && !downloadState.isExperienceStarted()) {
            duration = pageInfo.getDuration();
        }
    }

    /** Once the server says the time is used up, the media hears of the reward (once). */
    public void onCheckResult(ExperienceCheckResult checkResult) {
        duration = Math.max(0, checkResult.getRemainingSeconds());
        if (checkResult.isFinished() && !rewardGranted) {
            rewardGranted = true;
            VoiceAdListener listener = VoiceAdManager.InstanceHolder.instance.listener;
            if (listener != null) {
                listener.onRewardVerify(advertInfo.getTagId(), advertInfo.getIcpmOne(), 2, advertInfo.isMultipleReward());
            }
            rewardDialog = createRewardDialog();
            rewardDialog.show();
            rewardDialog.startCountdown(5);
        }
    }

    /**
     * Moves the task on by one step: opens the installed app, installs the downloaded apk,
     * pauses or resumes a download, or starts it.
     */
    public void performTask() {
        if (downloadState.isInstalled() && guideStep == 0) {
            guideStep = 1;
            Intent intent = new Intent(this, SpeechVoiceMultipleRewardExperienceGuideActivity.class);
            intent.putExtra("extra_duration", duration);
            startActivityForResult(intent, REQUEST_GUIDE);
        } else if (downloadState.isInstalled()) {
            onOpenStateChanged(false);
            // The server's clock of the experience starts when it hears of the open.
            if (downloadState.openApp()) {
                requestCheck();
            }
            handler.postDelayed(() -> onOpenStateChanged(true), 1000L);
        } else if (downloadState.isDownloaded()) {
            downloadState.install();
        } else if (downloadState.isDownloading() && !downloadState.isPaused()) {
            downloadState.pause();
        } else {
            downloadState.startDownload(new MultipleRewardAdDataProxy(advertInfo).convertSingleAdDetail(), true);
        }
    }

    /**
     * Code 5 (the user chose to go on) and any code while the app waits to be installed or used
     * carry the task on; any other code leaves the page.
     */
    public void finishWithCode(int code) {
        if (code == 5 || downloadState.isInstalling() || downloadState.isExperience()) {
            performTask();
            return;
        }
        canFinish = true;
        setResult(code);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GUIDE && resultCode == RESULT_GUIDE_DONE) {
            performTask();
        }
    }

    public void onDownloadProgress(int progress) {
    }

    public void onDownloadPaused() {
    }

    public void onDownloadComplete() {
    }

    public void onInstallComplete(String pkgName) {
        installPending = false;
        requestCheck();
    }

    /** The user came back from the installer without installing. */
    public void onInstallDismissed(int installStatus) {
        installPending = false;
    }

    /** false while the app is being opened, true once it is. */
    public void onOpenStateChanged(boolean isOpen) {
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        downloadState.checkInstallResult();
        if (installPending && !downloadState.isInstalled()) {
            onInstallDismissed(0);
        }
        Iterator<Runnable> iterator = pendingActions.iterator();
        while (iterator.hasNext()) {
            Runnable action = iterator.next();
            iterator.remove();
            action.run();
        }
        if (downloadState.isExperienceStarted() && !rewardGranted) {
            requestCheck();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }
}
