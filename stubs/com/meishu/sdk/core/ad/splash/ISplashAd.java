// Stand-in for the Meishu (MS) ad SDK: a loaded splash ad.
package com.meishu.sdk.core.ad.splash;

import android.view.ViewGroup;
import com.meishu.sdk.core.loader.InteractionListener;

public interface ISplashAd<T> {
    void showAd(ViewGroup container);
    void setInteractionListener(InteractionListener listener);
}
