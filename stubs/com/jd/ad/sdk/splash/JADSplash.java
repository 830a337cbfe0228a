// Stand-in for the JD (JZT) ad SDK: a splash rendered as a solid placeholder; once on screen it reports exposure and closes on click or after 5 s.
package com.jd.ad.sdk.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.jd.ad.sdk.StandIn;
import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;

/**
 * Unlike the real JD ad SDK, which fetches ads from its server, this stub loads at once with a
 * local grey "Ad" view and closes it after a click or five seconds on screen.
 */
public class JADSplash {
    private final Context context;
    private static final long SHOW_MILLIS = 5000L;
    private JADSplashListener listener;
    private boolean closed;

    public JADSplash(Context context, JADSlot slot) {
        this.context = context;
    }

    public void loadAd(JADSplashListener listener) {
        this.listener = listener;
        View view = StandIn.adView(context);
        view.setOnClickListener(v -> {
            if (this.listener == null || closed) return;
            this.listener.onClick();
            close();
        });
        StandIn.onceAttached(view, () -> {
            if (this.listener != null) this.listener.onExposure();
            new Handler(Looper.getMainLooper()).postDelayed(this::close, SHOW_MILLIS);
        });
        StandIn.post(() -> {
            if (this.listener == null) return;
            this.listener.onLoadSuccess();
            this.listener.onRenderSuccess(view);
        });
    }

    private void close() {
        if (closed || listener == null) return;
        closed = true;
        listener.onClose();
    }

    public JADExtra getJadExtra() { return new JADExtra(); }

    public void destroy() { listener = null; }
}
