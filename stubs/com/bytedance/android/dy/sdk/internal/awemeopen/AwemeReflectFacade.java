// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): finds the SDK's init center by reflection
// (here the stand-in center under stubs/com/bytedance/android/openee).
package com.bytedance.android.dy.sdk.internal.awemeopen;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.android.dy.sdk.api.IOpenEESdkInitCenter;

public final class AwemeReflectFacade {
    static final String CENTER_CLASS = "com.bytedance.android.openee.OpenEESdkInitCenter";

    private AwemeReflectFacade() {
    }

    /** The SDK's init center, or null when the SDK is not bundled. */
    public static IOpenEESdkInitCenter getOpenEESdkClass() {
        try {
            Object center = Class.forName(CENTER_CLASS).getDeclaredConstructor().newInstance();
            return center instanceof IOpenEESdkInitCenter ? (IOpenEESdkInitCenter) center : null;
        } catch (Throwable t) {
            return null;
        }
    }

    /** Hands the authorisation result to the SDK; fails when there is no SDK. */
    public static void invokeAuthActivityBack(Intent intent, Activity activity) {
        activity.finish();
        if (getOpenEESdkClass() == null) {
            throw new IllegalStateException("Douyin video SDK is not available");
        }
    }
}
