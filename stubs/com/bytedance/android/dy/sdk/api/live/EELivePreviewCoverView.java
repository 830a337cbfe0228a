// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the live preview view.
package com.bytedance.android.dy.sdk.api.live;

import android.view.View;

public interface EELivePreviewCoverView {
    View getView();

    void play(String stream);

    void release();
}
