// Stand-in for the Meishu (MS) ad SDK: click callback of a loaded ad.
package com.meishu.sdk.core.loader;

public interface InteractionListener {
    void onAdClicked();
}
