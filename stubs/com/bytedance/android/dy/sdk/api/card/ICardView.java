// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): a video card created by the SDK.
package com.bytedance.android.dy.sdk.api.card;

import android.view.View;

public interface ICardView {
    View getView();
}
