// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the host's privacy choices.
package com.bytedance.android.dy.sdk.api.privacy;

public class DYPrivacyConfig {
    public final boolean isCanUseMac;
    public final boolean isCanUseImei;
    public final boolean isCanUseOaId;
    public final boolean isCanUseIccId;
    public final boolean isCanUseAndroidId;
    public final boolean isCanUseOperatorInfo;
    public final boolean isCanUseWifiState;

    private DYPrivacyConfig(Builder b) {
        isCanUseMac = b.mac;
        isCanUseImei = b.imei;
        isCanUseOaId = b.oaId;
        isCanUseIccId = b.iccId;
        isCanUseAndroidId = b.androidId;
        isCanUseOperatorInfo = b.operatorInfo;
        isCanUseWifiState = b.wifiState;
    }

    public static class Builder {
        private boolean mac = true;
        private boolean imei = true;
        private boolean oaId = true;
        private boolean iccId = true;
        private boolean androidId = true;
        private boolean operatorInfo = true;
        private boolean wifiState = true;

        public Builder isCanUseMac(boolean v) {
            mac = v;
            return this;
        }

        public Builder isCanUseImei(boolean v) {
            imei = v;
            return this;
        }

        public Builder isCanUseOaId(boolean v) {
            oaId = v;
            return this;
        }

        public Builder isCanUseIccId(boolean v) {
            iccId = v;
            return this;
        }

        public Builder isCanUseAndroidId(boolean v) {
            androidId = v;
            return this;
        }

        public Builder isCanUseOperatorInfo(boolean v) {
            operatorInfo = v;
            return this;
        }

        public Builder isCanUseWifiState(boolean v) {
            wifiState = v;
            return this;
        }

        public DYPrivacyConfig build() {
            return new DYPrivacyConfig(this);
        }
    }
}
