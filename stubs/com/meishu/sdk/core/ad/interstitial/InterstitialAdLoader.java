// Stand-in for the Meishu (MS) ad SDK: interstitial loader; a load answers on the main thread with one ad.
package com.meishu.sdk.core.ad.interstitial;

import android.content.Context;
import com.meishu.sdk.core.StandIn;

public class InterstitialAdLoader {
    private InterstitialAdListener listener;

    public InterstitialAdLoader(Context context, String posId, InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> {
            InterstitialAdListener l = listener;
            if (l == null) return;
            InterstitialAd ad = new InterstitialAd(l);
            l.onAdLoaded(ad);
            l.onAdReady(ad);
        });
    }

    public void destroy() { listener = null; }
}
