// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): a one-value callback.
package com.bytedance.android.dy.sdk.api.live;

public interface Callback<T> {
    void invoke(T value);
}
