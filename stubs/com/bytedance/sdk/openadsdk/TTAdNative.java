// Stand-in for the Pangle (CSJ) ad SDK: every load answers on the main thread with one placeholder ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.Collections;
import java.util.List;

/**
 * Every load posts one placeholder ad to the main thread and never reports onError, whereas the
 * Pangle SDK fetches ads over the network and can fail.
 */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        StandIn.post(() -> listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd(context))));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        StandIn.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot))));
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        StandIn.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        @Deprecated
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
