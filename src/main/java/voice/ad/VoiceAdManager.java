/*
 * Loads one voice ad from the server and later shows it by starting the matching activity. loadAd
 * rejects calls made before the context and config are set, or while a load is already running,
 * then hands off to AdLoader, waiting up to one second for an OAID if none is cached. requestAd
 * posts the slot parameters to getAdDetail, parses the reply into a single or multiple-reward
 * result, and notifyAdLoaded stores it as the shared adCache under LOCK. showVoiceAd sends a
 * tracking or device report, refuses while an ad page is alive or another show is pending, clears
 * the cached session, calls checkAd, and on success showAdPage resolves rewards and picks the
 * activity. The loading and showing flags stop overlapping loads and shows.
 */
package voice.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;

import com.google.gson.Gson;
import com.meltara.speech.binder.IVoiceReadRemote;
import com.meltara.speech.net.EmptyCallback;
import com.meltara.speech.net.ErrorInfo;
import com.meltara.speech.net.ResultCallback;
import com.meltara.speech.ipc.AdvertiseHelper;
import com.meltara.speech.ipc.RemoteAdCallback;
import com.meltara.speech.v0.ActivityStack;
import com.meltara.speech.v0.ActivityUtils;
import com.meltara.speech.v0.DeviceIdUtils;
import com.meltara.speech.v0.InstallChecker;
import com.meltara.speech.v0.PermissionUtils;
import com.meltara.speech.v0.SpUtils;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.MultipleRewardAdDataProxy;
import com.meltara.speech.voicereadsdk.bean.ReportDependData;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.bean.req.AdDetailParams;
import com.meltara.speech.voicereadsdk.bean.req.UploadReward;
import com.meltara.speech.voicereadsdk.bean.resp.AdCheck;
import com.meltara.speech.voicereadsdk.bean.resp.LoginResult;
import com.meltara.speech.voicereadsdk.bean.resp.MultipleRewardAdResult;
import com.meltara.speech.voicereadsdk.bean.resp.RewardConfig;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.constant.VoiceConstant;
import com.meltara.speech.voicereadsdk.entrance.VoiceAdListener;
import com.meltara.speech.voicereadsdk.internal.remote.VoiceReadRemoteService;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceLiveVideoV2Activity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardMissionContinueActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardReservedActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechVoiceMultipleRewardSingleEnterActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebLocationActivity;
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity;
import com.meltara.speech.voicereadsdk.ui.activity.enter.SpeechVoiceEnterSloganActivity;
import com.meltara.speech.voicereadsdk.ui.activity.interact.SpeechVoiceInteractEnterStyle1Activity;
import com.meltara.speech.voicereadsdk.ui.activity.interact.SpeechVoiceInteractEnterStyle2Activity;
import com.meltara.speech.voicereadsdk.ui.activity.interact.SpeechVoiceInteractEnterStyle3Activity;
import com.meltara.speech.voicereadsdk.ui.activity.interact.SpeechVoiceInteractEnterStyle4Activity;
import com.meltara.speech.voicereadsdk.ui.activity.interact.VideoInteractActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import report.AdApiClient;
import report.AdLogReporter;
import report.EventTracker;
import request.AdLoader;
import request.AdRequestClient;
import request.LoadTimeoutRunnable;
import request.OaidLoadedCallback;
import request.RawResponseCallback;
import resource.ResourceProvider;
import voice.route.ActivityRouter;
import voice.bridge.RewardCache;

public class VoiceAdManager {

    /**
     * Application context; while it is null loadAd reports error 50003, and getContext falls back
     * to reflection.
     */
    public Context context;

    /**
     * Must be non-null for loadAd to proceed; showVoiceAd reads it from the holder's instance, not
     * from this object.
     */
    public VoiceConfig config;

    /**
     * Slot from the latest loadAd call, stored even when that call is then rejected; getAdSlot
     * builds a default when it is null.
     */
    public AdSlot adSlot;

    /**
     * Listener from the latest showVoiceAd call; showAdPage asks it for reward amounts before
     * falling back to the server reward config.
     */
    public VoiceAdListener listener;

    public boolean enabled = false;

