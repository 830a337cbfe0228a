package cn.callerio.news.ui.splash.helper;

import android.text.TextUtils;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.utils.DeviceInfoUtils;
import cn.callerio.news.utils.SP2Util;
import io.reactivex.schedulers.Schedulers;

/**
 * Launch-time data: the start report, the config fetch and the device registration.
 */
public final class SplashDataHelper {
    private static final String TAG = "SplashDataHelper";
    static final String SP_DEVICE_REGISTERED = "splash_device_registered_uid";

    private SplashDataHelper() {
    }

    /** Right after the agreement: fetches the configs and the channels, reports the start. */
    public static void init() {
        AppConfigHelper.init(true);
        AppChannelHelper.init();
        reportStart();
    }

    /**
     * Once home is showing: registers the device if this user has not registered it yet, and
     * fetches the home popups of a reader who was signed in at launch.
     */
    public static void delayInit() {
        AppHomePromptHelper.httpGetHomePrompt();
        String uid = MyApp.isLogin() ? MyApp.getUser().uid : "";
        if (!TextUtils.equals(SP2Util.getString(SP_DEVICE_REGISTERED, null), uid)) {
            httpRegisterDeviceID();
        }
    }

    private static void reportStart() {
        String uid = MyApp.isLogin() ? MyApp.getUser().uid : "";
        ApiService.getInstance().countStart(nonNull(DeviceInfoUtils.DEVICE_ID), nonNull(uid), nonNull(DeviceInfoUtils.getSmMd5()),
                nonNull(DeviceInfoUtils.DEVICE_ANDROID_ID), nonNull(DeviceInfoUtils.DEVICE_IMEI))
            .subscribeOn(Schedulers.io())
            .subscribe(r -> YouthLogger.d(TAG, "start reported"), e -> YouthLogger.e(TAG, "count start: " + e));
    }

    /** Registers this device (and the logged-in user, if any) with the server. */
    public static void httpRegisterDeviceID() {
        final String uid = MyApp.isLogin() ? MyApp.getUser().uid : "";
        android.util.DisplayMetrics dm = MyApp.getAppContext().getResources().getDisplayMetrics();
        ApiService.getInstance().registerUser(nonNull(DeviceInfoUtils.DEVICE_UUID), nonNull(DeviceInfoUtils.DEVICE_ID),
                dm.widthPixels + "x" + dm.heightPixels, android.os.Build.BRAND, nonNull(DeviceInfoUtils.getSmMd5()),
                nonNull(DeviceInfoUtils.DEVICE_ANDROID_ID))
            .subscribeOn(Schedulers.io())
            .subscribe(r -> SP2Util.putString(SP_DEVICE_REGISTERED, nonNull(uid)),
                e -> YouthLogger.e(TAG, "register device: " + e));
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
