// Stand-in for the Baidu (BQT) ad SDK: an interstitial that loads at once and, shown, opens nothing: reports exposure then close.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.HashMap;

public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String adPlaceId) {}

    public void setLoadListener(ExpressInterstitialListener listener) { this.listener = listener; }

    public void load() {
        StandIn.post(() -> {
            ready = true;
            if (listener != null) { listener.onADLoaded(); listener.onAdCacheSuccess(); }
        });
    }

    public boolean isReady() { return ready; }

    public void show() {
        StandIn.post(() -> {
            if (listener == null) return;
            listener.onADExposed();
            listener.onAdClose();
        });
    }

    public String getECPMLevel() { return "0"; }
    public void biddingSuccess(String price) {}
    public void biddingFail(String reason, HashMap<String, Object> info) {}
    public void destroy() { listener = null; }
}
