// Stand-in for the Meishu (MS) ad SDK: reward video loader; a load answers on the main thread with one ad, ready and cached.
package com.meishu.sdk.core.ad.reward;

import android.content.Context;
import com.meishu.sdk.core.StandIn;

public class RewardVideoLoader {
    private RewardVideoAdListener listener;

    public RewardVideoLoader(Context context, String posId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> {
            RewardVideoAdListener l = listener;
            if (l == null) return;
            RewardVideoAd ad = new RewardVideoAd(l);
            l.onAdLoaded(ad);
            l.onAdReady(ad);
            l.onVideoCached();
        });
    }

    public void destroy() { listener = null; }
}
