// Stand-in for the Meishu (MS) ad SDK: a reward video that opens nothing; showing reports exposure, reward and close.
package com.meishu.sdk.core.ad.reward;

import com.meishu.sdk.core.StandIn;
import com.meishu.sdk.core.loader.InteractionListener;
import java.util.HashMap;

public class RewardVideoAd {
    private RewardVideoAdListener listener;

    public RewardVideoAd(RewardVideoAdListener listener) { this.listener = listener; }

    public void setInteractionListener(InteractionListener listener) {}

    public void showAd() {
        StandIn.post(() -> {
            RewardVideoAdListener l = listener;
            if (l == null) return;
            l.onAdExposure();
            l.onReward(new HashMap<>());
            l.onAdClosed();
        });
    }

    public void destroy() { listener = null; }
}
