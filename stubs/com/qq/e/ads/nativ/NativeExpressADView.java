// Stand-in for the Tencent GDT (YLH) ad SDK: a template ad view holding a solid placeholder; render succeeds, attach reports exposure, click reports click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;
import com.qq.e.comm.util.StandIn;
import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        addView(StandIn.adView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Any tap reports a click and nothing more; the SDK would also open the ad's landing page.
        setOnClickListener(v -> { if (this.listener != null) this.listener.onADClicked(this); });
        StandIn.onceAttached(this, () -> { if (this.listener != null) this.listener.onADExposure(this); });
    }

    public void render() {
        StandIn.post(() -> { if (listener != null) listener.onRenderSuccess(this); });
    }

    public BoundData getBoundData() { return new BoundData(); }
    public boolean isValid() { return true; }
    public int getECPM() { return 0; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void sendWinNotification(Map<String, Object> params) {}
    public void sendLossNotification(Map<String, Object> params) {}
    /**
     * Video preload and the media listener do nothing here, so no video callback ever fires.
     */
    public void preloadVideo() {}
    public void setMediaListener(NativeExpressMediaListener listener) {}
    public void destroy() { listener = null; }

    /** The material behind a template ad. */
    public static class BoundData {
        public String getTitle() { return "Ad title"; }
        public String getDesc() { return "Ad description"; }
        public int getAdPatternType() { return 0; }
    }
}
