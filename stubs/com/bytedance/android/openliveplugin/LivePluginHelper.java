// Stand-in for the Douyin open live plugin: init reports success on the main thread; there is no live room service.
package com.bytedance.android.openliveplugin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;
import com.bytedance.android.live.base.api.IOuterLiveService;

public final class LivePluginHelper {
    private LivePluginHelper() {}

    /** No live room service exists in the stand-in. */
    public static IOuterLiveService getLiveRoomService() { return null; }

    /** The live plugin counts as initialised, so the callback is answered at once. */
    public static void addInitListener(ILiveInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onLiveInitFinish);
    }

    /** Nothing is loaded or sent; init reports success. */
    public static void init(Context context, String appId, ILiveHostContextParam.Builder builder, ILiveInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onLiveInitFinish);
    }
}
