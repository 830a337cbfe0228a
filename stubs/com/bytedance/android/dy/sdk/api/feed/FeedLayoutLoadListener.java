// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): feed load callbacks.
package com.bytedance.android.dy.sdk.api.feed;

public interface FeedLayoutLoadListener {
    void onLoadError(int code, String message);

    void onLoadSuccess();
}
