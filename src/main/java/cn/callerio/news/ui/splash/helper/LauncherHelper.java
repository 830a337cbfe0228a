/*
 * Starts the app's third-party services at launch and clears stale cached feed data. Work begins
 * at initServiceByAfterShowPermissionDialog or delayInit, which hands initZqService to an IO
 * thread. initZqService sets up crash reporting, device info, Sensors tracking, splash data and
 * Umeng, then starts the ad stack through delayInitAd unless isNeedDelayInitAd is set. The ad
 * stack in initThirdAdService brings up the mob media SDK, ad cache, network listener, ad config
 * and the Shumei anti-fraud SDK. Static volatile flags make repeat calls to these entry points
 * return early, and consent is read from preference key 0 by isPassUserAgreement.
 */
package cn.callerio.news.ui.splash.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.receiver.NetworkConnectionHelper;
import cn.callerio.news.basic.utils.RunUtils;
import cn.callerio.news.basic.utils.YouthThreadUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.config.AppCons;
import cn.callerio.news.config.SPKey;
import cn.callerio.news.mob.cache.ModuleMediaCacheManager;
import cn.callerio.news.mob.config.ModuleMediaConfigHelper;
import cn.callerio.news.mob.helper.ModuleMediaParamsHelper;
import cn.callerio.news.mob.ui.activity.MobOnlineRetailersActivity;
import cn.callerio.news.mob.ui.service.WapProcessService;
import cn.callerio.news.service.db.ArticleDetailDao;
import cn.callerio.news.service.db.ArticleRecordDao;
import cn.callerio.news.service.point.sensors.SensorsUtils;
import cn.callerio.news.ui.homearticle.helper.GlobalDialogHelper;
import cn.callerio.news.ui.shortvideo2.DouyinSDKInitUtil;
import cn.callerio.news.utils.DeviceInfoUtils;
import cn.callerio.news.utils.JsonUtils;
import cn.callerio.news.utils.PackageUtils;
import cn.callerio.news.utils.UserUtil;
import cn.callerio.news.utils.X5WebManager;
import cn.callerio.news.utils.old.YouthDateUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.ishumei.smantifraud.SmAntiFraud;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.youth.mob.basic.bean.params.PlatformInitialParams;
import com.youth.mob.media.YouthMobMedia;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class LauncherHelper {

    private static final String TAG = "LauncherHelper";

    /**
     * Set by initShuMei before the SDK is created, so a failed create is not retried on later
     * calls.
     */
    public static volatile boolean IS_INIT_SHUMEI = false;

    /**
     * When true, initZqService skips ad startup, which then waits for a direct call to
     * delayInitAd.
     */
    public static boolean isNeedDelayInitAd = false;
    /**
     * Read and set only by initServiceByAfterShowPermissionDialog; delayInit does not check it.
     */
    private static volatile boolean isInit = false;
    /**
     * Guard for delayInitAd; once set, later calls do nothing.
     */
    private static volatile boolean isAdInit = false;

    /**
     * Returns early when the agreement flag is already true or on any call after the first,
     * otherwise calls delayInit(false), which skips the consent check.
     */
    public static void initServiceByAfterShowPermissionDialog() {
        //判断用户是否同意过用户协议
        if (isPassUserAgreement()) {
            return;
        }
        if (isInit) {
            return;
        }
        //初始化相关SDK
        isInit = true;
        delayInit(false);
    }

    /**
     * With isService true the work needs stored consent; with false it runs regardless. Either way
     * the SDK setup runs on an IO thread, not the caller's.
     */
    public static void delayInit(boolean isService) {
        //-----@@@这里是需要同意政策和协议
        if (isService && !isPassUserAgreement()) {
            return;
        }


        RunUtils.runByIOThread(LauncherHelper::initZqService);

    }


    /**
     * Runs the non-ad setup in a fixed order and finishes with ad startup unless isNeedDelayInitAd
     * asks for it to be deferred.
     */
    public static void initZqService() {
        //初始化Bugly
        initBugly(MyApp.getAppContext());
        DeviceInfoUtils.initPermissionDeviceInfo(MyApp.getAppContext());
        SensorsUtils.init(MyApp.getAppContext());
        SplashDataHelper.init();
        //友盟初始化
        initUmengService();
        if (!isNeedDelayInitAd) {
            delayInitAd();
        }
    }

    /**
     * Reached through delayInitAd; the ad SDK is initialized before its cache manager, network
     * listener and config helper, and the anti-fraud SDK, which has its own guard, comes last.
     */
    public static void initThirdAdService() {
        initialYouthMobMedia();
        //广告缓存
        ModuleMediaCacheManager.initialization();
        //监听网络状态
        NetworkConnectionHelper.INSTANCE.initial();
        //配置
        ModuleMediaConfigHelper.initialization();
        initShuMei(MyApp.getAppContext());
    }


    /**
     * The flag is set before creation, and any exception is only printed, so one failed attempt
     * blocks every later call from this method.
     */
    public static void initShuMei(Context context) {
        if (IS_INIT_SHUMEI) {
            return;
        }
        IS_INIT_SHUMEI = true;
        try {
            SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
            //【必填】注意修改此参数，用于区分设备来源渠道，方便数美反欺诈分析和使用
            option.setChannel(MyApp.getChannel());
            //【必填】数美分配的机构号，必填；
            option.setOrganization("YOUR_SHUMEI_ORGANIZATION");

            option.setPublicKey(
                "MIIDOzCCAiOgAwIBAgIBMDANBgkqhkiG9w0BAQUFADA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwE"
                    + "Q05DQjEaMBgGA1UEAwwRZS5iYW5rLmVjaXRpYy5jb20wHhcNMTgwMjExMDg0NTIyWhcNMzgwMjA2"
                    + "MDg0NTIyWjA4MQswCQYDVQQGEwJDTjENMAsGA1UECwwEQ05DQjEaMBgGA1UEAwwRZS5iYW5rLmVj"
                    + "aXRpYy5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCkF+2AicVKj7SaHw3dbJt3"
                    + "i6fkL1WfLw1WRqe8r8Cc7qJOshaqNvCzW1qRX6E5H/umtl1Uj99V07uewUFk96xY/+s/GuBnbGoS"
                    + "rcu3OAHDgEGuY5atZo+umIk7LufAif2VUcNGY3nWxGcig20ExO/6nAf/G3Xxo4QL8fBdPG/prOXx"
                    + "SvtJiPls1Qg9zzSgAH+HMCAINMsuJmzDQiTt6Me8k7YHts+jWQF7KF25plITcW1Qmy3Aw8qYjVhb"
                    + "Hn8KTAEeuQhmM5RS6KP1Hu71q4DYOWcx44QThSbiAYwG1JQBBwM8XnBfVYMpr6Qi0owibNYoZ/S6"
                    + "xwfRFGB0W1HeG9WfAgMBAAGjUDBOMB0GA1UdDgQWBBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAfBgNV"
                    + "HSMEGDAWgBT0iLEXY9HIKNy5DG4d72l+R7Nf1zAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUA"
                    + "A4IBAQB5MWz1RGFG537rJCtHp+LqxR9iJSFsHiW3ZoLIAeyD0oJ69RcL2gE/TNWmE9zYUkd9TdNt"
                    + "XqxlNPpj1P1/+x781neWnGou/n/XFS82T5S339X3DIjHc/IqOzwnxEOKH2V0NmK9iKgx6H05Q9MM"
                    + "vUXFsL3QK2hDMAVY28roRiC4S1yfJJaA08DfvXZf6cVx1xfWl+ks57+3knkoWap1rjwh1RdGk5Ch"
                    + "PbzD0AnAcWTMWRCbjuJnttlmWZnI1I6mhcQUKUEMoj8sR8m11YJ5woscYPsIle/rJOOosuMghczD"
                    + "1vRcg3eLUaWn1A5rsBa82RyxhiuYocEQVX59Hy6v3npT");


            // Identifier keys passed to setNotCollect so the SDK leaves these fields out of what
            // it gathers.
            Set<String> set = new HashSet<>();
            set.add("imei");
            set.add("apps");
            set.add("sn");
            set.add("props_sn");
            //过滤不需要收集的参数
            option.setNotCollect(set);
            SmAntiFraud.create(context, option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //---------------------------启动------------------------------------------//
    public static void startedInit() {
        clearFeedCacheData();

    }

    /**
     * Does nothing below API 28; from API 28 it enqueues work on WapProcessService with action
     * "InitialX5".
     */
    private static void initWapService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Intent intent = new Intent(MyApp.getAppContext(), WapProcessService.class);
            intent.putExtra("ExecuteAction", "InitialX5");
            WapProcessService.handleEnqueueWork(MyApp.getAppContext(), intent);
        }
    }

    /**
     * Runs X5 web setup on an IO thread so the caller is not blocked.
     */
    public static void initX5Webview() {
        RunUtils.runByIOThread(() -> X5WebManager.getInstance().init(MyApp.getAppContext()));
    }

    //----------------------------主线程初始化服务---------------------------------//
    public static void initMainThreadService() {
        //设置开屏时间
        SPKey.setOpenTime();
        //广告加载回调
        ModuleMediaCacheManager.INSTANCE.setMobMediaCacheSuccessCallback(new Function2<String, String, Unit>() {
            @Override
            public Unit invoke(String name, String position) {
                YouthLogger.d("LauncherHelper", "name:" + name + " & position:" + position);
                if (name.equals("Mixed")) {
                    GlobalDialogHelper.INSTANCE.showGlobalAdDialog(ActivityUtils.getTopActivity());
                }
                return null;
            }
        });
    }


    /**
     * Reports the app channel and package. The version gets a "-1" suffix, e.g. BUGLY_VERSION
     * "3.2" is sent as "3.2-1". Only the main process uploads. The device model is set only after
     * consent, and native crash monitoring is turned off outside debug builds.
     */
    private static void initBugly(Context context) {
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
        userStrategy.setAppChannel(MyApp.getChannel());//设置渠道

        userStrategy.setAppVersion(AppCons.BUGLY_VERSION + "-1");

        userStrategy.setUploadProcess(ProcessUtils.isMainProcess());

        userStrategy.setAppPackageName(context.getPackageName());//例如app的包名
        if (LauncherHelper.isPassUserAgreement()) {
            userStrategy.setDeviceModel(Build.MODEL);
        }
        if (!MyApp.isDebug()) {
            userStrategy.setEnableNativeCrashMonitor(false);
        }
        String userId = MyApp.getUser().getUserId();
        // The user id is attached only when non-empty, so logged-out users report without one.
        if (!TextUtils.isEmpty(userId)) {
            CrashReport.setUserId(context, userId);
        }

        try {
            // Debug and release builds use different app ids; init errors are printed, not
            // rethrown.
            CrashReport.initCrashReport(context, MyApp.isDebug() ? "YOUR_BUGLY_DEBUG_APP_ID" : "YOUR_BUGLY_RELEASE_APP_ID", false, userStrategy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //初始化umeng common 相关
    private static void initUmengService() {
        try {
            UMConfigure.setLogEnabled(MyApp.isDebug());
            MobclickAgent.setSessionContinueMillis(60 * 1000);
            /**
             * @param context 应用的上下文<br/>
             * @param appkey 应用在U-Mumeng+ 后台申请的Appkey<br/>
             * @param channel 渠道标记（详见【U-Mumeng+后台】 ）<br/>
             * @param deviceType 设备类型（UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子）<br/>
             * @param pushSecret 推送密钥（使用Push组件时设置，详参见Push开发文档）
             */
            UMConfigure.init(MyApp.getAppContext(), AppCons.UMENG_APP_KEY, MyApp.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, AppCons.UMENG_APP_SECRET);
        } catch (Exception e) {
            Log.e("init", "initUmengCommon -->" + e.getMessage());
        }
    }

    /**
     * Pre-initializes with key and channel only; the secret is supplied later by initUmengService.
     */
    public static void preInitUmengService() {
        UMConfigure.preInit(MyApp.getAppContext(), AppCons.UMENG_APP_KEY, MyApp.getChannel());
    }


    /**
     * Builds the SDK parameters from current static device ids and user data, so ids not yet
     * filled in DeviceInfoUtils reach the SDK as whatever those fields hold at call time.
     */
    public static void initialYouthMobMedia() {
        YouthLogger.e("MyApp", "初始化青盟SDK");
        PlatformInitialParams initialParams = new PlatformInitialParams();
        initialParams.setTestMode(false);
        initialParams.setDebugMode(false);
        initialParams.setOaid(DeviceInfoUtils.DEVICE_OAID);
        initialParams.setImei(DeviceInfoUtils.DEVICE_IMEI);
        initialParams.setAndroidId(DeviceInfoUtils.DEVICE_ANDROID_ID);
        initialParams.setWeChartId("YOUR_WECHAT_APP_ID");
        initialParams.setUserId(UserUtil.getUser().getUserId());
        initialParams.setChannel(MyApp.getChannel());
        initialParams.setLaunchUser(UserUtil.getUser().checkPromoteChannel());
        initialParams.setLandingPageActivity(MobOnlineRetailersActivity.class);
        initialParams.setAllowUseDevicePrivacyParams(AppConfigHelper.loadAllowUseDevicePrivacyParams());
        initialParams.setDelayedShowSplashClose(AppConfigHelper.loadDelayedShowSplashClose());
        // When download confirmation is on, the list of auto-download network types is empty;
        // otherwise it holds the single value 4.
        initialParams.setAutoDownloadNetworkType(AppConfigHelper.loadShowDownloadConfirm() ? new int[]{} : new int[]{4});
        // Extra ids are collected in a raw map and sent as one JSON string.
        HashMap extraParams = new HashMap();
        extraParams.put("inner_version", PackageUtils.getInnerVersion());
        extraParams.put("partner_sm_device_id_md5", DeviceInfoUtils.getSmMd5());
        extraParams.put("app_device_id", DeviceInfoUtils.getCommonDeviceId());
        extraParams.put("partner_device_id", PrefernceUtils.getString(109));
        extraParams.put("oaid", DeviceInfoUtils.DEVICE_OAID);
        initialParams.setExtraParams(JsonUtils.toJson(extraParams));
        // Only the "CSJ" platform's result is forwarded, on the UI thread, to the Douyin SDK
        // helper; returning null satisfies the Unit return type.
        initialParams.setPlatformInitialCallback((platform, state) -> {
            YouthLogger.d("LauncherHelper", "initialYouthMobMedia: " + platform + "   " + state);
            if (platform.equals("CSJ")) {
                YouthThreadUtils.runOnUiThread(() -> {
                    DouyinSDKInitUtil.notifyTTAdLoadFinished();
                });
            }
            return null;
        });
        initialParams.setUserCharacteristicValue(ModuleMediaParamsHelper.loadUserCharacteristicValue());
        YouthMobMedia.INSTANCE.initialize("YOUR_YOUTH_MOB_APP_ID", initialParams);
    }

    /**
     * Reads boolean preference key 0 with default false, so a fresh install counts as not
     * accepted.
     */
    public static boolean isPassUserAgreement() {
        return PrefernceUtils.getBoolean(0, false);
    }

    //清理缓存数据
    private static void clearFeedCacheData() {
        // Runs on the database thread. In clear-all mode the detail cutoff is now, so every stored
        // detail older than the current time goes. Otherwise it is the hot time minus
        // feed_cache_time minutes, e.g. 30 gives 30 * 60 * 1000 = 1,800,000 ms before
        // getHotTime(now). The long cast keeps large minute values from overflowing int.
        RunUtils.runByDbThread(() -> {
            long currentTime = System.currentTimeMillis();
            long clear_time;
            if (isClearAll()) {
                clear_time = currentTime;
            } else {
                clear_time = YouthDateUtils.getHotTime(currentTime) - ((long) AppConfigHelper.getNewsContentConfig().getFeed_cache_time() * 60 * 1000);
            }
            long count = ArticleDetailDao.deleteByTime(String.valueOf(clear_time));
            YouthLogger.e(TAG, "文章详情删除数据 count -->" + count);
            // Records older than 72 hours are dropped: 72 * 60 * 60 * 1000 = 259,200,000 ms, which
            // still fits in int.
            long delayCount = ArticleRecordDao.deleteByTime(String.valueOf(currentTime - 72 * 60 * 60 * 1000));
            YouthLogger.e(TAG, "转圈计时器 count -->" + delayCount);
        });
    }

    /**
     * 是否清理所有缓存
     *
     */
    public static boolean isClearAll() {
        // Only the value 1 enables full clearing; 0 or any other value keeps the time-window
        // cleanup.
        int clear = AppConfigHelper.getConfig().getClear_cache_switch();
        return clear == 1;
    }

    public static void restart() {
        // Passing true asks that library to also kill the current process after relaunching.
        AppUtils.relaunchApp(true);
    }

    public static void delayInitAd() {
        // the ad SDKs start once, now or after a delay (isNeedDelayInitAd)
        if (!isAdInit) {
            // The flag is set before the ad stack starts, so an exception during startup still
            // prevents a second attempt.
            isAdInit = true;
            initThirdAdService();
        }
    }
}
