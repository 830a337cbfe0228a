// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): adapts the host's authorisation to the init center's.
package com.bytedance.android.dy.sdk.internal.awemeopen;

import android.app.Activity;

import com.bytedance.android.dy.sdk.api.auth.IAuthInjection;
import com.bytedance.android.dy.sdk.api.login.AoAuthInjection;
import com.bytedance.android.dy.sdk.api.login.AoAuthToken;
import com.bytedance.android.dy.sdk.api.login.AoRequestAuthCallback;

public class HostAuthInjection implements AoAuthInjection {
    private final IAuthInjection host;

    public HostAuthInjection(IAuthInjection host) {
        this.host = host;
    }

    @Override
    public AoAuthToken getHostAccessToken() {
        return host.getHostAccessToken();
    }

    @Override
    public void requestAuth(Activity activity, boolean silent, AoRequestAuthCallback callback) {
        host.requestAuth(activity, silent, callback);
    }

    @Override
    public void revokeToken(AoAuthToken token) {
        host.revokeToken(token);
    }
}
