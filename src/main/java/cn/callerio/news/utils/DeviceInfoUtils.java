/*
 * Collects device identifiers (OAID, Android ID, IMEI and a random UUID) into static fields,
 * saving each so later launches reuse the stored value instead of asking the system again, and
 * hands each to YouthMobMedia. initNoPermissionDeviceInfo and initPermissionDeviceInfo are the
 * entry points, and initDeviceID picks from the Android ID, IMEI and UUID fields, so those must be
 * filled first or it falls back to a later choice. OAID setup installs a certificate read by
 * loadPemFromFile and, on certificate failure, downloads a replacement once and runs initOaid
 * again. getCommonDeviceId derives its own memoized and saved id.
 */
package cn.callerio.news.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.application.BaseApplication;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.ui.splash.helper.AppConfigHelper;
import cn.callerio.news.ui.splash.helper.LauncherHelper;
import cn.callerio.news.utils.sputils.YouthSpDeviceUtils;

import com.blankj.utilcode.util.PathUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.component.common.core.control.preference.preference.PrefernceUtils;
import com.ishumei.smantifraud.SmAntiFraud;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;
import com.youth.mob.media.YouthMobMedia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.UUID;

/**
 * 获取android设备信息的工具类,注意需要权限：
 * <uses-permission android:name="android.permission.READ_PHONE_STATE" />
 */
public class DeviceInfoUtils {
    /**
     * Set before the first OAID attempt in startInitOaid, so later calls skip OAID setup even if
     * that attempt failed.
     */
    public static boolean isInit = false;
    // 设备id
    public static String DEVICE_ID = "";
    //设备ANDROID_ID
    public static String DEVICE_ANDROID_ID = "";
    //设备IMEI
    public static String DEVICE_IMEI = "";
    /**
     * Filled only by initUUID, which runs in the no-permission path; empty until then.
     */
    public static String DEVICE_UUID = "";
    public static String DEVICE_OAID = "";
    private static final String TAG = DeviceInfoUtils.class.getSimpleName();
    /**
     * Holds the result of the last InitCert call, so after a failure the next non-retry call
     * installs the certificate again.
     */
    private static boolean certInitial = false;
    /**
     * Memoized result of getCommonDeviceId, written only inside that synchronized method.
     */
    private static volatile String deviceIdNew;

    /**
     * 设备未授权权限的信息
     */
    public static void initNoPermissionDeviceInfo(Context context) {
        // Because isDelayInitOaid returns true, the delayed startInitOaid call returns at once, so
        // this path in effect only creates the UUID; exceptions are logged, not thrown.
        try {
            startInitOaid(context, true);
            initUUID();
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }

    }

    /**
     * 设备授权权限的信息
     */
    public static void initPermissionDeviceInfo(Context context) {
        // Order matters: initDeviceID reads the Android ID and IMEI set by the two calls before
        // it. The OAID call here is not delayed.
        startInitOaid(context, false);
        initAndroidId(context);
        initImei(context);
        initDeviceID();
    }

    public static void startInitOaid(Context context, boolean isDelay) {
        YouthLogger.d(TAG, "start init oaid");
        // Only a delayed request is postponed; the isInit check then lets OAID setup run at most
        // once per process through this method.
        if (isDelay && isDelayInitOaid()) {
            YouthLogger.d(TAG, "delay init oaid");
            return;
        }
        if (isInit) {
            YouthLogger.d(TAG, "init oaid finished");
            return;
        }
        isInit = true;
        initOaid(context, false);
    }


    public static boolean isDelayInitOaid() {
        return true;
    }

