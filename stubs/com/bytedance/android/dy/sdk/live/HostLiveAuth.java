// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): live token auth backed by the host's authorisation.
package com.bytedance.android.dy.sdk.live;

import com.bytedance.android.dy.sdk.api.auth.IAuthInjection;
import com.bytedance.android.dy.sdk.internal.awemeopen.HostAuthInjection;

public class HostLiveAuth extends LiveInjectVideoAuth {
    public HostLiveAuth(IAuthInjection authInjection) {
        super(new HostAuthInjection(authInjection));
    }
}
