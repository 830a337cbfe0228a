// Stand-in for the Meishu (MS) ad SDK: feed ad video callbacks (no video plays in the stand-in).
package com.meishu.sdk.core.ad.recycler;

public interface RecyclerAdMediaListener {
    void onVideoLoaded();
    void onVideoStart();
    void onVideoResume();
    void onVideoPause();
    void onVideoCompleted();
    void onVideoError();
}
