// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): device data the live plugin may read, from the privacy config.
package com.bytedance.android.dy.sdk.live;

import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig;
import com.bytedance.android.live.base.api.IHostPermission;

public class LiveHostPermission implements IHostPermission {
    private final DYPrivacyConfig config;

    public LiveHostPermission(DYPrivacyConfig config) {
        this.config = config;
    }

    @Override
    public boolean isCanUseMac() {
        return config != null && config.isCanUseMac;
    }

    @Override
    public boolean isCanUseImei() {
        return config != null && config.isCanUseImei;
    }
}
