// Stand-in for the Kuaishou (KS) ad SDK: an interstitial that opens nothing; showing reports show, video start and end, and close.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd {
    private AdInteractionListener listener;

    KsInterstitialAd() {}

    public int getInteractionType() { return 2; }

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        StandIn.post(() -> {
            AdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
            l.onAdClosed();
        });
    }

    public interface AdInteractionListener {
        void onAdShow();
        void onAdClicked();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayStart();
        void onVideoPlayEnd();
        void onVideoPlayError(int code, int extra);
        void onSkippedAd();
    }
}
