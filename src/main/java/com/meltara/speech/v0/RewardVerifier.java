package com.meltara.speech.v0;

import android.content.SharedPreferences;

import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.voicereadsdk.bean.resp.LandingSuccess;

import report.AdLogReporter;
import voice.ad.VoiceAdManager;

public class RewardVerifier {

    public static void grantRewardOnce(final String tagId, final String logId, final float amount, final boolean isPlay) {
        SharedPreferences sp = SpUtils.getPrefs();
        if (!sp.getString("speech_reward_tag_id", "").equals(tagId)) {
            AdLogReporter.report(tagId, new ResultCallback() {
                @Override
                public void onSuccess(Object o) {
                    LandingSuccess value = (LandingSuccess) o;
                    if (value.getGiveReadingReward() == 1) {
                        VoiceAdManager manager = VoiceAdManager.InstanceHolder.instance;

                        if (manager.listener != null) {
                            SpUtils.getPrefs().edit().putString("speech_reward_tag_id", tagId).apply();
                            manager.listener.onRewardVerify(logId, amount, 1, isPlay);
                        }

                    }
                }

            });
        }
    }

}