    /**
     * Set true by loadAd's compareAndSet and cleared by requestAd's callbacks; while it is true, a
     * second loadAd gets error 50006.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Claimed by showVoiceAd's compareAndSet and released when there is no ad to show, when
     * checkAd fails, or after showAdPage returns or throws.
     */
    public final AtomicBoolean showing = new AtomicBoolean(false);

    /**
     * Static monitor that guards replacing adCache in notifyAdLoaded and clearing it in
     * showVoiceAd.
     */
    public static final Object LOCK = new Object();
    /**
     * Latest loaded session; each successful load replaces it, and showVoiceAd nulls it only if it
     * is the session being shown.
     */
    public AdSession adCache;

    /**
     * Passed to every RawResponseCallback that wraps a getAdDetail reply.
     */
    public AdRequestClient adRequester = new AdRequestClient();

    /**
     * Its handler runs the OAID timeout, and its load method starts a load once device ids are
     * ready.
     */
    public AdLoader adLoader = new AdLoader();

    /**
     * Holder idiom: the shared instance is created when the holder class is first initialized, and
     * the JVM's class-initialization lock makes that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final VoiceAdManager instance = new VoiceAdManager();
    }

    /*
     * 加载广告
     */
    public void loadAd(Context context, AdSlot adSlot,int displayMode, AdLoadListener listener) {
        // Assigned before the init check, so even a rejected call changes what getAdSlot returns
        // later.
        this.adSlot = adSlot;

        // 是否初始化状态判断
        if (this.context == null || this.config == null) {
            // Returns before touching loading, so an uninitialized call does not block later
            // loads.
            listener.onAdLoadError(50003, "请先初始化语音红包SDK");
            return;
        }// if

        // 保存资源位 ID
        String resourceId = adSlot.getResourceId();
        // Runs before the busy check, so a call rejected as already loading still overwrites the
        // stored resource id.
        SpUtils.getPrefs().edit().putString("key_app_resource_id", resourceId).apply();

        // 是否正在加载中判断
        if (!loading.compareAndSet(false, true)) {
            listener.onAdLoadError(50006, "正在加载中...");
            return;
        }// if

        // 请求新广告时 删除上一次答题排除题目
        SharedPreferences.Editor editor = SpUtils.getPrefs().edit();
        editor.remove("duplicates_exclude_question");
        editor.apply();

        // Carries the manager, slot, context, display mode and listener to whichever path starts
        // the actual load.
        AdLoadCallback loadCallback = new AdLoadCallback(this, adSlot, context, displayMode, listener);
        // Without a cached OAID, the id lookup and a one-second timeout are started side by side;
        // both get the same handled flag and load arguments.
        if (DeviceIdUtils.cachedOaid == null) {
            // OAID 尚未获取
            AtomicBoolean handled = new AtomicBoolean(false);
            LoadTimeoutRunnable timeoutRunnable = new LoadTimeoutRunnable(adLoader, handled, context, adSlot, loadCallback);
            DeviceIdUtils.getOaid(context, new OaidLoadedCallback(adLoader, timeoutRunnable, handled, context, adSlot, loadCallback));
            // Posted after getOaid is started, so the timeout fires 1000 ms after the lookup
            // begins.
            adLoader.handler.postDelayed(timeoutRunnable, 1000L);
        } else {
            adLoader.load(context, adSlot, loadCallback);
        }
    }// loadAd

