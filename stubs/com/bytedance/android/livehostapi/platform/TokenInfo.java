// Stand-in for the Douyin live host API (com.bytedance.android.livehostapi): an access token.
package com.bytedance.android.livehostapi.platform;

public class TokenInfo {
    public final String name;
    public final String openId;
    public final String accessToken;
    public final long expireAt;

    public TokenInfo(String name, String openId, String accessToken, long expireAt) {
        this.name = name;
        this.openId = openId;
        this.accessToken = accessToken;
        this.expireAt = expireAt;
    }
}
