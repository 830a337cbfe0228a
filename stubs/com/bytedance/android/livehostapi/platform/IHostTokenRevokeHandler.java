// Stand-in for the Douyin live host API (com.bytedance.android.livehostapi): token revocation.
package com.bytedance.android.livehostapi.platform;

public interface IHostTokenRevokeHandler {
    void revokeToken(TokenInfo tokenInfo);
}
