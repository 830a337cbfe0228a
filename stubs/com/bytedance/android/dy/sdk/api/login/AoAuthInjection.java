// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): authorisation handed to the init center.
package com.bytedance.android.dy.sdk.api.login;

import android.app.Activity;

public interface AoAuthInjection {
    AoAuthToken getHostAccessToken();

    void requestAuth(Activity activity, boolean silent, AoRequestAuthCallback callback);

    void revokeToken(AoAuthToken token);
}
