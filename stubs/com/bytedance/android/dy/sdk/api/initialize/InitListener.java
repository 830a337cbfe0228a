// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the init center's result listener.
package com.bytedance.android.dy.sdk.api.initialize;

public interface InitListener {
    void onInitSuccess();

    void onInitFail(int code);
}
