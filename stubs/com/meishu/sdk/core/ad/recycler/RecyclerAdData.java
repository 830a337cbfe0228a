// Stand-in for the Meishu (MS) ad SDK: one plain material feed ad with fixed placeholder texts and no images; binding reports exposure.
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import com.meishu.sdk.core.StandIn;
import com.meishu.sdk.core.loader.InteractionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecyclerAdData {
    private RecyclerMixAdListener listener;

    public RecyclerAdData(RecyclerMixAdListener listener) { this.listener = listener; }

    /**
     * Fixed texts and an empty image list here, whereas the SDK returns the served ad's material.
     */
    public String getTitle() { return "Ad title"; }
    public String getContent() { return "Ad description"; }
    public String getIconUrl() { return ""; }
    public List<String> getImgUrls() { return new ArrayList<>(); }
    public String getActionText() { return ""; }
    public int getInteractionType() { return 0; }
    public int getAdPatternType() { return 0; }
    public int getRecyclerType() { return 1; }
    public String getAppName() { return null; }
    public String getPackageName() { return null; }
    public DownloadInfo getDownloadInfo() { return null; }

    /** Clicks on the given views report a click; exposure is reported once bound. */
    public void bindAdToView(Context context, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                             InteractionListener interactionListener) {
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views != null) for (View v : views) v.setOnClickListener(x -> interactionListener.onAdClicked());
        }
        StandIn.post(() -> { if (listener != null) listener.onAdExposure(); });
    }

    /**
     * These five have empty bodies here, so no video is bound and no download listener is called.
     */
    public void bindMediaView(ViewGroup mediaView, RecyclerAdMediaListener mediaListener) {}
    public void setRecyclerDownloadListener(RecyclerDownloadListener downloadListener) {}
    public void setActivityForDownloadApp(Activity activity) {}
    public void mute() {}
    public void resumeVideo() {}
    public void destroy() { listener = null; }

    /** App details of a download ad (the stand-in has none). */
    public static class DownloadInfo {
        public String getAppName() { return null; }
        public String getPublisher() { return null; }
        public String getAppVersion() { return null; }
        public String getAppPrivacyLink() { return null; }
        public String getAppPermissionLink() { return null; }
        public Map<String, String> getCsjAppPermissions() { return null; }
    }
}
