// Stand-in for the Tencent GDT (YLH) ad SDK: a reward video that opens nothing; showing reports show, reward, video complete and close.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import com.qq.e.comm.util.StandIn;
import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD {
    private RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {}

    public void loadAD() {
        StandIn.post(() -> {
            loaded = true;
            if (listener == null) return;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /**
     * showAD works whether or not loadAD ran: shown is set at once, and the reward fires every
     * time with an empty params map.
     */
    public void showAD(Activity activity) {
        shown = true;
        StandIn.post(() -> {
            RewardVideoADListener l = listener;
            if (l == null) return;
            l.onADShow();
            l.onADExpose();
            l.onReward(new HashMap<>());
            l.onVideoComplete();
            l.onADClose();
        });
    }

    public boolean hasShown() { return shown; }
    public boolean isValid() { return loaded && !shown; }
    public int getECPM() { return 0; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void sendWinNotification(Map<String, Object> params) {}
    public void sendLossNotification(Map<String, Object> params) {}
}
