// Stand-in for the Pangle (CSJ) ad SDK: one template ad whose view is a solid placeholder; render succeeds, attach reports show, click reports click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import java.util.HashMap;
import java.util.Map;

/**
 * The view is a placeholder; render always reports success with the slot's template size and
 * attach reports show, whereas the Pangle SDK renders a fetched template and can fail; video and
 * download listeners are ignored.
 */
public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = StandIn.adView(context);
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, 0); });
            View shown = view;
            StandIn.onceAttached(shown, () -> { if (listener != null) listener.onAdShow(shown, 0); });
        }
        return view;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    public void render() {
        View v = getExpressAdView();
        StandIn.post(() -> { if (listener != null) listener.onRenderSuccess(v, slot.expressWidth, slot.expressHeight); });
    }

    public int getInteractionType() { return 2; }
    public int getImageMode() { return 0; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setVideoAdListener(ExpressVideoAdListener listener) {}
    public void setDownloadListener(TTAppDownloadListener listener) {}
    public void setCanInterruptVideoPlay(boolean canInterrupt) {}
    public void destroy() { listener = null; }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String message, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface ExpressVideoAdListener {
        void onVideoLoad();
        void onVideoError(int errorCode, int extraCode);
        void onVideoAdStartPlay();
        void onVideoAdPaused();
        void onVideoAdContinuePlay();
        void onProgressUpdate(long current, long duration);
        void onVideoAdComplete();
        void onClickRetry();
    }
}
