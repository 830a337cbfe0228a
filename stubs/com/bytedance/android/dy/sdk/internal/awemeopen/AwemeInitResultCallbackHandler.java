// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): passes the init center's result to the listeners.
package com.bytedance.android.dy.sdk.internal.awemeopen;

import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.initialize.InitListener;
import com.bytedance.android.dy.sdk.api.log.DYLogger;

import java.util.ArrayList;

public class AwemeInitResultCallbackHandler implements InitListener {
    private final AwemeOpenSdkWrapper wrapper;
    private final SdkInitConfig config;

    public AwemeInitResultCallbackHandler(AwemeOpenSdkWrapper wrapper, SdkInitConfig config) {
        this.wrapper = wrapper;
        this.config = config;
    }

    @Override
    public void onInitSuccess() {
        DYLogger.d("video init success");
        wrapper.awemeInitialize = true;
        if (config.initializeListener != null) {
            config.initializeListener.onInitializeSuccess();
        }
        for (InitializeListener l : new ArrayList<>(wrapper.initializeListenersList)) {
            try {
                l.onInitializeSuccess();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void onInitFail(int code) {
        DYLogger.d("video init fail " + code);
        wrapper.awemeInitialize = false;
        if (config.initializeListener != null) {
            config.initializeListener.onInitializeFail(code);
        }
        for (InitializeListener l : new ArrayList<>(wrapper.initializeListenersList)) {
            try {
                l.onInitializeFail(code);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
