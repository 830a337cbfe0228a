// Stand-in for the Douyin live SDK (com.bytedance.android.live): live preview view.
package com.bytedance.android.live.base.api;

public interface ILiveOuterPreviewCoverView {
    void stream(String stream);

    void onShow();

    void release();
}
