/*
 * Starts the DouYinSDK once per process, with its privacy switches tied to whether the user
 * agreement was accepted, and tells it when ad loading has finished. initSDK configures,
 * initialises and starts the SDK. restart and notifyTTAdLoadFinished are meant to be called
 * afterwards to start it again or to pass the ad signal along. The isInit flag is the only shared
 * state.
 */
package cn.callerio.news.ui.shortvideo2;

import android.app.Application;

import cn.callerio.news.MyApp;
import cn.callerio.news.basic.utils.RunUtils;
import cn.callerio.news.basic.utils.logger.YouthLogger;
import cn.callerio.news.ui.splash.helper.LauncherHelper;

import com.bytedance.android.dy.sdk.DouYinSDK;
import com.bytedance.android.dy.sdk.api.InitializeListener;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class DouyinSDKInitUtil {

    private static final String TAG = "DouyinSDKInitUtil";

    /**
     * Set before any SDK call in initSDK, so a second call returns early even if the first one
     * failed after this point.
     */
    private static boolean isInit = false;

    public static void notifyTTAdLoadFinished() {
        YouthLogger.d(TAG, "notifyTTAdLoadFinished: " + isInit);
        DouYinSDK.getInstance().notifyTTAdLoadFinished();
    }

    public static void initSDK(final Application application) {
        // Every device-identifier switch below takes this same value, so before the agreement is
        // accepted all five are false.
        boolean isPassUserAgreement = LauncherHelper.isPassUserAgreement();

        if (isInit) {
            return;
        }
        isInit = true;


        if (MyApp.isDebug()) {
            DYLogger.openDebugMode();
        }

        DYPrivacyConfig config = new DYPrivacyConfig.Builder()
                .isCanUseMac(isPassUserAgreement)
                .isCanUseImei(isPassUserAgreement)
                .isCanUseOperatorInfo(isPassUserAgreement)
                .isCanUseIccId(isPassUserAgreement)
                .isCanUseWifiState(isPassUserAgreement)
                .build();
        // The listener only logs the outcome; a failure code goes to the log and nothing retries.
        SdkInitConfig initConfig = new SdkInitConfig.Builder(application, "YOUR_DOUYIN_APP_ID", "cn.callerio.news.big", "4.15.1", 125L)
                .isDebug(MyApp.isDebug())
                .channel(MyApp.getChannel())
                .privacyConfig(config)
                .initializeListener(new InitializeListener() {
                    @Override
                    public void onInitializeSuccess() {
                        YouthLogger.d(TAG, "初始化成功");
                    }

                    @Override
                    public void onInitializeFail(int code) {
                        YouthLogger.d(TAG, "初始化失败(" + code + ")");
                    }
                })
                .build();
        DouYinSDK.getInstance().init(initConfig);
        DouYinSDK.getInstance().registerPluginLoadListener((state, message) -> {
            YouthLogger.d(TAG, "小视频插件加载状态(" + state + "," + message + ")");
        });

        YouthLogger.d(TAG, "DouyinSDKInitUtil initSDK: " + TTAdSdk.isInitSuccess());
        DouYinSDK.getInstance().start();
        // When the ad SDK is already initialised, the notice is posted to the main thread;
        // otherwise it is left to a later notifyTTAdLoadFinished call.
        if (TTAdSdk.isInitSuccess()) {
            RunUtils.runByMainThread(() -> {
                DouYinSDK.getInstance().notifyTTAdLoadFinished();
            });
        }
    }

    /**
     * Starts the SDK again without the isInit guard or any config, so initSDK must have run first.
     * Unlike initSDK, it sends the ad notice on the calling thread.
     */
    public static void restart() {
        YouthLogger.d(TAG, "DouyinSDKInitUtil restart: " + TTAdSdk.isInitSuccess());
        DouYinSDK.getInstance().start();

        if (TTAdSdk.isInitSuccess()) {
            DouYinSDK.getInstance().notifyTTAdLoadFinished();
        }
    }
}
