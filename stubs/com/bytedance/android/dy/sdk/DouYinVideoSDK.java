// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): the card entry point, handing on to DouYinSDK.
package com.bytedance.android.dy.sdk;

import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;

public final class DouYinVideoSDK {
    private static final DouYinVideoSDK INSTANCE = new DouYinVideoSDK();

    private DouYinVideoSDK() {
    }

    public static DouYinVideoSDK getInstance() {
        return INSTANCE;
    }

    public ICardView createVideoStdCard(int format, IVideoStdCard card) {
        return DouYinSDK.getInstance().createVideoStdCard(format, card);
    }
}
