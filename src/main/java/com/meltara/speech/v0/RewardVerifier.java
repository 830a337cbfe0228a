/*
 * Grants the reading reward at most once per log id, with the id stored in shared preferences.
 * When the stored tag differs from logId, it reports logId through AdLogReporter. If the response
 * has giveReadingReward equal to 1 and a listener is registered, it saves logId and calls
 * onRewardVerify with openLogId, icpm, a count of 1 and the multiple-reward flag.
 */
package com.meltara.speech.v0;

import android.content.SharedPreferences;

import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.voicereadsdk.bean.resp.LandingSuccess;

import report.AdLogReporter;
import voice.ad.VoiceAdManager;

public class RewardVerifier {

    public static void grantRewardOnce(final String logId, final String openLogId, final float icpm, final boolean isMultipleReward) {
        SharedPreferences sp = SpUtils.getPrefs();
        // Only the latest rewarded id is kept, so the ids A, B, A in turn would report A a second
        // time. Two calls made before the first response arrives would both pass this check.
        if (!sp.getString("speech_reward_tag_id", "").equals(logId)) {
            AdLogReporter.report(logId, new ResultCallback() {
                @Override
                public void onSuccess(Object data) {
                    // The cast assumes the report's success data is a LandingSuccess.
                    LandingSuccess value = (LandingSuccess) data;
                    if (value.getGiveReadingReward() == 1) {
                        VoiceAdManager manager = VoiceAdManager.InstanceHolder.instance;

                        if (manager.listener != null) {
                            // The id is saved only when a listener exists, so a call made with no
                            // listener will retry the report next time.
                            SpUtils.getPrefs().edit().putString("speech_reward_tag_id", logId).apply();
                            manager.listener.onRewardVerify(openLogId, icpm, 1, isMultipleReward);
                        }

                    }
                }

            });
        }
    }

}
