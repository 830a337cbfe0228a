// Stand-in for the JD (JZT) ad SDK: an interstitial that loads at once and, shown, opens nothing: reports exposure then close.
package com.jd.ad.sdk.interstitial;

import android.app.Activity;
import android.content.Context;
import com.jd.ad.sdk.StandIn;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADInterstitial {
    private final Context context;
    private JADInterstitialListener listener;

    public JADInterstitial(Context context, JADSlot slot) { this.context = context; }

    public void loadAd(JADInterstitialListener listener) {
        this.listener = listener;
        StandIn.post(() -> {
            if (this.listener == null) return;
            this.listener.onLoadSuccess();
            this.listener.onRenderSuccess(StandIn.adView(context));
        });
    }

    public void showAd(Activity activity) {
        StandIn.post(() -> {
            JADInterstitialListener l = listener;
            if (l == null) return;
            l.onExposure();
            l.onClose();
        });
    }

    public void destroy() { listener = null; }
}
