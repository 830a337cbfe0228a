// Stand-in for the Meishu (MS) ad SDK: splash ad callbacks.
package com.meishu.sdk.core.ad.splash;

import com.meishu.sdk.core.loader.AdPlatformError;

public interface SplashAdListener {
    void onAdLoaded(ISplashAd<?> ad);
    void onAdError();
    void onAdPlatformError(AdPlatformError error);
    void onAdReady(ISplashAd<?> ad);
    void onAdRenderFail(String message, int code);
    void onAdExposure();
    void onAdClosed();
    void onAdPresent(ISplashAd<?> ad);
    void onAdSkip(ISplashAd<?> ad);
    void onAdTimeOver(ISplashAd<?> ad);
    void onAdTick(long millisUntilFinished);
}
