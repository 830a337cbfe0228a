// Stand-in for the Meishu (MS) ad SDK: a splash that loads at once, shows a placeholder in the container, and closes on click or after 5 s.
package com.meishu.sdk.core.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.meishu.sdk.core.StandIn;
import com.meishu.sdk.core.loader.InteractionListener;

public class SplashAdLoader {
    private static final long SHOW_MILLIS = 5000L;
    private final Activity activity;
    private SplashAdListener listener;

    /**
     * posId and fetchDelayMillis are ignored here and no request is made, unlike the SDK, which
     * requests an ad for posId.
     */
    public SplashAdLoader(Activity activity, String posId, SplashAdListener listener, int fetchDelayMillis) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setAdSize(int width, int height) {}

    public void loadAdOnly() {
        Ad ad = new Ad();
        StandIn.post(() -> {
            if (listener == null) return;
            listener.onAdLoaded(ad);
            listener.onAdReady(ad);
        });
    }

    public void destroy() { listener = null; }

    private final class Ad implements ISplashAd<Ad> {
        private InteractionListener interactionListener;
        private boolean closed;

        @Override public void setInteractionListener(InteractionListener listener) { interactionListener = listener; }

        @Override public void showAd(ViewGroup container) {
            View view = StandIn.adView(activity);
            view.setOnClickListener(v -> {
                if (closed) return;
                if (interactionListener != null) interactionListener.onAdClicked();
                close();
            });
            container.removeAllViews();
            container.addView(view);
            StandIn.post(() -> {
                if (listener == null) return;
                listener.onAdExposure();
                listener.onAdPresent(this);
            });
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (!closed && listener != null) listener.onAdTimeOver(this);
                close();
            }, SHOW_MILLIS);
        }

        private void close() {
            if (closed || listener == null) return;
            closed = true;
            listener.onAdClosed();
        }
    }
}
