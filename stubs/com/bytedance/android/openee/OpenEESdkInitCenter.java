// Stand-in for the Douyin video SDK's init center (found by AwemeReflectFacade): init succeeds, and
// its feed plays a few stand-in videos one after another on the main looper's clock, telling the
// host's player listener when each starts, pauses, resumes and completes.
package com.bytedance.android.openee;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.dy.sdk.api.IOpenEESdkInitCenter;
import com.bytedance.android.dy.sdk.api.ad.AoCsjAdEventListener;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.bytedance.android.dy.sdk.api.event.PrivacyConfig;
import com.bytedance.android.dy.sdk.api.feed.EEFeedsHomePageConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.api.initialize.InitBaseInfo;
import com.bytedance.android.dy.sdk.api.initialize.InitListener;
import com.bytedance.android.dy.sdk.api.live.AoLiveInjection;
import com.bytedance.android.dy.sdk.api.login.AoAuthInjection;
import com.bytedance.android.dy.sdk.api.material.IVideoMaterialGet;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class OpenEESdkInitCenter implements IOpenEESdkInitCenter {
    private boolean personal;

    @Override
    public void init(InitBaseInfo baseInfo, PrivacyConfig privacyConfig, Boolean isDebug, InitListener listener, AoCsjAdEventListener eventListener) {
        // All arguments but the listener are ignored here, and success is reported at once, where
        // the real init center uses them to set the SDK up.
        if (listener != null) listener.onInitSuccess();
    }

    @Override
    public void openFeedActivity(Context context, EEFeedsHomePageConfig config) {
    }

    @Override
    public void notifyTTAdLoadFinished() {
    }

    @Override
    public void setAoAuthInjection(AoAuthInjection injection) {
    }

    @Override
    public void openUserProfilePage(String secUid, Map<String, String> extraReportParam) {
    }

    @Override
    public void getMaterials(Application application, String translateInfo, IVideoMaterialGet callback) {
    }

    @Override
    public void setAoLiveInjection(AoLiveInjection injection) {
    }

    @Override
    public IFeedLayout createFeedLayout(Activity activity, FeedLayoutConfig layoutConfig) {
        return new Feed(activity, layoutConfig);
    }

    @Override
    public ICardView createVideoHozScrollCard(IVideoHozScrollCard hozScrollCard) {
        return null;
    }

    @Override
    public ICardView createVideoStdCard(int cardFormat, IVideoStdCard stdCard) {
        return null;
    }

    @Override
    public void setNeedPersonalRecommend(boolean need) {
        personal = need;
    }

    @Override
    public boolean getNeedPersonalRecommend() {
        return personal;
    }

    @Override
    public String getDidInDebug() {
        return "";
    }

    /**
     * The feed: one video at a time, each DURATION_MS long, shown by its title. Every video the
     * SDK recommends is a new one (its own id), the titles come round in turn.
     */
    static final class Feed implements IFeedLayout {
        /**
         * Each video lasts a fixed 15 s in this stub, where a real feed video runs for its own
         * length.
         */
        static final long DURATION_MS = 15_000L;
        static final String[] TITLES = {"抖音小视频：海边的日落", "抖音小视频：街角的咖啡店", "抖音小视频：雨后的山路"};
        private static final AtomicInteger SERIAL = new AtomicInteger(2000);

        private final Handler main = new Handler(Looper.getMainLooper());
        private final FeedLayoutConfig config;
        private final TextView view;
        private final Runnable complete = this::complete;
        private int index = -1;
        private String id;
        private boolean playing;
        private long startedAt;
        private long played;

        Feed(Activity activity, FeedLayoutConfig config) {
            this.config = config;
            view = new TextView(activity);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.BLACK);
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
            play();
        }

        @Override
        public void onPause() {
            pause();
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
            main.removeCallbacks(complete);
            playing = false;
        }

        @Override
        public void deliverHiddenChanged(boolean hidden) {
            if (hidden) pause();
            else play();
        }

        private void play() {
            if (playing) return;
            playing = true;
            if (index < 0) {
                if (config.loadListener != null) config.loadListener.onLoadSuccess();
                next();
                return;
            }
            startedAt = SystemClock.uptimeMillis();
            if (config.playerListener != null) config.playerListener.onPlayerResume(id, new HashMap<>());
            main.postDelayed(complete, DURATION_MS - played);
        }

        private void next() {
            index = (index + 1) % TITLES.length;
            id = "dy" + SERIAL.incrementAndGet();
            played = 0;
            startedAt = SystemClock.uptimeMillis();
            view.setText(TITLES[index]);
            if (config.playerListener != null) config.playerListener.onPlayerStart(id, new HashMap<>());
            main.postDelayed(complete, DURATION_MS);
        }

        private void pause() {
            if (!playing) return;
            playing = false;
            main.removeCallbacks(complete);
            played += SystemClock.uptimeMillis() - startedAt;
            if (config.playerListener != null) config.playerListener.onPlayerPause(id, new HashMap<>());
        }

        private void complete() {
            if (config.playerListener != null) config.playerListener.onPlayerComplete(id, new HashMap<>());
            next();
        }
    }
}
