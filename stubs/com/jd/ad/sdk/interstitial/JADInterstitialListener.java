// Stand-in for the JD (JZT) ad SDK: interstitial ad callbacks.
package com.jd.ad.sdk.interstitial;

import android.view.View;

public interface JADInterstitialListener {
    void onLoadSuccess();
    void onRenderSuccess(View view);
    void onLoadFailure(int code, String message);
    void onRenderFailure(int code, String message);
    void onExposure();
    void onClick();
    void onClose();
}
