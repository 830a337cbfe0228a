// Stand-in for the Douyin live SDK (com.bytedance.android.live): success or failure callback.
package com.bytedance.android.live.base.api.callback;

public interface CommonCallback<T, E> {
    void onSuccess(T result);

    void onFail(E error);
}
