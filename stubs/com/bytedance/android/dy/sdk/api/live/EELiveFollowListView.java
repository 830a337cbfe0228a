// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the followed-live list view.
package com.bytedance.android.dy.sdk.api.live;

import android.view.View;

public interface EELiveFollowListView {
    View getView();

    void refresh();

    void setRoomCountListener(Callback<Integer> callback);
}