    /**
     * 拉取广告
     */
    public void requestAd(AdSlot adSlot, LoginResult loginResult, String logId, int displayMode, AdLoadListener listener) {
        // A fresh login result's token takes priority; otherwise the token stored by SpUtils is
        // used.
        String token;
        if (loginResult != null) {
            token = loginResult.getToken();
        } else {
            token = SpUtils.getToken();
        }
        // Parses the raw JSON reply itself, so a malformed body surfaces as an error code instead
        // of an exception thrown to the caller.
        ResultCallback<String> requestCallback = new ResultCallback<String>() {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    // Any code other than 200 is passed to the listener unchanged, together with
                    // the server's msg.
                    if (code == 200) {
                        Gson gson = new Gson();
                        String data = object.optString("data");
                        // If data is missing or is not an object, dataObject is null, the next
                        // line throws, and the catch reports NET_ERROR_CODE.
                        JSONObject dataObject = object.optJSONObject("data");
                        int advertType = dataObject.optInt("advertType");
                        int taskType = dataObject.optInt("taskType");
                        // Example: advertType 3 with taskType 2 parses as a multiple-reward
                        // result; advertType 3 with taskType 0, or any other advertType, parses as
                        // a single ad.
                        if (advertType == 3 && taskType > 0) {
                            MultipleRewardAdResult multipleResult = gson.fromJson(data, MultipleRewardAdResult.class);
                            // The raw data JSON is kept on the parsed object alongside its fields.
                            multipleResult.setRawData(data);
                            notifyAdLoaded(listener, adSlot, loginResult, null, multipleResult, displayMode);
                        } else {
                            SingleAdDetailResult singleResult = gson.fromJson(data, SingleAdDetailResult.class);
                            // When the single ad asks for an install check and its package is
                            // already on the device, a new request is sent with this ad's logId,
                            // using getAdSlot() rather than the slot argument.
                            if (advertType == 3 && singleResult.checkHasInstall == 1
                                    && InstallChecker.isInstalled(context, singleResult.packageName)) {
                                // 已安装时 重新拉取广告
                                requestAd(getAdSlot(), loginResult, singleResult.logId, displayMode, listener);
                            } else {
                                notifyAdLoaded(listener, adSlot, loginResult, singleResult, null, displayMode);
                            }
                        }
                    } else if (listener != null) {
                        listener.onAdLoadError(code, msg);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onAdLoadError(VoiceConstant.NET_ERROR_CODE, "广告数据异常");
                    }
                }
                // Reached after the success, server-error and parse-failure branches alike, so any
                // parsed or failed reply frees the load lock.
                loading.set(false);
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                // Transport failure: the lock is freed before the listener is told, so the
                // listener may call loadAd again straight away.
                loading.set(false);
                if (listener != null) {
                    listener.onAdLoadError(errorInfo.code, errorInfo.message);
                }
            }
        };

        String mediaUserId = adSlot.getMediaUserId();
        String resourceId = adSlot.getResourceId();
        String reward = adSlot.getReward();
        int rewardAmount = adSlot.getRewardAmount();
        String userId = adSlot.getUserId();
        String extra = adSlot.getExtra();
        // A null or empty logId is sent as "0".
        String requestLogId = TextUtils.isEmpty(logId) ? "0" : logId;
        // 是否集成了 X5 WebView
        int hasX5WebView = 0;
        // Class.forName probe for the class named in the string: 1 if it is on the classpath, 0 if
        // lookup throws.
        try {
            Class.forName("com.tencent.smtt.sdk.WebView");
            hasX5WebView = 1;
        } catch (Exception e) {
        }
        // The boolean flag is sent as 1 or 0.
        int enableMultipleReward = adSlot.isEnableMultipleReward() ? 1 : 0;
        AdDetailParams params = new AdDetailParams(mediaUserId, resourceId, reward, rewardAmount, userId, extra,
                requestLogId, hasX5WebView, enableMultipleReward, displayMode);
        AdApiClient apiClient = AdApiClient.InstanceHolder.instance;
        // buildParams converts the params object into the map sent with getAdDetail.
        Map paramMap = apiClient.buildParams(params);
        // The token goes with a "Bearer " prefix, and RawResponseCallback passes the response on
        // to requestCallback.
        apiClient.service.getAdDetail("Bearer " + token, paramMap).enqueue(new RawResponseCallback(adRequester, requestCallback));
    }

    /**
     * 展示广告
     */
    public void showVoiceAd(Context context, VoiceAdListener adListener, AdSession adCache) {

        // Tracking looks at the field adCache, not the parameter: a cached session reports
        // isLoadAd 0, a stored token with no session reports isLoadAd 1, and with neither a device
        // report is sent instead.
        if (this.adCache != null) {
            ReportDependData dependData = null;
            SingleAdDetailResult singleAdDetailResult = this.adCache.singleResult;
            if (singleAdDetailResult != null) {
                // Report data comes from the single result first, then the multiple result, else
                // an empty ReportDependData.
                dependData = ReportDependData.createWithSingleAdDetail(singleAdDetailResult);

            } else {
                MultipleRewardAdResult multipleRewardAdResult = this.adCache.multipleResult;
                if (multipleRewardAdResult != null) {
                    dependData = ReportDependData.createWithMultipleRewardAd(multipleRewardAdResult);
                }
            }
            if (dependData == null) {
                dependData = new ReportDependData();
            }
            dependData.setToken(this.adCache.loginResult != null ? this.adCache.loginResult.getToken() : SpUtils.getToken());
            EventTracker.track(dependData, "media_call_show_voice_ad", Collections.singletonMap("isLoadAd", 0));
        } else if (!TextUtils.isEmpty(SpUtils.getToken())) {
            // Reuses the tracker's shared dependData and sets its token in place, so that object
            // keeps the stored token afterwards.
            ReportDependData dependData = EventTracker.InstanceHolder.instance.dependData;
            if (dependData == null) {
                dependData = new ReportDependData();
            }
            dependData.setToken(SpUtils.getToken());
            EventTracker.track(dependData, "media_call_show_voice_ad", Collections.singletonMap("isLoadAd", 1));
        } else {
            // 上报设备信息
            Context appContext = getContext();
            boolean hasPhonePermission = PermissionUtils.hasPermission("android.permission.READ_PHONE_STATE");
            DeviceIdUtils.getUuid(appContext);
            HashMap<String, Object> deviceMap = new HashMap<>();
            String deviceIdentity = "";
            // The device id is read only with READ_PHONE_STATE granted; any throwable leaves it as
            // an empty string.
            if (hasPhonePermission) {
                try {
                    deviceIdentity = DeviceIdUtils.getDeviceId(appContext);
                } catch (Throwable e) {
                }
            }
            deviceMap.put("deviceIdentity", deviceIdentity);
            deviceMap.put("oaid", DeviceIdUtils.getOaid(appContext, null));
            deviceMap.put("uuid", DeviceIdUtils.getUuid(appContext));
            // A null android_id is sent as an empty string.
            String androidId = Settings.System.getString(appContext.getContentResolver(), "android_id");
            deviceMap.put("androidUuid", androidId == null ? "" : androidId);
            // Copies the device map and adds methodName; the EmptyCallback means the reply is not
            // checked.
            HashMap<String, Object> deviceParams = new HashMap<>(deviceMap);
            deviceParams.put("methodName", "showVoiceAd");
            AdApiClient apiClient = AdApiClient.InstanceHolder.instance;
            apiClient.service.reportDeviceInfo(apiClient.buildParams(deviceParams)).enqueue(new EmptyCallback<>());
        }

        // 是否仍有未关闭的广告页面
        boolean noAliveActivity = true;
        // Any tracked activity that is neither destroyed nor finishing counts as an open ad page
        // and blocks this show.
        for (Activity activity : ActivityStack.InstanceHolder.instance.activities) {
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                noAliveActivity = false;
                break;
            }
        }

        // 加锁防止连续调用
        if (!noAliveActivity || !showing.compareAndSet(false, true)) {
            reportError(adListener, adCache, 50005);
            return;
        }

        // 展示前更新本地标记
        SpUtils.setAdShowing(true);
        SpUtils.getPrefs().edit().putBoolean("key_is_show_upload_picture_guide", true).apply();

        // 广告对象
        this.listener = adListener;
        SingleAdDetailResult singleResult = adCache != null ? adCache.singleResult : null;
        MultipleRewardAdResult multipleResult = adCache != null ? adCache.multipleResult : null;
        // A null session, or one holding neither result, frees showing and reports AD_OVERDUE.
        if (singleResult == null && multipleResult == null) {
            showing.set(false);
            reportError(adListener, adCache, VoiceConstant.AD_OVERDUE);
            return;
        }

        // 更新用户信息
        LoginResult loginResult = adCache.loginResult;
        // Writes the login data to SpUtils' static fields and to prefs; commit is synchronous, and
        // a failed write is logged with code 9.
        if (loginResult != null) {
            SharedPreferences.Editor editor = SpUtils.getPrefs().edit();
            SpUtils.token = loginResult.getToken();
            SpUtils.trackId = loginResult.getTrackId();
            editor.putString("speech_token", loginResult.getToken());
            editor.putBoolean("speech_is_new_user", loginResult.isNewUser());
            editor.putString("speech_track_id", loginResult.getTrackId());
            editor.putString("channel_app_name", loginResult.getResourceName());
            editor.putString("channel_app_logo", loginResult.getResourceLogo());
            if (!editor.commit()) {
                AdLogReporter.uploadLog(9, "userInfo save local failure", "");
            }// if
        }

        // 销毁之前的广告缓存 避免重复展示
        synchronized (LOCK) {
            if (this.adCache == adCache) {
                this.adCache = null;
            }
        }

        // A single ad supplies logId and a multiple-reward ad supplies tagId; empty ids are left
        // out of the checkAd params.
        String logId = singleResult == null ? "" : singleResult.logId;
        String tagId = multipleResult == null ? "" : multipleResult.getTagId();
        // showing is released after the page launch in both callbacks, so a new show becomes
        // possible once the activity start has run.
        ResultCallback<AdCheck> checkCallback = new ResultCallback<AdCheck>(){

            @Override
            public void onSuccess(AdCheck result) {
                try {
                    showAdPage(VoiceAdManager.this, context, adCache.slot, singleResult, multipleResult, adCache.displayMode);
                } catch (AndroidRuntimeException anr) {
                    anr.printStackTrace();
                    reportError(adListener, adCache, 50004);
                } finally {
                    VoiceAdManager.this.showing.set(false);
                }
            }

            @Override
            public void onError(ErrorInfo errorInfo) {
                VoiceAdManager.this.showing.set(false);
                reportError(adListener, adCache, errorInfo.code);
            }
        };

        VoiceConfig voiceConfig = InstanceHolder.instance.config;
        if (voiceConfig != null) {
            voiceConfig.isDebug();
        }
        AdApiClient apiClient = AdApiClient.InstanceHolder.instance;
        HashMap<String, Object> checkParams = new HashMap<>();
        if (!TextUtils.isEmpty(logId)) {
            checkParams.put("logId", logId);
        }
        if (!TextUtils.isEmpty(tagId)) {
            checkParams.put("tagId", tagId);
        }
        apiClient.service.checkAd(apiClient.buildParams(checkParams)).enqueue(checkCallback);

    }

    /**
     * The token is taken from the session's login result, else from SpUtils; the code is uploaded
     * as a string before the listener, if any, is told.
     */
    public final void reportError(VoiceAdListener adListener, AdSession adCache, int code) {
        String token = "";
        if (adCache != null && adCache.loginResult != null) {
            token = adCache.loginResult.getToken();
        } else {
            token = SpUtils.getToken();
        }
        AdLogReporter.uploadErrorCode(token, String.valueOf(code));
        if (adListener != null) {
            adListener.onAdError(code);
        }
    }

    /**
     * Precondition: at least one of singleResult and multiResult is non-null, since the
     * reward-config lookup dereferences multiResult whenever singleResult is null.
     */
    public static void showAdPage(VoiceAdManager adManager, Context context, AdSlot adSlot, SingleAdDetailResult singleResult, MultipleRewardAdResult multiResult, int displayMode) {
        //请求新广告时 删除上一次答题排除题目
        SharedPreferences.Editor editor = SpUtils.getPrefs().edit();
        editor.remove("duplicates_exclude_question");
        editor.apply();

        // Resets the show-success upload flag for the ad about to be shown.
        SpUtils.getPrefs().edit().putBoolean("key_is_upload_ad_show_success", false).apply();

        // The single result's config and flag win whenever it is present.
        RewardConfig entryRewardConfig = singleResult != null ? singleResult.rewardConfig : multiResult.getRewardConfig();
        boolean isUseMultiReward = singleResult != null ? singleResult.isMultipleReward() : multiResult.isMultipleReward();

        boolean isCanShowAd = true ;

        // A null config counts as invalid, just like one whose isValid returns false.
        boolean invalidConfig = entryRewardConfig == null || !entryRewardConfig.isValid();

        // 是否开启了多次领取模式 并且 用户的奖励配置信息异常
        if (adSlot.isEnableMultipleReward() && invalidConfig) {
            // 从交互层取值
            if (adManager.listener != null) {
                AdReward arrivedReward100 = adManager.listener.getRewardInfo(100F, new AdReward(100F), 1, isUseMultiReward);
                AdReward arrivedReward200 = adManager.listener.getRewardInfo(200F, new AdReward(200F), 2, isUseMultiReward);
                // 传递的数据无效时 不能展示广告
                if (arrivedReward100 != null && arrivedReward200 != null
                        && (RewardCache.isValidReward(arrivedReward100) || RewardCache.isValidReward(arrivedReward200))) {

                }// if
                else {
                    adManager.reportError(adManager.listener, adManager.adCache, VoiceConstant.REWARD_INFO_ERROR);
                    isCanShowAd = false ;
                }// else
            } else {
                // With no listener, this path returns without reporting an error; showVoiceAd
                // still frees showing in its finally block.
                isCanShowAd = false;
            }
        }

        if (!isCanShowAd) return;


        if(singleResult!=null){
            // The shared dependData set here is what showVoiceAd later reuses when it tracks
            // without a cached session.
            EventTracker.InstanceHolder.instance.dependData = ReportDependData.createWithSingleAdDetail(singleResult);
            String adType = singleResult.advertType;
            String pageType = String.valueOf(singleResult.taskType);
            Map<String, Object> map = new HashMap<>();
            map.put("pageType", pageType);
            map.put("adType", adType);
            EventTracker.track("ad_show_view", map);
        }else {
            EventTracker.InstanceHolder.instance.dependData = ReportDependData.createWithMultipleRewardAd(multiResult);
            String adType = String.valueOf(multiResult.getAdvertType());
            String pageType = String.valueOf(multiResult.getTaskType());
            Map<String, Object> map = new HashMap<>();
            map.put("pageType", pageType);
            map.put("adType", adType);
            EventTracker.track("ad_show_view", map);
        }

        // 绑定远程Module;
        AdvertiseHelper helper = AdvertiseHelper.InstanceHolder.instance;
        // Outside the remote process, an unbound helper is bound with BIND_AUTO_CREATE; an
        // already-bound one gets onServiceReady directly, and if that throws, the cached service
        // is dropped so the next show binds again.
        if (!ActivityUtils.isRemoteProcess(context)) {
            RemoteAdCallback remoteCallback = new RemoteAdCallback(helper);
            IVoiceReadRemote remoteService = helper.remoteService;
            if (remoteService == null) {
                context.bindService(new Intent(context, VoiceReadRemoteService.class),
                        helper.new RemoteConnection(remoteCallback), Context.BIND_AUTO_CREATE);
            } else {
                try {
                    remoteCallback.onServiceReady(remoteService);
                } catch (Exception e) {
                    helper.remoteService = null;
                }
            }
        }
        // 奖励信息
        HashMap<Float, AdReward> rewardMap = new HashMap<>();

        // 上报奖励 ecpm
        try {
            String logId = "";
            String tagId = "";
            float icpmOne = 0f;
            float icpmTwo = 0f;
            boolean isMultiReward = false;

            if (multiResult != null) {
                icpmOne = multiResult.getIcpmOne();
                icpmTwo = multiResult.getIcpmTwo();
                tagId = multiResult.getTagId();
                isMultiReward = multiResult.isMultipleReward();
            }

            // Runs after the multiple block, so if both results were present the single ad's
            // values would win.
            if (singleResult != null) {
                icpmOne = singleResult.icpmOne;
                icpmTwo = singleResult.icpmTwo;
                logId = singleResult.logId;
                tagId = singleResult.tagId;
                isMultiReward = singleResult.isMultipleReward();
            }

            List<UploadReward> uploadRewards = new ArrayList<>();
            // Tiers with an icpm of zero or less add no reward entry.
            if (icpmOne > 0) {
                // 奖励类型
                int rewardType = 1;
                if (multiResult != null) {
                    rewardType = 2;
                } else if (singleResult != null && TextUtils.equals("3", singleResult.advertType)) {

                    if (singleResult.readingNoReward == 1) {
                        rewardType = 2;
                    }
                }
                // A valid listener answer is preferred; otherwise the server config maps the icpm
                // to a reward, e.g. icpmOne 50 becomes entryRewardConfig.getReward(50).
                AdReward reward = adManager.listener != null ? adManager.listener.getRewardInfo(icpmOne, new AdReward(icpmOne), rewardType, isMultiReward) : null;
                if (RewardCache.isValidReward(reward)) {
                } else {
                    reward = entryRewardConfig.getReward(icpmOne);
                }
                rewardMap.put(icpmOne, reward);
                // The fourth field is the reward count followed directly by the reward name.
                uploadRewards.add(new UploadReward(icpmOne, reward.rewardCount, reward.getRewardName(), reward.rewardCount + reward.getRewardName()));

            }
            if (icpmTwo > 0) {
                // The second tier always asks the listener with reward type 2.
                AdReward reward = adManager.listener != null ? adManager.listener.getRewardInfo(icpmTwo, new AdReward(icpmTwo), 2, isMultiReward) : null;
                if (RewardCache.isValidReward(reward)) {
                } else {
                    reward = entryRewardConfig.getReward(icpmTwo);
                }
                rewardMap.put(icpmTwo, reward);
                uploadRewards.add(new UploadReward(icpmTwo, reward.rewardCount, reward.getRewardName(), reward.rewardCount + reward.getRewardName()));

            }

            // For a multiple-reward ad, logId stays empty and tagId comes from that result.
            AdLogReporter.uploadRewardLog(logId, tagId, 0, new Gson().toJson(uploadRewards));
        } catch (Throwable e) {
            // 忽略异常
        }

        // 单个广告
        if (singleResult != null) {
            // The single ad receives the reward tiers, then its view is reported using its logId
            // and tagId.
            singleResult.rewardMap = rewardMap;
            String logId = singleResult.logId;
            String tagId = singleResult.tagId;

            AdApiClient apiClient = AdApiClient.InstanceHolder.instance;
            HashMap<String, Object> viewParams = new HashMap<>();
            viewParams.put("logId", logId);
            viewParams.put("tagId", tagId);
            apiClient.service.reportAdView(apiClient.buildParams(viewParams)).enqueue(new EmptyCallback<>());

            //直播间点位上报
            if (singleResult.mode == 11) {
                AdSlot managerSlot = adManager.adSlot;
                String nickName = managerSlot != null ? managerSlot.getNickname() : "";
                HashMap<String, Object> liveParams = new HashMap<>();
                liveParams.put("logId", singleResult.logId);
                liveParams.put("nickname", nickName);
                apiClient.service.reportLiveNickname(apiClient.buildParams(liveParams)).enqueue(new EmptyCallback<>());
            }

            Intent intent = new Intent();
            Class<?> pendingRouteClass;
            // Interactive types route by selling point or video mode; every other type goes
            // through the slogan, reading or API routes below.
            boolean isInteractAd = ActivityRouter.interactAdTypes.contains(singleResult.advertType);
            if (isInteractAd) {
                List<Class<?>> styleActivities = Arrays.asList(
                        SpeechVoiceInteractEnterStyle1Activity.class,
                        SpeechVoiceInteractEnterStyle2Activity.class,
                        SpeechVoiceInteractEnterStyle3Activity.class,
                        SpeechVoiceInteractEnterStyle4Activity.class);
                // pointType 5 opens the H5 web page and returns at once; pointType 1 to 4 picks
                // Style1 to Style4 by index pointType - 1, e.g. 2 gives Style2, and 0, negatives
                // or 6 and above give Style3.
                if (singleResult.sellingPointIsShow == 1) {
                    int pointType = singleResult.sellingPoint.getPointType();
                    if (pointType == 5) {
                        // 卖点为H5链接
                        Intent sellingPointIntent = SpeechWebViewActivity.createIntent(context, singleResult.sellingPoint.getH5Url(), singleResult);
                        // 标识展示外部广告
                        sellingPointIntent.putExtra("extra_call_ad_show", true);
                        context.startActivity(sellingPointIntent);
                        return;
                    }
                    int index = pointType - 1;
                    pendingRouteClass = pointType > 0 && index < styleActivities.size() ? styleActivities.get(index) : SpeechVoiceInteractEnterStyle3Activity.class;

                } else {
                    // 类型为直播间视频 11
                    pendingRouteClass = singleResult.mode == 11 ? SpeechVoiceLiveVideoV2Activity.class : VideoInteractActivity.class;
                }
            } // if
            else {

                // advertType "3" with fromApi 1 and advertShowModel 2 opens the slogan page; this
                // test comes before the reading-no-reward one, so it wins when both match.
                if (TextUtils.equals("3", singleResult.advertType)
                        && singleResult.fromApi == 1
                        && singleResult.advertShowModel == 2) {
                    // API 广告
                    pendingRouteClass = SpeechVoiceEnterSloganActivity.class;
                } else if (TextUtils.equals("3", singleResult.advertType) && singleResult.readingNoReward == 1 && singleResult.readingNoRewardShowModel == 2) {
                    // 阅读无奖励
                    pendingRouteClass = SpeechVoiceMultipleRewardSingleEnterActivity.class;
                } else {

                    //是否跳转阅读题目
                    boolean isDirectReading = !singleResult.readFirstSloganForce && ActivityRouter.readingAdTypes.contains(singleResult.advertType);

                    // Reading starts straight away only when the slogan is not forced first and
                    // the type is in readingAdTypes; that intent sets EXTRA_PAGE_COUNT to 2,
                    // carries no display mode, and returns.
                    if (isDirectReading) {

                        // 直接去阅读题目
                        pendingRouteClass = ActivityRouter.getReadingActivity(singleResult);

                        Intent readingIntent = new Intent(context,pendingRouteClass);
                        readingIntent.putExtra("EXTRA_PAGE_COUNT", 2);
                        readingIntent.putExtra("data", singleResult);
                        context.startActivity(readingIntent);
                        return;
                    } else {
                        pendingRouteClass = SpeechVoiceEnterSloganActivity.class;
                    }
                }

            }
            // Every route that did not return early launches here with the ad under "data"; only
            // interactive ads also get the display mode.
            intent.setClass(context, pendingRouteClass);
            intent.putExtra("data", singleResult);
            if (isInteractAd) {
                intent.putExtra("extra_display_mode", displayMode);
            }
            context.startActivity(intent);
        }// if
        else {

            // 多领
            int taskType = multiResult.getTaskType();
            multiResult.setRewardMap(rewardMap);
            if (taskType == 2) {
                if (multiResult.getUseWebLanding() == 1) {
                    SpeechWebLocationActivity.start(context, ResourceProvider.get(), new MultipleRewardAdDataProxy(multiResult).convertSingleAdDetail(), null, true);
                } else {
                    Intent intent = new Intent(context, SpeechVoiceMultipleRewardReservedActivity.class);
                    intent.putExtra("EXTRA_MULTIPLE_REWARD", multiResult);
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, SpeechVoiceMultipleRewardMissionContinueActivity.class);
                intent.putExtra("EXTRA_MULTIPLE_REWARD", multiResult);
                context.startActivity(intent);
            }

        }// else
    }

    /**
     * Prefers the stored context; otherwise reflection asks ActivityThread for the current
     * Application, and if that fails it returns the field, which is null at that point.
     */
    public Context getContext() {
        if (context != null) {
            return context;
        }// if
        // 反射获取ApplicationContext
        try {
            Class atClz = Class.forName("android.app.ActivityThread");
            // currentActivityThread is static, so the receiver passed to invoke is ignored.
            Object appContet = atClz.getMethod("currentActivityThread").invoke(atClz);
            return (Context) appContet.getClass().getMethod("getApplication").invoke(appContet);
        } catch (Throwable e) {
        }// catch

        return context;
    }

    /**
     * The listener is called while LOCK is held; Java monitors are reentrant, so the same thread
     * can re-enter showVoiceAd's synchronized block, while other threads wait until the listener
     * returns.
     */
    public final void notifyAdLoaded(AdLoadListener listener, AdSlot adSlot, LoginResult loginResult, SingleAdDetailResult singleAdResult, MultipleRewardAdResult multipleRewardAdResult, int displayMode) {
        synchronized (LOCK) {
            adCache = new AdSession(adSlot, loginResult, singleAdResult, multipleRewardAdResult, displayMode);
            if (listener != null) {
                listener.onAdLoadSuccess(adCache);
            }// if
        }
    }

    /**
     * Lazily builds a default slot, so the install-check re-request in requestAd always has a
     * non-null slot.
     */
    public AdSlot getAdSlot() {
        if (adSlot == null) {
            adSlot = new AdSlot.Builder().build();
        }
        return adSlot;
    }


}// class
