// Stand-in for the Douyin live host API (com.bytedance.android.livehostapi): token auth the host offers.
package com.bytedance.android.livehostapi.platform;

import android.app.Activity;

import java.util.Map;

public interface IHostTokenInjectionAuth {
    TokenInfo getTokenInfo();

    void onTokenInvalid(TokenInfo tokenInfo, TokenRefreshCallback callback, Activity activity, Map<String, String> params);

    boolean isLogin();
}
