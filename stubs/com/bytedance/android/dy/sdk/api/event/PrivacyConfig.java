// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): privacy flags handed to the init center.
package com.bytedance.android.dy.sdk.api.event;

public class PrivacyConfig {
    public boolean isCanUseMac;
    public boolean isCanUseImei;
    public boolean isCanUseOaId;
    public boolean isCanUseIccId;
    public boolean isCanUseAndroidId;
    public boolean isCanUseOperatorInfo;
}
