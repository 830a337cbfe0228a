// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): callbacks of the single video card.
package com.bytedance.android.dy.sdk.api.card;

public interface IVideoStdCard {
    boolean onItemClick();

    void onCloseClick();

    void onCardDataError();
}