    /**
     * 初始化OAID
     *
     * @param isRetry 是否是重试
     */
    public static void initOaid(Context context, boolean isRetry) {

        // A stored OAID is loaded and handed to YouthMobMedia first, even when empty; a non-empty
        // value ends the method before any SDK call.
        DEVICE_OAID = SP2Util.getString("device_oaid");
        YouthLogger.v(TAG, "initOaid: " + DEVICE_OAID);
        YouthMobMedia.INSTANCE.insertOaid(DEVICE_OAID);
        if (!TextUtils.isEmpty(DEVICE_OAID)) {
            return;
        }
        try {
            // Loads the native library used by the OAID SDK before any MdidSdkHelper call.
            System.loadLibrary("msaoaidsec");
            // certInitial is static, so the certificate is installed once per process, and again on a retry.
            if (!certInitial || isRetry) {
                certInitial = MdidSdkHelper.InitCert(context, loadPemFromFile(context, "cn.callerio.news.cert.pem"));
                if (!certInitial) {
                    YouthLogger.w(TAG, "initOaid: cert init failed");

                    // Only a first attempt starts a certificate download; the retry passes isRetry
                    // true, so a failing certificate causes at most one download per chain.
                    if (!isRetry) {
                        retryOnCertError(context);
                    }

                    return;
                }
            }

            // The callback may run now or later; it saves and publishes the OAID only when the
            // supplier exists, reports support and returns a non-empty id.
            int nres = MdidSdkHelper.InitSdk(context, true, idSupplier -> {
                if (idSupplier == null) {
                    YouthLogger.e(TAG, "initOaid: idSupplier is null");
                    return;
                }
                if (!idSupplier.isSupported()) {
                    YouthLogger.e(TAG, "initOaid: isSupported is false");
                    return;
                }

                YouthLogger.e(TAG, "initOaid: OAID=" + idSupplier.getOAID());
                if (!TextUtils.isEmpty(idSupplier.getOAID())) {
                    SP2Util.putString("device_oaid", idSupplier.getOAID());
                    DEVICE_OAID=idSupplier.getOAID();
                    YouthMobMedia.INSTANCE.insertOaid(DEVICE_OAID);
                }

            });
            switch (nres) {
                // This code, logged as a certificate failure, gets the same one-time download
                // retry as a failed InitCert.
                case 1008616:
                    if (!isRetry) {
                        retryOnCertError(context);
                    }
                    YouthLogger.w(TAG, "cert not init or check not pass");
                    break;
                case 1008612:
                    YouthLogger.w(TAG, "device not supported");
                    break;
                case 1008613:
                    YouthLogger.w(TAG, "failed to load config file");
                    break;
                case 1008611:
                    YouthLogger.w(TAG, "manufacturer not supported");
                    break;
                case 1008614:
                    // Asynchronous result: DEVICE_OAID is filled later by the callback, not by the
                    // time initOaid returns.
                    YouthLogger.i(TAG, "result delay (async)");
                    break;
                case 1008615:
                    YouthLogger.w(TAG, "sdk call error");
                    break;
                case 1008610:
                    YouthLogger.i(TAG, "result ok (sync)");
                    break;
                default:
                    YouthLogger.w(TAG, "getDeviceIds: unknown code: " + nres);
            }

        } catch (Exception e) {
            YouthLogger.e(TAG, "initOaid -->" + e.getMessage());
            e.printStackTrace();
        }
    }


