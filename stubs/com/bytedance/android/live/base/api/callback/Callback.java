// Stand-in for the Douyin live SDK (com.bytedance.android.live): a one-value callback.
package com.bytedance.android.live.base.api.callback;

public interface Callback<T> {
    void invoke(T value);
}
