// Stand-in for the Meishu (MS) ad SDK: a loaded draw (full-screen feed) ad.
package com.meishu.sdk.core.ad.draw;

import android.view.ViewGroup;
import com.meishu.sdk.core.loader.InteractionListener;

public interface IDrawAd {
    int getInteractionType();
    void showAd(ViewGroup container);
    void setInteractionListener(InteractionListener listener);
    void setOnDrawVideoListener(DrawAd.IDrawVideoListener listener);
    void destroy();
}
