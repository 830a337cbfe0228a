/*
 * Handles the server's answer to the live-video reward check. On a positive result it reports
 * reward verification to the app's ad listener, if one is set. When the check was not for an
 * app-list advert and the server asks for it, it also shows a reward tip dialog with a timer.
 */
package com.meltara.speech.click;

import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.LiveCheckResult;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;

import voice.ad.VoiceAdManager;
import voice.bridge.RewardCache;
import popup.AutoDismissTimer;
import popup.RewardTipDialog;

public class LiveCheckCallback extends ResultCallback {
    public final LiveVideoPage page;
    public final boolean inList;

    public LiveCheckCallback(LiveVideoPage page, boolean inList) {
        this.page = page;
        this.inList = inList;
    }

    @Override
    public void onResult(Object data) {
        LiveCheckResult checkResult = (LiveCheckResult) data;
        if (checkResult.isResult()) {
            VoiceAdListener listener = VoiceAdManager.InstanceHolder.instance.listener;
            if (listener != null) {
                SingleAdDetailResult adDetailResult = page.adDetail;
                listener.onRewardVerify(adDetailResult.openLogId,adDetailResult.icpmOne,1,adDetailResult.isMultipleReward());
            }

            // The dialog appears only when inList is false and the server set showPopup to 1. A
            // negative result skips both the listener call and the dialog.
            if (!inList && checkResult.getShowPopup() == 1) {
                RewardTipDialog dialog = new RewardTipDialog(page);

                SingleAdDetailResult adDetailResult = page.adDetail;
                // The reward text is computed from the ad detail's reward map and reward config,
                // using the same icpmOne, count 1 and multiple-reward flag that were sent to the
                // listener.
                AdReward adReward = RewardCache.getReward(adDetailResult.rewardMap, adDetailResult.rewardConfig, adDetailResult.icpmOne, 1, adDetailResult.isMultipleReward());
                dialog.rewardText.setText(adReward.getRewardInfo());

                // The timer, 3000 ms in total with 1000 ms ticks, is stored on the dialog before
                // show() and started only after it.
                dialog.countDownTimer = new AutoDismissTimer(dialog, 3000L,1000L);
                dialog.show();
                dialog.countDownTimer.start();
            }
        }
    }
}
