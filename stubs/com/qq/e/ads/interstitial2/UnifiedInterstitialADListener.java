// Stand-in for the Tencent GDT (YLH) ad SDK: interstitial ad callbacks.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onNoAD(AdError error);
    void onADReceive();
    void onVideoCached();
    void onADExposure();
    void onADOpened();
    void onADLeftApplication();
    void onADClosed();
    void onADClicked();
    void onRenderSuccess();
    void onRenderFail();
}
