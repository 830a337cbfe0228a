// Stand-in for the Baidu (BQT) ad SDK: one template ad whose view is a solid placeholder; render succeeds, attach reports exposure, click reports click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import java.util.HashMap;

public class ExpressResponse {
    private final Context context;
    private View view;
    private ExpressInteractionListener listener;

    ExpressResponse(Context context) { this.context = context; }

    public View getExpressAdView() {
        if (view == null) {
            view = StandIn.adView(context);
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
            StandIn.onceAttached(view, () -> { if (listener != null) listener.onAdExposed(); });
        }
        return view;
    }

    public void setInteractionListener(ExpressInteractionListener listener) { this.listener = listener; }

    public void render() {
        View v = getExpressAdView();
        // Width and height are always reported as 0, not the size of the rendered view.
        StandIn.post(() -> { if (listener != null) listener.onAdRenderSuccess(v, 0f, 0f); });
    }

    public String getECPMLevel() { return "0"; }
    public void biddingSuccess(String price) {}
    public void biddingFail(String reason, HashMap<String, Object> info) {}

    public interface ExpressInteractionListener {
        void onAdRenderFail(View view, String message, int code);
        void onAdRenderSuccess(View view, float width, float height);
        void onAdClick();
        void onAdExposed();
        void onAdUnionClick();
    }
}
