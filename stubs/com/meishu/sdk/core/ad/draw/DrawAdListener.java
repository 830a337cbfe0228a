// Stand-in for the Meishu (MS) ad SDK: draw ad callbacks.
package com.meishu.sdk.core.ad.draw;

import com.meishu.sdk.core.loader.AdPlatformError;

public interface DrawAdListener {
    void onAdLoaded(IDrawAd ad);
    void onAdError();
    void onAdPlatformError(AdPlatformError error);
    void onAdReady(IDrawAd ad);
    void onAdRenderFail(String message, int code);
    void onAdExposure();
    void onAdClosed();
}
