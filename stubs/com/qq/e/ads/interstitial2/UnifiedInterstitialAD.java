// Stand-in for the Tencent GDT (YLH) ad SDK: an interstitial that loads at once and, shown, opens nothing: reports open, exposure and close.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.StandIn;
import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD {
    private UnifiedInterstitialADListener listener;
    private boolean valid;

    /**
     * The activity and position id are ignored, and this stub never makes a request, so onNoAD is
     * never called.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /**
     * The video option is dropped.
     */
    public void setVideoOption(VideoOption option) {}

    public void loadAD() {
        StandIn.post(() -> {
            valid = true;
            if (listener == null) return;
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() { loadAD(); }

    public void show(Activity activity) {
        valid = false;
        StandIn.post(() -> {
            UnifiedInterstitialADListener l = listener;
            if (l == null) return;
            l.onADOpened();
            l.onADExposure();
            l.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) { show(activity); }

    public boolean isValid() { return valid; }
    public int getECPM() { return 0; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void sendWinNotification(Map<String, Object> params) {}
    public void sendLossNotification(Map<String, Object> params) {}
    public void destroy() { listener = null; }
}
