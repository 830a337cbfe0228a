// Stand-in for the Baidu (BQT) ad SDK: request options (accepted, never sent anywhere).
package com.baidu.mobads.sdk.api;

public class RequestParameters {
    RequestParameters() {}

    public static class Builder {
        public Builder addExtra(String key, String value) { return this; }
        public Builder downloadAppConfirmPolicy(int policy) { return this; }
        public RequestParameters build() { return new RequestParameters(); }
    }
}
