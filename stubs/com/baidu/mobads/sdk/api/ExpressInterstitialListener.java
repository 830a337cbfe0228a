// Stand-in for the Baidu (BQT) ad SDK: interstitial ad callbacks.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();
    void onAdClick();
    void onAdClose();
    void onAdFailed(int code, String message);
    void onNoAd(int code, String message);
    void onADExposed();
    void onADExposureFailed();
    void onAdCacheSuccess();
    void onAdCacheFailed();
    void onLpClosed();
    @Deprecated
    void onVideoDownloadSuccess();
    @Deprecated
    void onVideoDownloadFailed();
}
