// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): init result listener.
package com.bytedance.android.dy.sdk.api;

public interface InitializeListener {
    void onInitializeSuccess();

    void onInitializeFail(int code);
}
