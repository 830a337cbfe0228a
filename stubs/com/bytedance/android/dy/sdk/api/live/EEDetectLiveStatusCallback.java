// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): live status query result.
package com.bytedance.android.dy.sdk.api.live;

import java.util.List;

public interface EEDetectLiveStatusCallback {
    void onSuccess(List<EELiveStatus> list);

    void onFail(String message);
}
