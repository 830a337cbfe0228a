// Stand-in for the Meishu (MS) ad SDK: feed ad callbacks.
package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.loader.AdPlatformError;
import java.util.List;

public interface RecyclerMixAdListener {
    void onAdLoaded(List<RecyclerAdData> ads);
    void onAdError();
    void onAdExposure();
    void onAdClosed();
    void onAdPlatformError(AdPlatformError error);
    void onAdReady(List<RecyclerAdData> ads);
    void onAdRenderFail(String message, int code);
}
