// Stand-in for the Kuaishou (KS) ad SDK: one template ad whose view is a solid placeholder; attach reports show, click reports click.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsFeedAd {
    private View view;
    private AdInteractionListener listener;

    KsFeedAd() {}

    public void setAdInteractionListener(AdInteractionListener listener) { this.listener = listener; }

    public void setVideoPlayConfig(KsAdVideoPlayConfig config) {}

    public View getFeedView(Context context) {
        if (view == null) {
            view = StandIn.adView(context);
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
            StandIn.onceAttached(view, () -> { if (listener != null) listener.onAdShow(); });
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }
}
