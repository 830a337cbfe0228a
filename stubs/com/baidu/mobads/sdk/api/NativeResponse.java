// Stand-in for the Baidu (BQT) ad SDK: one plain material ad with fixed placeholder texts and no images.
package com.baidu.mobads.sdk.api;

import android.view.View;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeResponse {
    NativeResponse() {}

    public String getTitle() { return "Ad title"; }
    public String getDesc() { return "Ad description"; }
    public String getIconUrl() { return ""; }
    public String getImageUrl() { return ""; }
    public List<String> getMultiPicUrls() { return new ArrayList<>(); }
    public String getVideoUrl() { return null; }
    public int getAdActionType() { return 1; }
    public MaterialType getMaterialType() { return MaterialType.NORMAL; }
    public String getBrandName() { return "Ad"; }
    public String getAppPackage() { return null; }
    public String getPublisher() { return null; }
    public String getAppVersion() { return null; }
    public String getAppPrivacyLink() { return null; }
    public String getAppPermissionLink() { return null; }
    public String getAppFunctionLink() { return null; }
    /**
     * Always "0" here, and the two bidding calls below do nothing, where the SDK gives the loaded
     * ad's price level and passes the bid outcome on.
     */
    public String getECPMLevel() { return "0"; }
    public void biddingSuccess(String price) {}
    public void biddingFail(String reason, HashMap<String, Object> info) {}

    /** Clicks on the given views report onAdClick; exposure is reported once bound. */
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views != null) for (View v : views) v.setOnClickListener(x -> listener.onAdClick());
        }
        // Exposure is posted right after binding, whether or not the container is ever on screen;
        // the container argument itself is not used.
        StandIn.post(listener::onADExposed);
    }

    public enum MaterialType { NORMAL, VIDEO, HTML }

    public interface AdInteractionListener {
        void onAdClick();
        void onADExposed();
        void onADExposureFailed(int code);
        void onADStatusChanged();
        void onAdUnionClick();
    }
}
