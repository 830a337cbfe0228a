// Stand-in for the Baidu (BQT) ad SDK: feed loader; every load answers on the main thread with one placeholder ad.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import java.util.Collections;
import java.util.List;

/**
 * The ad place id, the video cache flag and the timeout are ignored, and no listener here ever
 * hears onNativeFail, onNoAd or the video download callbacks.
 */
public class BaiduNativeManager {
    private final Context context;

    public BaiduNativeManager(Context context, String adPlaceId, boolean cacheVideo, int timeoutMillis) {
        this.context = context;
    }

    /**
     * The app id is not kept or used.
     */
    public void setAppSid(String appSid) {}

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        StandIn.post(() -> listener.onNativeLoad(Collections.singletonList(new NativeResponse())));
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        StandIn.post(() -> listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context))));
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> responses);
        void onNativeFail(int code, String message);
        void onNoAd(int code, String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> responses);
        void onNoAd(int code, String message);
        void onNativeFail(int code, String message);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }
}
