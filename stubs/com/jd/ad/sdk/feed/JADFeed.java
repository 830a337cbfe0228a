// Stand-in for the JD (JZT) ad SDK: a template feed ad rendered as a solid placeholder; attach reports exposure, click reports click.
package com.jd.ad.sdk.feed;

import android.content.Context;
import android.view.View;
import com.jd.ad.sdk.StandIn;
import com.jd.ad.sdk.dl.model.JADSlot;

public class JADFeed {
    private final Context context;
    private JADFeedListener listener;

    public JADFeed(Context context, JADSlot slot) { this.context = context; }

    public void loadAd(JADFeedListener listener) {
        this.listener = listener;
        View view = StandIn.adView(context);
        view.setOnClickListener(v -> { if (this.listener != null) this.listener.onClick(); });
        StandIn.onceAttached(view, () -> { if (this.listener != null) this.listener.onExposure(); });
        StandIn.post(() -> {
            if (this.listener == null) return;
            this.listener.onLoadSuccess();
            this.listener.onRenderSuccess(view);
        });
    }

    public void destroy() { listener = null; }
}
