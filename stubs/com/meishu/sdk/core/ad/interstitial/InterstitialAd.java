// Stand-in for the Meishu (MS) ad SDK: an interstitial that opens nothing; showing reports exposure then close.
package com.meishu.sdk.core.ad.interstitial;

import android.app.Activity;
import com.meishu.sdk.core.StandIn;
import com.meishu.sdk.core.loader.InteractionListener;

public class InterstitialAd {
    private final InterstitialAdListener listener;

    InterstitialAd(InterstitialAdListener listener) { this.listener = listener; }

    public void setInteractionListener(InteractionListener listener) {}

    public void showAd(Activity activity) {
        StandIn.post(() -> {
            listener.onAdExposure();
            listener.onAdClosed();
        });
    }
}
