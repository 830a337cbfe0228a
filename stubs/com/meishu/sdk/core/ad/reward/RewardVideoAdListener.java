// Stand-in for the Meishu (MS) ad SDK: reward video callbacks.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.loader.AdPlatformError;
import java.util.Map;

public interface RewardVideoAdListener {
    void onAdLoaded(RewardVideoAd ad);
    void onAdError();
    void onAdPlatformError(AdPlatformError error);
    void onAdReady(RewardVideoAd ad);
    void onAdRenderFail(String message, int code);
    void onAdExposure();
    void onAdClosed();
    void onVideoCached();
    void onReward(Map<String, Object> params);
}
