// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the SDK's entry point. Init goes through the
// stand-in init center (com.bytedance.android.openee.OpenEESdkInitCenter), whose feed plays stand-in videos.
package com.bytedance.android.dy.sdk;

import android.app.Activity;

import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.internal.awemeopen.AwemeOpenSdkWrapper;
import com.bytedance.android.dy.sdk.live.LiveSdkWrapper;
import com.bytedance.android.dy.sdk.platform.PluginStateListener;

public final class DouYinSDK {
    private static final DouYinSDK INSTANCE = new DouYinSDK();

    private final AwemeOpenSdkWrapper awemeWrapper = new AwemeOpenSdkWrapper();
    private final LiveSdkWrapper liveWrapper = new LiveSdkWrapper();
    private SdkInitConfig config;
    private boolean started;

    private DouYinSDK() {
    }

    public static DouYinSDK getInstance() {
        return INSTANCE;
    }

    /** Keeps the config; start() does the work. */
    public void init(SdkInitConfig config) {
        this.config = config;
    }

    /** Initialises the video part once a config is set; a failed start may be retried. */
    public synchronized void start() {
        if (config == null || (started && awemeWrapper.awemeInitialize)) {
            return;
        }
        started = true;
        awemeWrapper.init(config);
        if (awemeWrapper.awemeInitialize) {
            liveWrapper.init(config, awemeWrapper::onLiveInitSuccess);
        }
    }

    public boolean isSVideoReady() {
        return awemeWrapper.awemeInitialize;
    }

    public void registerInitializeListener(InitializeListener listener) {
        awemeWrapper.registerInitListener(listener);
    }

    public void registerPluginLoadListener(PluginStateListener listener) {
        awemeWrapper.registerZeusLoadPluginListener(listener);
    }

    /** Whether the video feed may be personalised (the reader's privacy choice). */
    public void setNeedPersonalRecommend(boolean need) {
        awemeWrapper.setNeedPersonalRecommend(need);
    }

    public void notifyTTAdLoadFinished() {
        awemeWrapper.onTTAdLoadFinished();
    }

    public IFeedLayout createSVideoFeedLayout(Activity activity, FeedLayoutConfig config) {
        return awemeWrapper.createFeedLayout(activity, config);
    }

    public ICardView createVideoHozScrollCard(IVideoHozScrollCard card) {
        return awemeWrapper.createVideoHozScrollCard(card);
    }

    public ICardView createVideoStdCard(int format, IVideoStdCard card) {
        return awemeWrapper.createVideoStdCard(format, card);
    }
}
