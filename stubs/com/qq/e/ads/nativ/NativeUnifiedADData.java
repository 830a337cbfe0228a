// Stand-in for the Tencent GDT (YLH) ad SDK: one plain material ad with fixed placeholder texts and no images.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.StandIn;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeUnifiedADData {
    private NativeADEventListener listener;

    NativeUnifiedADData() {}

    public String getTitle() { return "Ad title"; }
    public String getDesc() { return "Ad description"; }
    public String getIconUrl() { return ""; }
    public String getImgUrl() { return ""; }
    public List<String> getImgList() { return new ArrayList<>(); }
    public String getButtonText() { return "View"; }
    public int getAdPatternType() { return 0; }
    public boolean isAppAd() { return false; }
    /**
     * Returns null, so a caller reading download-app details gets no record to read.
     */
    public AppMiitInfo getAppMiitInfo() { return null; }
    public boolean isValid() { return true; }
    public int getECPM() { return 0; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void sendWinNotification(Map<String, Object> params) {}
    public void sendLossNotification(Map<String, Object> params) {}

    /** Clicks on the given views report onADClicked; exposure is reported (to the event listener then set) once bound. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams,
                             List<View> clickViews, List<View> creativeViews) {
        // The same click listener goes on both click and creative views, replacing any click
        // listener the caller had already set on them.
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views != null) for (View v : views) v.setOnClickListener(x -> { if (listener != null) listener.onADClicked(); });
        }
        // The exposure is posted whether or not the container is ever shown on screen.
        StandIn.post(() -> { if (listener != null) listener.onADExposed(); });
    }

    public void setNativeAdEventListener(NativeADEventListener listener) { this.listener = listener; }
    public void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener) {}
    public void resumeVideo() {}
    public void destroy() { listener = null; }

    /** App details of a download ad (the stand-in has none). */
    public static class AppMiitInfo {
        public String getAppName() { return null; }
        public String getAuthorName() { return null; }
        public String getVersionName() { return null; }
        public String getPrivacyAgreement() { return null; }
        public String getPermissionsUrl() { return null; }
        public String getDescriptionUrl() { return null; }
    }
}
