// Stand-in for the Douyin live host API (com.bytedance.android.livehostapi): token refresh result.
package com.bytedance.android.livehostapi.platform;

public interface TokenRefreshCallback {
    void onSuccess(TokenInfo tokenInfo);

    void onFailed(Throwable error);
}
