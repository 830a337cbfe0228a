// Stand-in for the JD (JZT) ad SDK: splash ad callbacks.
package com.jd.ad.sdk.splash;

import android.view.View;

public interface JADSplashListener {
    void onLoadSuccess();
    void onLoadFailure(int code, String message);
    void onRenderSuccess(View view);
    void onRenderFailure(int code, String message);
    void onClick();
    void onExposure();
    void onClose();
}