    private static void retryOnCertError(Context context) {
        //更新OAID证书，下载保存到指定目录后再次初始化OAID
        String oaid_pem_file = AppConfigHelper.getConfig().getOaid_pem_file();
        // The download goes to the same internal path and file name that loadPemFromFile prefers
        // over the asset.
        String cachePath = PathUtils.getInternalAppFilesPath();

        File file = new File(cachePath, "cn.callerio.news.cert.pem");
        if (file.exists()) {
            // The old file is removed even when no download URL is configured, so loadPemFromFile
            // falls back to the bundled asset.
            boolean delete = file.delete();
            YouthLogger.e(TAG, "移除失效的OAID证书文件 -->" + delete);
        }
        if (oaid_pem_file.isEmpty()) {
            return;
        }
        FileDownloader.setup(context);
        FileDownloader.getImpl().create(oaid_pem_file)
                .setPath(file.getAbsolutePath())
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // On completion initOaid runs with isRetry true, forcing InitCert with the
                        // new file; a download error ends the chain without another attempt.
                        initOaid(context, true);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                })
                .start();


    }

    /**
     * 获取IMEI号，需要"android.permission.READ_PHONE_STATE"权限
     */
    public static void initImei(Context context) {
        YouthLogger.d(TAG, "initImei start");

        // A stored IMEI is reused and handed to YouthMobMedia first; the system is queried only
        // when nothing is stored and READ_PHONE_STATE is granted.
        DEVICE_IMEI = SP2Util.getString("device_imei");
        YouthMobMedia.INSTANCE.insertImei(DEVICE_IMEI);
        if (!TextUtils.isEmpty(DEVICE_IMEI)) {
            return;
        }
        if (!SensorsDataUtils.checkHasPermission(BaseApplication.getApplication(), "android.permission.READ_PHONE_STATE")) {
            return;
        }
        try {
            TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = null;
            if (mTelephonyMgr != null) {

                // Above API 28 the IMEI is read only with carrier privileges, otherwise the
                // placeholder UNKNOWN is used; API 26 to 28 use getImei and older versions
                // getDeviceId.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {//高于安卓9
                    //Android 10及以上版本 特殊处理
                    if (mTelephonyMgr.hasCarrierPrivileges()) {//具备运营商权限
                        imei = mTelephonyMgr.getImei();
                    } else {
                        YouthLogger.e(TAG, "initImei not info -->");
                        imei = "UNKNOWN";
                    }

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = mTelephonyMgr.getImei();
                } else {
                    imei = mTelephonyMgr.getDeviceId();
                }


            }


            // Empty and UNKNOWN results are neither stored nor published, so a later call queries
            // again.
            if (!TextUtils.isEmpty(imei) && !"UNKNOWN".equals(imei)) {
                SP2Util.putString("device_imei", imei);
                DEVICE_IMEI = imei;
                YouthMobMedia.INSTANCE.insertImei(DEVICE_IMEI);
            }

        } catch (Exception e) {
            YouthLogger.e(TAG, "initImei -->" + e.getMessage());
        }
    }

    public static void initDeviceID() {
        // Preference key 21 holds the chosen id; once set, the fallback chain is skipped.
        DEVICE_ID = PrefernceUtils.getString(21);
        if (!TextUtils.isEmpty(DEVICE_ID)) {
            return;
        }

        // Fallback order is Android ID, then IMEI, then UUID: with no Android ID but an IMEI, the
        // IMEI becomes the device id and is saved under key 21.
        if (!TextUtils.isEmpty(DEVICE_ANDROID_ID)) {
            DEVICE_ID = DEVICE_ANDROID_ID;
        } else if (!TextUtils.isEmpty(DEVICE_IMEI)) {
            DEVICE_ID = DEVICE_IMEI;
        } else {
            DEVICE_ID = DEVICE_UUID;
        }

        PrefernceUtils.setString(21, DEVICE_ID);


    }


    /**
     * 获取设备的ANDROID_ID
     */
    public static void initAndroidId(Context context) {


        // Same stored-value-first pattern as initImei, but without a permission check; the value
        // is handed to YouthMobMedia before and after the lookup and saved only when non-empty.
        DEVICE_ANDROID_ID = SP2Util.getString("device_android_id");
        YouthMobMedia.INSTANCE.insertAndroidId(DEVICE_ANDROID_ID);
        if (!TextUtils.isEmpty(DEVICE_ANDROID_ID)) {
            return;
        }
        try {
            DEVICE_ANDROID_ID = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            YouthMobMedia.INSTANCE.insertAndroidId(DEVICE_ANDROID_ID);
        } catch (Exception e) {
            YouthLogger.e(TAG, "initAndroidId -->" + e.getMessage());
        }
        if (!TextUtils.isEmpty(DEVICE_ANDROID_ID)) {
            SP2Util.putString("device_android_id", DEVICE_ANDROID_ID);
        }
    }

    private static void initUUID() {
        DEVICE_UUID = PrefernceUtils.getString(59);

        //获取手机的唯一标示uuid
        if (TextUtils.isEmpty(DEVICE_UUID)) {
            String uuid = UUID.randomUUID().toString();
            // Removing the four hyphens from the 36-character random UUID leaves 32 hex
            // characters, saved under key 59 so the value stays the same across launches.
            DEVICE_UUID = uuid.replaceAll("-", "");
            PrefernceUtils.setString(59, DEVICE_UUID);
        }

    }

    /**
     * 检查设备是否有sim卡
     */
    public static boolean hasSIMCard() {
        TelephonyManager manager = (TelephonyManager) MyApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        int simState = manager.getSimState();
        // Only SIM_STATE_READY counts as having a SIM; every other state, listed or not, returns
        // false.
        switch (simState) {
            case TelephonyManager.SIM_STATE_READY://SIM卡已存在，并且未被PIN码锁定，能够提供访问运营商服务所需的全部设备信息
                return true;
            case TelephonyManager.SIM_STATE_UNKNOWN://不知道SIM卡状态
            case TelephonyManager.SIM_STATE_ABSENT://SIM卡丢失
            case TelephonyManager.SIM_STATE_PIN_REQUIRED://SIM卡需要用户的PIN码解锁
            case TelephonyManager.SIM_STATE_PUK_REQUIRED://SIM卡需要被用户的PUK码解锁
            case TelephonyManager.SIM_STATE_NETWORK_LOCKED://SIM卡被网络锁定
                return false;

        }
        return false;
    }

    /**
     * 获取当前网络运营商名字
     */
    public static String getNetworkOperatorName() {

        // Any exception is swallowed and null is returned, so callers must handle null.
        try {
            TelephonyManager manager = (TelephonyManager) MyApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            return manager.getNetworkOperatorName();
        } catch (Exception e) {

        }
        return null;
    }


    /**
     * 读取证书内容，优先使用缓存目录中的证书文件，否则从Assets中读取
     *
     * @return pemString
     */
    public static String loadPemFromFile(Context context, String certFileName) {
        try {
            StringBuilder pemString = new StringBuilder();
            String cachePath = PathUtils.getInternalAppFilesPath();

            InputStream inputStream;
            // A downloaded certificate at the fixed internal name wins; certFileName only names
            // the asset used otherwise.
            File file = new File(cachePath, "cn.callerio.news.cert.pem");
            if (file.exists()) {
                inputStream = new FileInputStream(file);
            } else {
                inputStream = context.getAssets().open(certFileName);
            }
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) break;
                    // Each line gets a newline appended, so the text always ends with one and CRLF
                    // endings become LF.
                    pemString.append(line);
                    pemString.append('\n');
                }

                return pemString.toString();
            }
        } catch (IOException e) {
            YouthLogger.e(TAG, "从Assets中读取证书内容失败: " + e.getMessage());
            e.printStackTrace();
            // A read failure returns an empty string, which InitCert then receives as the
            // certificate.
            return "";
        }
    }


    public static String getSmMd5() {
        String deviceId = SmAntiFraud.getDeviceId();
        // MD5 of the SmAntiFraud device id through EncryptUtils.
        return EncryptUtils.getMD5(deviceId);
    }

    public synchronized static String getCommonDeviceId() {
        // Lookup order is the memoized value, the stored value, the MD5 of the SmAntiFraud id
        // (only after the user agreement), the OAID, then the UUID; the first non-empty choice is
        // saved.
        if (!TextUtils.isEmpty(deviceIdNew)) {
            return deviceIdNew;
        }
        deviceIdNew = YouthSpDeviceUtils.INSTANCE.getDeviceId().getValue();
        if (!TextUtils.isEmpty(deviceIdNew)) {
            YouthLogger.d(TAG, "did use sp cache");
            return deviceIdNew;
        }
        if (LauncherHelper.isPassUserAgreement() && !TextUtils.isEmpty(getSmMd5())) {
            YouthLogger.d(TAG, "did use sm dm5");
            deviceIdNew = getSmMd5();
        } else if (!TextUtils.isEmpty(DEVICE_OAID)) {
            YouthLogger.d(TAG, "did use DEVICE_OAID");
            deviceIdNew = DEVICE_OAID;
        } else {
            YouthLogger.d(TAG, "did use uuid");
            deviceIdNew = DEVICE_UUID;
        }
        // Even an empty choice is stored, but since empty counts as missing, the next call derives
        // the id again.
        YouthSpDeviceUtils.INSTANCE.getDeviceId().setValue(deviceIdNew);
        return deviceIdNew;
    }


}
