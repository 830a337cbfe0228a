// Stand-in for the Baidu (BQT) ad SDK: splash ad callbacks.
package com.baidu.mobads.sdk.api;

public interface SplashInteractionListener {
    void onADLoaded();
    void onAdFailed(String message);
    void onAdCacheSuccess();
    void onAdCacheFailed();
    void onAdPresent();
    void onAdClick();
    void onAdDismissed();
    void onLpClosed();
}
