// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the video feed view and its lifecycle.
package com.bytedance.android.dy.sdk.api.feed;

import android.view.View;

public interface IFeedLayout {
    View getView();

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void deliverHiddenChanged(boolean hidden);
}
