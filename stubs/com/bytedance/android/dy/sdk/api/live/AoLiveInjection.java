// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): live features handed to the init center.
package com.bytedance.android.dy.sdk.api.live;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface AoLiveInjection {
    void detectLiveStatusAsync(List<EEDetectLiveStatusRequestItem> list, EEDetectLiveStatusCallback callback);

    void enterLiveRoom(Context context, Long roomId, Bundle bundle);

    EELiveStatus getLiveStatusCache(String openUserId);

    boolean isLiveSupport();

    EELiveFollowListView makeFollowListView(Context context, Bundle bundle);

    EELivePreviewCoverView makePreviewCoverView(Context context, Bundle bundle);

    void sendLiveEvent(String event, Map<String, String> params);

    void setLiveStatusCachePeriod(Long period);
}
