/*
 * Resolves the reward for an amount key in three tiers. It checks the caller's per-ad map first,
 * then the process-wide static rewardCache, and finally asks the registered listener. When the
 * listener's answer is not valid, the ad's RewardConfig or a plain AdReward for that amount is
 * used instead. A value found in the static cache is put into the per-ad map, and a newly resolved
 * value is stored in both, so later lookups for the same key stop early. restoreRewardCache
 * refills the static map from a saved Bundle while it is empty.
 */
package voice.bridge;

import android.os.Bundle;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.RewardConfig;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;

import voice.ad.VoiceAdManager;

import java.util.HashMap;

public class RewardCache {
    public static HashMap<Float, AdReward> rewardCache = new HashMap<>();

    /**
     * Keys are float amounts, so only exactly equal values hit. With no listener registered the
     * result is a zero reward and nothing is cached, so a call made after a listener is set
     * resolves again.
     */
    public static AdReward getReward(HashMap<Float, AdReward> callbackCache, RewardConfig rewardConfig, float icpm, int styleType, boolean isMultipleReward) {
        VoiceAdListener callback = VoiceAdManager.InstanceHolder.instance.listener;
        AdReward rewardInfo = callbackCache.get(icpm);
        if (isValidReward(rewardInfo)) return rewardInfo;
        rewardInfo = rewardCache.get(icpm);
        if (isValidReward(rewardInfo)) {
            callbackCache.put(icpm, rewardInfo);
            return rewardInfo;
        }
        if (callback != null) {
            // 外部传入数值校验，异常 则使用默认值
            rewardInfo = callback.getRewardInfo(icpm, new AdReward(icpm), styleType, isMultipleReward);
            boolean hasConfig = rewardConfig != null && rewardConfig.isValid();
            if (!isValidReward(rewardInfo)) {
                rewardInfo = hasConfig ? rewardConfig.getReward(icpm) : new AdReward(icpm);
            }
            rewardCache.put(icpm, rewardInfo);
            callbackCache.put(icpm, rewardInfo);
        } else {
            rewardInfo = new AdReward(0f, "");
        }
        return rewardInfo;
    }

    public static void restoreRewardCache(Bundle state) {
        try {
            // Saved values are used only when the static map is null or empty, so rewards already
            // resolved in this process win. A missing key leaves the map as it is, and a null
            // bundle or wrong type is caught and ignored.
            if (rewardCache == null || rewardCache.isEmpty()) {
                HashMap<Float, AdReward> restored = (HashMap<Float, AdReward>) state.getSerializable("STATE_REWARD_MAP");
                if (restored != null) rewardCache = restored;
            }
        } catch (Exception e) {
        }
    }

    public static boolean isValidReward(AdReward rewardInfo) {
        // A reward counts only when it is non-null and its rewardCount is a number above zero; 0,
        // negative values and NaN all fall through to the next tier.
        return rewardInfo != null && !Float.isNaN(rewardInfo.rewardCount) && rewardInfo.rewardCount > 0;
    }
}
