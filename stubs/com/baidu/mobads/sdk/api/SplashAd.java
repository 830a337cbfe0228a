// Stand-in for the Baidu (BQT) ad SDK: a splash that loads at once, shows a placeholder in the container, and dismisses on click or after 5 s.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import java.util.HashMap;

public class SplashAd {
    private static final long SHOW_MILLIS = 5000L;
    private final Context context;
    private SplashInteractionListener listener;
    private boolean ready;
    private boolean dismissed;

    /**
     * The ad place id and the request parameters are dropped.
     */
    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {}

    public void load() {
        StandIn.post(() -> {
            ready = true;
            if (listener != null) { listener.onADLoaded(); listener.onAdCacheSuccess(); }
        });
    }

    public boolean isReady() { return ready; }

    public void show(ViewGroup container) {
        View view = StandIn.adView(context);
        view.setOnClickListener(v -> {
            if (listener == null || dismissed) return;
            dismissed = true;
            listener.onAdClick();
            listener.onAdDismissed();
            listener.onLpClosed();
        });
        container.removeAllViews();
        container.addView(view);
        StandIn.post(() -> { if (listener != null) listener.onAdPresent(); });
        // The timer is never cancelled; it shares the dismissed flag with the click handler, so
        // onAdDismissed is reported at most once, and after destroy() clears the listener neither
        // reports anything.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (listener == null || dismissed) return;
            dismissed = true;
            listener.onAdDismissed();
        }, SHOW_MILLIS);
    }

    public String getECPMLevel() { return "0"; }
    public void biddingSuccess(String price) {}
    public void biddingFail(String reason, HashMap<String, Object> info) {}
    public void destroy() { listener = null; }

    /** There is no splash focus ad in the stand-in, so nothing is ever reported here. */
    public static void registerEnterTransition(Activity activity, int bottomMargin, int rightMargin, SplashFocusAdListener listener) {}

    public interface SplashFocusAdListener {
        void onAdClick();
        void onAdClose();
        void onLpClosed();
        void onAdIconShow();
    }
}
