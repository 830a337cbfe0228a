// Stand-in for the Pangle (CSJ) ad SDK: one plain material feed ad with fixed placeholder texts and no images.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Returns fixed texts, no images and no compliance info, and ignores its video, reward and
 * download listeners; binding posts onAdShow at once, even if the container is never shown,
 * whereas the Pangle SDK reports show when the ad view appears on screen.
 */
public class TTFeedAd implements TTNativeAd {
    private final Context context;
    private View adView;

    TTFeedAd(Context context) { this.context = context; }

    public String getTitle() { return "Ad title"; }
    public String getDescription() { return "Ad description"; }
    public TTImage getIcon() { return null; }
    public List<TTImage> getImageList() { return new ArrayList<>(); }
    public int getInteractionType() { return 2; }
    public int getImageMode() { return 0; }
    public ComplianceInfo getComplianceInfo() { return null; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public DownloadStatusController getDownloadStatusController() { return new DownloadStatusController(); }

    public View getAdView() {
        if (adView == null) adView = StandIn.adView(context);
        return adView;
    }

    /** Clicks on the click views report onAdClicked, on the creative views onAdCreativeClick; show is reported once bound. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> moreClickViews,
                                           List<View> otherViews, List<View> creativeViews, View dislikeView,
                                           AdInteractionListener listener) {
        for (List<View> views : java.util.Arrays.asList(clickViews, moreClickViews)) {
            if (views != null) for (View v : views) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        }
        if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(x -> listener.onAdCreativeClick(x, this));
        StandIn.post(() -> listener.onAdShow(this));
    }

    public void setActivityForDownloadApp(Activity activity) {}
    public void setVideoRewardListener(VideoRewardListener listener) {}
    public void setVideoAdListener(VideoAdListener listener) {}
    public void setDownloadListener(TTAppDownloadListener listener) {}
    public void destroy() {}

    public interface VideoRewardListener {
        void onRewardCountDown(int seconds);
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay(TTFeedAd ad);
        void onVideoAdPaused(TTFeedAd ad);
        void onVideoAdContinuePlay(TTFeedAd ad);
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete(TTFeedAd ad);
    }
}
