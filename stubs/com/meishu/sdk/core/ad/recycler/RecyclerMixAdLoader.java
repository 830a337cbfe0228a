// Stand-in for the Meishu (MS) ad SDK: feed ad loader; a load answers on the main thread with one placeholder ad.
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;
import com.meishu.sdk.core.StandIn;
import java.util.Collections;
import java.util.List;

public class RecyclerMixAdLoader {
    private RecyclerMixAdListener listener;

    public RecyclerMixAdLoader(Context context, String posId, int adCount, RecyclerMixAdListener listener, float width) {
        this.listener = listener;
    }

    public RecyclerMixAdLoader(Context context, String posId, int adCount, RecyclerMixAdListener listener, float width, float height) {
        this.listener = listener;
    }

    public void setIsVideoAutoPlay(boolean autoPlay) {}
    public void setMsPlatFromType(int type) {}

    public void loadAd() {
        StandIn.post(() -> {
            RecyclerMixAdListener l = listener;
            if (l == null) return;
            List<RecyclerAdData> ads = Collections.singletonList(new RecyclerAdData(l));
            l.onAdLoaded(ads);
            l.onAdReady(ads);
        });
    }

    public void destroy() { listener = null; }
}
