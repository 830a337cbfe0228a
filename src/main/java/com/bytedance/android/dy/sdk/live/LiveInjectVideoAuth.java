/*
 * Adapts a host-supplied AoAuthInjection to the live plugin's token interfaces. getTokenInfo wraps
 * the host's current token in a TokenInfo under one fixed name. onTokenInvalid asks the host to
 * authorize again and forwards the outcome to the plugin's refresh callback. revokeToken hands the
 * token back to the host. The injection passed to the constructor serves every call except
 * isLogin.
 */
package com.bytedance.android.dy.sdk.live;

import android.app.Activity;

import com.bytedance.android.dy.sdk.api.login.AoAuthInjection;
import com.bytedance.android.dy.sdk.api.login.AoAuthToken;
import com.bytedance.android.dy.sdk.api.login.AoRequestAuthCallback;
import com.bytedance.android.livehostapi.platform.IHostTokenInjectionAuth;
import com.bytedance.android.livehostapi.platform.IHostTokenRevokeHandler;
import com.bytedance.android.livehostapi.platform.TokenInfo;
import com.bytedance.android.livehostapi.platform.TokenRefreshCallback;

import java.util.Map;

public class LiveInjectVideoAuth implements IHostTokenInjectionAuth, IHostTokenRevokeHandler {

    /**
     * Every TokenInfo built here carries this same name.
     */
    private final String TOKEN_NAME = "TOKEN_NAME_INNER_IMPL";

    private AoAuthInjection authInjection;

    public LiveInjectVideoAuth(AoAuthInjection authInjection) {
        this.authInjection = authInjection;
    }

    @Override
    public TokenInfo getTokenInfo() {

        AoAuthToken token = authInjection.getHostAccessToken();
        if (token != null) {
            return new TokenInfo(TOKEN_NAME, token.openId, token.accessToken, 0);
        }
        // A missing host token yields null, not an empty TokenInfo.
        return null;
    }

    @Override
    public void onTokenInvalid(TokenInfo tokenInfo, final TokenRefreshCallback callback, Activity activity, Map<String, String> params) {
        // The plugin's callback is only reached from inside the host callback, so the refresh
        // finishes whenever the host's auth flow does, not when this method returns.
        authInjection.requestAuth(activity, convertExtParamToScope(params), new AoRequestAuthCallback() {
            @Override
            public void onAuthSuccess(AoAuthToken authToken) {
                callback.onSuccess(new TokenInfo(TOKEN_NAME, authToken.openId, authToken.accessToken, 0));
            }

            @Override
            public void onAuthFail(String errorMsg) {
                // The host's error text is kept in the exception message.
                callback.onFailed(new IllegalStateException("bad token --- reason : " + errorMsg));
            }
        });
    }

    /**
     * Returns true only when "source" is one of three listed values; for example
     * "silent_lite_interaction" gives true, while an absent key or any other value gives false.
     * params must not be null.
     */
    private boolean convertExtParamToScope(Map<String, String> params) {
        String source = params.get("source");
        if (source != null) {
            if (source.equals("silent_auth_guide") || source.equals("silent_auth_guide_agreement") ||
                    source.equals("silent_lite_interaction")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void revokeToken(TokenInfo tokenInfo) {
        // AoAuthToken takes the access token first and the openId second, the reverse of
        // TokenInfo's order.
        authInjection.revokeToken(new AoAuthToken(tokenInfo.accessToken, tokenInfo.openId, ""));
    }

    @Override
    public boolean isLogin() {
        // Reports logged in on every call, whatever the token state.
        return true;
    }

}
