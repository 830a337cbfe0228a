// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the host's ad event listener.
package com.bytedance.android.dy.sdk.api.ad;

import java.util.Map;

public interface AdEventListener {
    void onAdEvent(String event, Map<String, Object> params);
}
