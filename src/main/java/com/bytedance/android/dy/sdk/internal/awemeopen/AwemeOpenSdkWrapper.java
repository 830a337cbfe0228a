/*
 * Bridges the host app to an SDK init center, which AwemeReflectFacade supplies, and to a
 * live-room service, which LivePluginHelper supplies, forwarding each call only when the target
 * exists. init must run first: it fetches the center and, if none is found, reports error -1 to
 * listeners. Otherwise it builds the privacy settings and the callbacks, starts the center, and
 * installs a live injection. That injection sends live requests to liveService, which is set later
 * by onLiveInitSuccess. Live results come back as JSON and toLiveStatus turns them into
 * EELiveStatus objects.
 */
package com.bytedance.android.dy.sdk.internal.awemeopen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bytedance.android.dy.sdk.api.IOpenEESdkInitCenter;
import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.card.ICardView;
import com.bytedance.android.dy.sdk.api.card.IVideoHozScrollCard;
import com.bytedance.android.dy.sdk.api.card.IVideoStdCard;
import com.bytedance.android.dy.sdk.api.event.PrivacyConfig;
import com.bytedance.android.dy.sdk.api.feed.EEFeedsHomePageConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedActivityConfig;
import com.bytedance.android.dy.sdk.api.feed.FeedLayoutConfig;
import com.bytedance.android.dy.sdk.api.feed.IFeedLayout;
import com.bytedance.android.dy.sdk.api.initialize.InitBaseInfo;
import com.bytedance.android.dy.sdk.api.live.AoLiveInjection;
import com.bytedance.android.dy.sdk.api.live.EEDetectLiveStatusCallback;
import com.bytedance.android.dy.sdk.api.live.EEDetectLiveStatusRequestItem;
import com.bytedance.android.dy.sdk.api.live.EELiveFollowListView;
import com.bytedance.android.dy.sdk.api.live.EELivePreviewCoverView;
import com.bytedance.android.dy.sdk.api.live.EELiveStatus;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.dy.sdk.api.material.IVideoMaterialGet;
import com.bytedance.android.dy.sdk.internal.live.ISmallVideoMethodInvoker;
import com.bytedance.android.dy.sdk.platform.PluginStateListener;
import com.bytedance.android.dy.sdk.platform.ZeusPlatformUtils;
import com.bytedance.android.live.base.api.IBaseHorizontalLiveListView;
import com.bytedance.android.live.base.api.ILiveOuterPreviewCoverView;
import com.bytedance.android.live.base.api.IOuterLiveService;
import com.bytedance.android.live.base.api.callback.CommonCallback;
import com.bytedance.android.dy.sdk.api.live.Callback;
import com.bytedance.android.openliveplugin.LivePluginHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AwemeOpenSdkWrapper {
    /**
     * Set when onTTAdLoadFinished runs before the init center exists, so init can deliver the
     * notice late instead of losing it; resetAdLoadFinished clears it.
     */
    public boolean adLoadFinished;
    /**
     * Gates both card factories; no method in this class sets it to true, so those factories
     * return null until code elsewhere does.
     */
    public boolean awemeInitialize;
    private final long distributionScene = 3;
    /**
     * Null until getInitCenter runs, and still null if the reflective lookup finds nothing; public
     * methods check it and then return null, false, "" or do nothing.
     */
    IOpenEESdkInitCenter openEESdkInitCenter = null;
    /**
     * Assigned only in onLiveInitSuccess; the live injection reads it at call time, and
     * isLiveSupport reports whether it has been set.
     */
    IOuterLiveService liveService = null;
    /**
     * Extra listeners told of an init failure; registerInitListener keeps duplicates out.
     */
    ArrayList<InitializeListener> initializeListenersList = new ArrayList<>();

    public AwemeOpenSdkWrapper() {
        this.awemeInitialize = false;
        this.adLoadFinished = false;
    }

    /**
     * getString, getInt and getLong throw JSONException when a key is missing or has the wrong
     * type. The room id is kept only when the status is 1, otherwise it becomes 0. Example:
     * {"open_user_id":"u","open_live_status":2,"room_id":55} yields ("u", 0).
     */
    final EELiveStatus toLiveStatus(JSONObject liveJson) throws JSONException {
        String openUserId = liveJson.getString("open_user_id");
        int liveStatus = liveJson.getInt("open_live_status");
        long roomId = liveJson.getLong("room_id");
        return liveStatus == 1 ? new EELiveStatus(openUserId, roomId) : new EELiveStatus(openUserId, 0L);
    }

    /**
     * Unlike the card factories, this checks only the center, not awemeInitialize.
     */
    public IFeedLayout createFeedLayout(Activity activity, FeedLayoutConfig feedLayoutConfig) {
        if (this.openEESdkInitCenter == null) {
            return null;
        }
        return this.openEESdkInitCenter.createFeedLayout(activity, feedLayoutConfig);
    }

    public ICardView createVideoHozScrollCard(IVideoHozScrollCard iVideoHozScrollCard) {
        if (this.awemeInitialize && this.openEESdkInitCenter != null) {
            return this.openEESdkInitCenter.createVideoHozScrollCard(iVideoHozScrollCard);
        }
        return null;
    }

    public ICardView createVideoStdCard(int format, IVideoStdCard iVideoStdCard) {
        if (this.awemeInitialize && this.openEESdkInitCenter != null) {
            return this.openEESdkInitCenter.createVideoStdCard(format, iVideoStdCard);
        }
        return null;
    }

    public String getDeviceId() {
        // Queries getDidInDebug up to twice and returns "" when the center or the id is null.
        return (this.openEESdkInitCenter == null || this.openEESdkInitCenter.getDidInDebug() == null) ? "" : this.openEESdkInitCenter.getDidInDebug();
    }

    /**
     * Overwrites the field on every call, so a repeated init fetches the center again.
     */
    void getInitCenter() {
        this.openEESdkInitCenter = AwemeReflectFacade.getOpenEESdkClass();
    }

    /**
     * With no center the request is dropped and iVideoMaterialGet is never called from here.
     */
    public void getMaterials(Application application, String translateInfo, IVideoMaterialGet iVideoMaterialGet) {
        if (this.openEESdkInitCenter == null) {
            return;
        }
        this.openEESdkInitCenter.getMaterials(application, translateInfo, iVideoMaterialGet);
    }

    /**
     * Reads only the init center, although setNeedPersonalRecommend also writes to liveService.
     */
    public boolean getNeedPersonalRecommend() {
        if (this.openEESdkInitCenter == null) {
            return false;
        }
        return this.openEESdkInitCenter.getNeedPersonalRecommend();
    }

    public void init(SdkInitConfig sdkInitConfig) {
        DYLogger.d("AwemeOpenSdkWrapper.init(...)");
        getInitCenter();
        if (this.openEESdkInitCenter == null) {
            DYLogger.d("openEESdkInitCenter = null, errorCode = -1");
            // The config's own listener is told first, outside any try; after it, each registered
            // listener is told, and anything one of them throws is printed so the loop goes on.
            sdkInitConfig.initializeListener.onInitializeFail(-1);
            for (InitializeListener listener : this.initializeListenersList) {
                try {
                    listener.onInitializeFail(-1);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            return;
        }
        // Receives this wrapper and the config so it can report the result of the init call below.
        AwemeInitResultCallbackHandler awemeInitResultCallbackHandler = new AwemeInitResultCallbackHandler(this, sdkInitConfig);
        EventBusListenerWithoutExceptionImpl eventBusListenerWithoutExceptionImpl = null;
        // An event-bus listener is built only when the host gave an ad event listener; otherwise
        // null is passed to init.
        if (sdkInitConfig.adEventListener != null) {
            eventBusListenerWithoutExceptionImpl = new EventBusListenerWithoutExceptionImpl(this, sdkInitConfig);
        }
        if (sdkInitConfig.authInjection != null) {
            this.openEESdkInitCenter.setAoAuthInjection(new HostAuthInjection(sdkInitConfig.authInjection));
        }
        // Copies the six privacy flags into a new PrivacyConfig, so sdkInitConfig.privacyConfig
        // must be non-null.
        PrivacyConfig privacyConfig = new PrivacyConfig();
        privacyConfig.isCanUseMac = sdkInitConfig.privacyConfig.isCanUseMac;
        privacyConfig.isCanUseImei = sdkInitConfig.privacyConfig.isCanUseImei;
        privacyConfig.isCanUseOaId = sdkInitConfig.privacyConfig.isCanUseOaId;
        privacyConfig.isCanUseIccId = sdkInitConfig.privacyConfig.isCanUseIccId;
        privacyConfig.isCanUseAndroidId = sdkInitConfig.privacyConfig.isCanUseAndroidId;
        privacyConfig.isCanUseOperatorInfo = sdkInitConfig.privacyConfig.isCanUseOperatorInfo;
        DYLogger.d("call video init(...)");
        this.openEESdkInitCenter.init(new InitBaseInfo(sdkInitConfig.application, sdkInitConfig.appId, sdkInitConfig.appName, sdkInitConfig.versionName, sdkInitConfig.versionCode, sdkInitConfig.channel), privacyConfig, sdkInitConfig.isDebug, awemeInitResultCallbackHandler, eventBusListenerWithoutExceptionImpl);
        // Delivers an ad-load notice that arrived before the center existed; the flag is not
        // cleared here.
        if (this.adLoadFinished) {
            this.openEESdkInitCenter.notifyTTAdLoadFinished();
        }
        // Installed after every successful init call. Each method reads liveService when called,
        // so it sees a service set later by onLiveInitSuccess.
        this.openEESdkInitCenter.setAoLiveInjection(new AoLiveInjection() {

            // Converts the live plugin's room-alive results into live statuses
            public class RoomAliveCallback implements CommonCallback<JSONArray, String> {
                final EEDetectLiveStatusCallback callback;

                RoomAliveCallback(EEDetectLiveStatusCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onFail(String s) {
                    // Swaps in a fixed message so the host callback never receives null.
                    if (s == null) {
                        s = "回调失败但是msg为null";
                    }
                    this.callback.onFail(s);
                }

                @Override
                public void onSuccess(JSONArray results) {
                    // A null result array is reported as a failure with a fixed message.
                    if (results == null) {
                        this.callback.onFail("回调结果为null");
                        return;
                    }
                    ArrayList liveStatuses = new ArrayList();
                    // If any element fails to parse, all converted statuses are dropped and
                    // e.toString() is reported, so the callback gets either the whole list or one
                    // failure.
                    try {
                        for (int i = 0; i < results.length(); i++) {
                            liveStatuses.add(AwemeOpenSdkWrapper.this.toLiveStatus(results.getJSONObject(i)));
                        }
                        this.callback.onSuccess(liveStatuses);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.callback.onFail(e.toString());
                    }
                }
            }

            @Override
            public void detectLiveStatusAsync(List<EEDetectLiveStatusRequestItem> list, EEDetectLiveStatusCallback callback) {
                // Each item becomes one JSON object with the scene fixed at 3 and isLiving as 1 or
                // 0; e.g. openId "a", imprId "x", living gives
                // {"open_user_id":"a","distribution_scene":3,"relative_log_id":"x","is_living":1}.
                JSONArray requestArray = new JSONArray();
                for (EEDetectLiveStatusRequestItem item : list) {
                    JSONObject requestJson = new JSONObject();
                    try {
                        requestJson.put("open_user_id", item.openId);
                        requestJson.put("distribution_scene", 3L);
                        requestJson.put("relative_log_id", item.imprId);
                        requestJson.put("is_living", item.isLiving ? 1 : 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    requestArray.put(requestJson);
                }
                // The answer arrives asynchronously as a JSONArray in RoomAliveCallback.
                AwemeOpenSdkWrapper.this.liveService.callExpandMethod("asyncCheckRoomAlive", requestArray, new RoomAliveCallback(callback));
            }

            @Override
            public void enterLiveRoom(Context context, Long roomId, Bundle bundle) {
                AwemeOpenSdkWrapper.this.liveService.enterLiveRoom(context, roomId, bundle);
            }

            @Override
            public EELiveStatus getLiveStatusCache(String openUserId) {
                // Uses the same scene value 3 as the requests.
                Object cachedStatus = AwemeOpenSdkWrapper.this.liveService.callExpandMethod("getRoomStatusFromCache", 3L, openUserId);
                // Null or non-JSONObject results give null, as does a parse failure below.
                if (cachedStatus == null || !(cachedStatus instanceof JSONObject)) {
                    return null;
                }
                try {
                    return AwemeOpenSdkWrapper.this.toLiveStatus((JSONObject) cachedStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public boolean isLiveSupport() {
                return AwemeOpenSdkWrapper.this.liveService != null;
            }

            @Override
            public EELiveFollowListView makeFollowListView(Context context, Bundle bundle) {
                // The list view may be null; each wrapper method checks it, and getView then
                // returns null.
                IBaseHorizontalLiveListView followListView = AwemeOpenSdkWrapper.this.liveService.makeFollowListView(context, bundle, null);
                return new EELiveFollowListView() {
                    @Override
                    public View getView() {
                        if (followListView != null) {
                            return followListView.self();
                        }
                        return null;
                    }

                    @Override
                    public void refresh() {
                        if (followListView != null) {
                            followListView.refresh();
                        }
                    }

                    @Override
                    public void setRoomCountListener(final Callback<Integer> callback) {
                        if (callback != null && followListView != null) {
                            // Adapts the host Callback to the live plugin's Callback type, passing
                            // the room count through unchanged.
                            followListView.setRoomCountListener(new com.bytedance.android.live.base.api.callback.Callback<Integer>() {
                                @Override
                                public void invoke(Integer roomCount) {
                                    callback.invoke(roomCount);
                                }
                            });
                        }
                    }
                };
            }

            @Override
            public EELivePreviewCoverView makePreviewCoverView(Context context, Bundle bundle) {
                final ILiveOuterPreviewCoverView previewCoverView = AwemeOpenSdkWrapper.this.liveService.makePreviewCoverView(context, bundle);
                return new EELivePreviewCoverView() {
                    @Override
                    public View getView() {
                        // Depends on the cover object also being a View; a null cover yields a
                        // null view.
                        return (View) previewCoverView;
                    }

                    @Override
                    public void play(String stream) {
                        if (previewCoverView != null) {
                            // The stream is set before onShow so the cover has a source when it is
                            // shown.
                            previewCoverView.stream(stream);
                            previewCoverView.onShow();
                        }
                    }

                    @Override
                    public void release() {
                        if (previewCoverView != null) {
                            previewCoverView.release();
                        }
                    }
                };
            }

            @Override
            public void sendLiveEvent(String event, Map<String, String> params) {
                // Anything thrown while sending, including when no service is set, is printed and
                // swallowed.
                try {
                    AwemeOpenSdkWrapper.this.liveService.callExpandMethod("sendLiveAppLog", event, params);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

            @Override
            public void setLiveStatusCachePeriod(Long period) {
                // Uses the same scene value 3 as detection and the cache lookup.
                AwemeOpenSdkWrapper.this.liveService.callExpandMethod("setRoomStatusCachePeriod", 3L, period);
            }
        });
    }

    /**
     * Fetches the live service and registers a profile-page invoker with it. Because everything is
     * caught, liveService may stay null if the lookup throws, or be set without the invoker if
     * registration throws.
     */
    public void onLiveInitSuccess() {
        try {
            this.liveService = LivePluginHelper.getLiveRoomService();
            this.liveService.callExpandMethod("add_small_video_method_obj", new ISmallVideoMethodInvoker() {
                @Override
                public boolean isCanOpenHostProfilePage() {
                    // Always answers yes; when the center is null, openUserProfilePage below does
                    // nothing.
                    return true;
                }

                @Override
                public void openUserProfilePage(String secUid, Map<String, String> extraReportParam) {
                    if (AwemeOpenSdkWrapper.this.openEESdkInitCenter != null) {
                        AwemeOpenSdkWrapper.this.openEESdkInitCenter.openUserProfilePage(secUid, extraReportParam);
                    }
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Forwards at once when the center exists, otherwise records the notice for init.
     */
    public void onTTAdLoadFinished() {
        if (this.openEESdkInitCenter == null) {
            this.adLoadFinished = true;
        } else {
            this.openEESdkInitCenter.notifyTTAdLoadFinished();
        }
    }

    /**
     * Copies four fields into a new home page config; the call is dropped when no center exists.
     */
    public void openFeedActivity(Context context, FeedActivityConfig feedActivityConfig) {
        if (this.openEESdkInitCenter == null) {
            return;
        }
        EEFeedsHomePageConfig homePageConfig = new EEFeedsHomePageConfig();
        homePageConfig.showBackButton = feedActivityConfig.showBackButton;
        homePageConfig.isTeenagerModel = feedActivityConfig.isTeenagerModel;
        homePageConfig.enterAid = feedActivityConfig.enterAid;
        homePageConfig.liveRoomId = feedActivityConfig.liveRoomId;
        this.openEESdkInitCenter.openFeedActivity(context, homePageConfig);
    }

    /**
     * contains compares with equals, so a repeat registration is ignored; this class never removes
     * listeners.
     */
    public void registerInitListener(InitializeListener initializeListener) {
        if (this.initializeListenersList.contains(initializeListener)) {
            return;
        }
        this.initializeListenersList.add(initializeListener);
    }

    public void registerZeusLoadPluginListener(PluginStateListener pluginStateListener) {
        // Uses a fixed default plugin package name; the overload below takes any name.
        ZeusPlatformUtils.registerZeusPluginLoadStateListener("com.byted.saas.video", pluginStateListener);
    }

    public void registerZeusLoadPluginListener(String pluginPackageName, PluginStateListener pluginStateListener) {
        ZeusPlatformUtils.registerZeusPluginLoadStateListener(pluginPackageName, pluginStateListener);
    }

    public void resetAdLoadFinished() {
        this.adLoadFinished = false;
    }

    /**
     * Forwards to each service that is present.
     */
    public void setNeedPersonalRecommend(boolean needPersonalRecommend) {
        if (this.liveService != null) {
            this.liveService.setNeedPersonalRecommend(needPersonalRecommend);
        }
        if (this.openEESdkInitCenter != null) {
            this.openEESdkInitCenter.setNeedPersonalRecommend(needPersonalRecommend);
        }
    }
}
