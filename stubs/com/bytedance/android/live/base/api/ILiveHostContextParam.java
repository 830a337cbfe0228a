// Stand-in for the Douyin live SDK (com.bytedance.android.live): the host's parameters for live init.
package com.bytedance.android.live.base.api;

import com.bytedance.android.livehostapi.platform.IHostTokenInjectionAuth;

public interface ILiveHostContextParam {

    class Builder {
        public String appName;
        public String channel;
        public String ecHostAppId;
        public String partner;
        public String partnerSecret;
        public String version;
        public int versionCode;
        public IHostActionParam hostActionParam;
        public IHostPermission hostPermission;
        public IHostTokenInjectionAuth injectionAuth;

        public Builder setAppName(String v) {
            appName = v;
            return this;
        }

        public Builder setChannel(String v) {
            channel = v;
            return this;
        }

        public Builder setECHostAppId(String v) {
            ecHostAppId = v;
            return this;
        }

        public Builder setPartner(String v) {
            partner = v;
            return this;
        }

        public Builder setPartnerSecret(String v) {
            partnerSecret = v;
            return this;
        }

        public Builder setVersion(String v) {
            version = v;
            return this;
        }

        public Builder setVersionCode(int v) {
            versionCode = v;
            return this;
        }

        public Builder setHostActionParam(IHostActionParam v) {
            hostActionParam = v;
            return this;
        }

        public Builder setHostPermission(IHostPermission v) {
            hostPermission = v;
            return this;
        }

        public Builder setInjectionAuth(IHostTokenInjectionAuth v) {
            injectionAuth = v;
            return this;
        }
    }
}
