/*
 * Declares the calls an app makes into this SDK: an init method that takes app identity
 * (InitBaseInfo), privacy settings, a debug flag and two listeners, then methods that open feed
 * and profile screens, fetch materials, build feed layouts and card views, and get or set a
 * personalized-recommendation flag. Only the contract appears here, so any required call order,
 * such as calling init first, lives in the implementation.
 */
package com.bytedance.android.dy.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.android.dy.sdk.api.ad.AoCsjAdEventListener;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.bytedance.android.dy.sdk.api.event.PrivacyConfig;
import com.bytedance.android.dy.sdk.api.feed.EEFeedsHomePageConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.api.initialize.InitBaseInfo;
import com.bytedance.android.dy.sdk.api.initialize.InitListener;
import com.bytedance.android.dy.sdk.api.live.AoLiveInjection;
import com.bytedance.android.dy.sdk.api.login.AoAuthInjection;
import com.bytedance.android.dy.sdk.api.material.IVideoMaterialGet;

import java.util.Map;

public interface IOpenEESdkInitCenter {
    /**
     * isDebug is a boxed Boolean, so callers can pass null as well as true or false.
     */
    void init(InitBaseInfo baseInfo, PrivacyConfig privacyConfig, Boolean isDebug, InitListener listener, AoCsjAdEventListener eventListener);

    void openFeedActivity(Context context, EEFeedsHomePageConfig config);

    void notifyTTAdLoadFinished();

    void setAoAuthInjection(AoAuthInjection injection);

    /**
     * sec_uid picks the profile, and extraReportParam carries extra string key/value pairs for
     * reporting.
     */
    void openUserProfilePage(String sec_uid, Map<String, String> extraReportParam);

    void getMaterials(Application application, String translateInfo, IVideoMaterialGet videoMaterialReportBack);

    void setAoLiveInjection(AoLiveInjection injection);

    IFeedLayout createFeedLayout(Activity activity, FeedLayoutConfig layoutConfig);

    ICardView createVideoHozScrollCard(IVideoHozScrollCard hozScrollCard);

    /**
     * cardFormat is a plain int, and no allowed values are defined in this interface.
     */
    ICardView createVideoStdCard(int cardFormat, IVideoStdCard stdCard);

    /**
     * 区分个性化推荐和默认推荐
     */
    void setNeedPersonalRecommend(boolean need);

    /**
     * Reads back the flag stored by setNeedPersonalRecommend.
     */
    boolean getNeedPersonalRecommend();

    String getDidInDebug();

}
