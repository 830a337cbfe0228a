/*
 * Starts the live plugin, or attaches to one that is already starting, and reports completion
 * through ILiveInitFinishCallback. init first honors a PPE switch that turns live off. It then
 * reads a BuildConfig flag by reflection; when that flag is false, it only waits for the plugin's
 * own init. Otherwise it builds the host context (package name, channel, version, action and
 * permission handlers, optional auth injection) and runs LivePluginHelper.init on a new thread, so
 * init returns before the plugin is ready.
 */
package com.bytedance.android.dy.sdk.live;

import android.widget.Toast;

import com.byted.live.api.BuildConfig;
import com.bytedance.android.dy.sdk.api.SdkInitConfig;
import com.bytedance.android.dy.sdk.api.log.DYLogger;
import com.bytedance.android.dy.sdk.internal.PPEHelper;
import com.bytedance.android.live.base.api.ILiveHostContextParam;
import com.bytedance.android.live.base.api.ILiveInitCallback;
import com.bytedance.android.openliveplugin.LivePluginHelper;

import java.lang.reflect.Field;

public class LiveSdkWrapper {

    public void init(final SdkInitConfig config, final ILiveInitFinishCallback callback) {
        // On this path the callback is never called.
        if (PPEHelper.getPpeHelper().getIsInitLive(config.application)) {
            Toast.makeText(config.application, "直播初始化已经关闭，本次启动不初始化直播", Toast.LENGTH_LONG).show();
            return;
        }
        if (!canInitLive()) {
            DYLogger.d("find csj contains live, douyin sdk don't init live");
            // A non-null room service means the plugin is already up, so completion is reported at
            // once; otherwise a listener waits for it.
            if (LivePluginHelper.getLiveRoomService() != null) {
                callback.onLiveInitFinished();
            } else {
                LivePluginHelper.addInitListener(new ILiveInitCallback() {
                    @Override
                    public void onLiveInitFinish() {
                        callback.onLiveInitFinished();
                    }
                });
            }
            return;
        }
        try {
            final ILiveHostContextParam.Builder builder = new ILiveHostContextParam
                    .Builder()
                    .setAppName(config.application.getPackageName())
                    .setChannel(config.channel)
                    .setECHostAppId("YOUR_EC_HOST_APP_ID")
                    .setPartner("YOUR_PARTNER_ID")
                    .setPartnerSecret("YOUR_PARTNER_SECRET")
                    .setVersion(config.versionName)
                    .setVersionCode((int) config.versionCode)
                    .setHostActionParam(new LiveHostAction())
                    .setHostPermission(new LiveHostPermission(config.privacyConfig));
            // Auth injection is set only when the host supplied one.
            if (config.authInjection != null) {
                builder.setInjectionAuth(new HostLiveAuth(config.authInjection));
            }
            // 子线程初始化
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LivePluginHelper.init(config.application, config.appId, builder, new ILiveInitCallback() {
                        @Override
                        public void onLiveInitFinish() {
                            callback.onLiveInitFinished();
                        }
                    });
                }
            }).start();
        } catch (Throwable e) {
            // Only exceptions thrown while building the parameters or starting the thread land
            // here; they are printed, and the callback is not called.
            e.printStackTrace();
        }
    }

    /**
     * Reads the static boolean FOR_DOUYIN_SAAS. A missing field or any reflection failure returns
     * false, which init treats as "do not init live".
     */
    private boolean canInitLive() {
        try {
            Field field = BuildConfig.class.getDeclaredField("FOR_DOUYIN_SAAS");
            return field.getBoolean(null);
        } catch (Throwable e) {
            return false;
        }
    }


    public interface ILiveInitFinishCallback {
        void onLiveInitFinished();
    }
}
