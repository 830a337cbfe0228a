// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): a Douyin access token.
package com.bytedance.android.dy.sdk.api.login;

public class AoAuthToken {
    public final String accessToken;
    public final String openId;
    public final String scope;

    public AoAuthToken(String accessToken, String openId, String scope) {
        this.accessToken = accessToken;
        this.openId = openId;
        this.scope = scope;
    }
}
