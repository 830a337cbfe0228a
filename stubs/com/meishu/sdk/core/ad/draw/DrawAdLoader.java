// Stand-in for the Meishu (MS) ad SDK: draw ad loader; a load answers on the main thread with one placeholder ad.
package com.meishu.sdk.core.ad.draw;

import android.content.Context;
import com.meishu.sdk.core.StandIn;

public class DrawAdLoader {
    private DrawAdListener listener;

    public DrawAdLoader(Context context, String posId, DrawAdListener listener) { this.listener = listener; }

    public void loadAd() {
        StandIn.post(() -> {
            DrawAdListener l = listener;
            if (l == null) return;
            DrawAd ad = new DrawAd(l);
            l.onAdLoaded(ad);
            l.onAdReady(ad);
        });
    }

    public void destroy() { listener = null; }
}
