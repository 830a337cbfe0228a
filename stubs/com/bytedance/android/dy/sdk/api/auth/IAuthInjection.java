// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the host's Douyin account authorisation.
package com.bytedance.android.dy.sdk.api.auth;

import android.app.Activity;

import com.bytedance.android.dy.sdk.api.login.AoAuthToken;
import com.bytedance.android.dy.sdk.api.login.AoRequestAuthCallback;

public interface IAuthInjection {
    AoAuthToken getHostAccessToken();

    void requestAuth(Activity activity, boolean silent, AoRequestAuthCallback callback);

    void revokeToken(AoAuthToken token);
}
