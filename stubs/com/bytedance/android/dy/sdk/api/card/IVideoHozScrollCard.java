// Stand-in for the Douyin video SDK (com.bytedance.android.dy.sdk): callbacks of the horizontal video card.
package com.bytedance.android.dy.sdk.api.card;

public interface IVideoHozScrollCard {
    boolean onItemClick(int position);

    boolean onPullToFeed();

    void onCloseClick();

    void onCardDataError();
}
