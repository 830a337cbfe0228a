// Stand-in for the Douyin live SDK (com.bytedance.android.live): device data the live plugin may read.
package com.bytedance.android.live.base.api;

public interface IHostPermission {
    boolean isCanUseMac();

    boolean isCanUseImei();
}
