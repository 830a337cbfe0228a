// Stand-in for the Douyin live SDK (com.bytedance.android.live): followed-live list view.
package com.bytedance.android.live.base.api;

import android.view.View;

import com.bytedance.android.live.base.api.callback.Callback;

public interface IBaseHorizontalLiveListView {
    View self();

    void refresh();

    void setRoomCountListener(Callback<Integer> callback);
}
