// Stand-in for the Douyin live SDK (com.bytedance.android.live): live init finished.
package com.bytedance.android.live.base.api;

public interface ILiveInitCallback {
    void onLiveInitFinish();
}
