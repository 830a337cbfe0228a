// Stand-in for the Pangle (CSJ) ad SDK: a full-screen video ad that opens nothing; showing reports show, video complete and close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

/**
 * Showing opens no screen; it posts show, video complete and close at once, instead of as the user
 * watches.
 */
public class TTFullScreenVideoAd {
    private final long expirationTimestamp = System.currentTimeMillis() + 60 * 60 * 1000L;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {}

    public long getExpirationTimestamp() { return expirationTimestamp; }
    public int getInteractionType() { return 2; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    public void showFullScreenVideoAd(Activity activity) {
        StandIn.post(() -> {
            FullScreenVideoAdInteractionListener l = listener;
            if (l == null) return;
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        });
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }
}
