// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): passes ad events to the host, never throwing.
package com.bytedance.android.dy.sdk.internal.awemeopen;

import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.ad.AoCsjAdEventListener;

import java.util.Map;

public class EventBusListenerWithoutExceptionImpl implements AoCsjAdEventListener {
    private final AwemeOpenSdkWrapper wrapper;
    private final SdkInitConfig config;

    public EventBusListenerWithoutExceptionImpl(AwemeOpenSdkWrapper wrapper, SdkInitConfig config) {
        this.wrapper = wrapper;
        this.config = config;
    }

    @Override
    public void onAdEvent(String event, Map<String, Object> params) {
        try {
            if (config.adEventListener != null) {
                config.adEventListener.onAdEvent(event, params);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
