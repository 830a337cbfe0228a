// Stand-in for the Kuaishou (KS) ad SDK: one plain material ad with fixed placeholder texts and no images.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    KsNativeAd() {}

    /**
     * These fixed values differ from the SDK, which returns those of the served ad, including its
     * images.
     */
    public int getInteractionType() { return 2; }
    public String getAppName() { return "Ad"; }
    public String getProductName() { return "Ad title"; }
    public String getAdDescription() { return "Ad description"; }
    public String getAppIconUrl() { return ""; }
    public List<KsImage> getImageList() { return new ArrayList<>(); }
    public String getActionDescription() { return ""; }
    public int getMaterialType() { return 0; }
    public String getAppPackageName() { return null; }
    public String getCorporationName() { return null; }
    public String getAppVersion() { return null; }
    public String getAppPrivacyUrl() { return null; }
    public String getPermissionInfoUrl() { return null; }

    /** Clicks on the given views report onAdClicked; show is reported once bound. */
    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews,
                                           AdInteractionListener listener) {
        bind(clickViews.keySet(), listener);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        bind(clickViews, listener);
    }

    private void bind(Iterable<View> views, AdInteractionListener listener) {
        for (View v : views) v.setOnClickListener(x -> listener.onAdClicked(x, this));
        StandIn.post(() -> listener.onAdShow(this));
    }

    /**
     * Gives a plain placeholder view, not a video player, and setVideoPlayListener below ignores
     * its listener.
     */
    public View getVideoView(Context context, KsAdVideoPlayConfig config) { return StandIn.adView(context); }

    public void setVideoPlayListener(VideoPlayListener listener) {}

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener);
    }

    public interface VideoPlayListener {
        void onVideoPlayReady();
        void onVideoPlayStart();
        void onVideoPlayComplete();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayPause();
        void onVideoPlayResume();
    }
}
