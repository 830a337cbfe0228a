// Stand-in for the Meishu (MS) ad SDK: a draw ad shown as a solid placeholder; showing reports exposure, a click reports click.
package com.meishu.sdk.core.ad.draw;

import android.view.View;
import android.view.ViewGroup;
import com.meishu.sdk.core.StandIn;
import com.meishu.sdk.core.loader.InteractionListener;

public class DrawAd implements IDrawAd {
    private DrawAdListener listener;
    private InteractionListener interactionListener;

    DrawAd(DrawAdListener listener) { this.listener = listener; }

    @Override public int getInteractionType() { return 2; }

    @Override public void setInteractionListener(InteractionListener listener) { interactionListener = listener; }

    /**
     * Ignored here, so no video callbacks ever arrive, whereas the SDK reports playback of the
     * ad's video.
     */
    @Override public void setOnDrawVideoListener(IDrawVideoListener listener) {}

    @Override public void showAd(ViewGroup container) {
        View view = StandIn.adView(container.getContext());
        view.setOnClickListener(v -> { if (interactionListener != null) interactionListener.onAdClicked(); });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        StandIn.post(() -> { if (listener != null) listener.onAdExposure(); });
    }

    @Override public void destroy() {
        listener = null;
        interactionListener = null;
    }

    public interface IDrawVideoListener {
        void playPause();
        void playResume();
        void playCompletion();
        void playError();
        void playRenderingStart();
        void onVideoError(int code, int extraCode);
        void onVideoLoad();
        void onProgressUpdate(long current, long duration);
        void pauseBtnClick();
        void onClickRetry();
    }
}
