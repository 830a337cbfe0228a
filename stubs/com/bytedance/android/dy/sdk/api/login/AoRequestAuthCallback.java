// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): authorisation result.
package com.bytedance.android.dy.sdk.api.login;

public interface AoRequestAuthCallback {
    void onAuthSuccess(AoAuthToken token);

    void onAuthFail(String errorMsg);
}
