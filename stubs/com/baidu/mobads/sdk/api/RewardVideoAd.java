// Stand-in for the Baidu (BQT) ad SDK: a reward video that opens nothing; showing reports show, reward verified, play complete and close.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.HashMap;

public class RewardVideoAd {
    private RewardVideoAdListener listener;
    private boolean ready;

    /**
     * The ad place id and the surface view choice are ignored.
     */
    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.listener = listener;
    }

    /**
     * These setters keep nothing, so the app id, user id, extra info and the skip and countdown
     * options have no effect on show().
     */
    public void setAppSid(String appSid) {}
    public void setShowDialogOnSkip(boolean show) {}
    public void setUseRewardCountdown(boolean use) {}
    public void setDownloadAppConfirmPolicy(int policy) {}
    public void setUserId(String userId) {}
    public void setExtraInfo(String extraInfo) {}

    public void load() {
        StandIn.post(() -> {
            ready = true;
            if (listener != null) { listener.onAdLoaded(); listener.onVideoDownloadSuccess(); }
        });
    }

    public boolean isReady() { return ready; }

    public void show() {
        StandIn.post(() -> {
            RewardVideoAdListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onRewardVerify(true);
            l.playCompletion();
            l.onAdClose(1f);
        });
    }

    public String getECPMLevel() { return "0"; }
    public void biddingSuccess(String price) {}
    public void biddingFail(String reason, HashMap<String, Object> info) {}

    public interface RewardVideoAdListener {
        void onAdShow();
        void onAdFailed(String message);
        void onAdClose(float playScale);
        void onRewardVerify(boolean verify);
        void onAdClick();
        void onVideoDownloadSuccess();
        void playCompletion();
        void onAdSkip(float playScale);
        void onVideoDownloadFailed();
        void onAdLoaded();
    }
}
