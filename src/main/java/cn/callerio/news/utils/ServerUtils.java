package cn.callerio.news.utils;

import android.content.Context;

import cn.callerio.news.MyApp;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.network.api.ApiService;
import io.reactivex.schedulers.Schedulers;

/**
 * Reports of the app's start to the server.
 */
public final class ServerUtils {

    private ServerUtils() {
    }

    /**
     * Reports that the app became active on this device. {@code fromHome} is true for the report
     * at home start; false after the phone-state permission was answered, when the device ids are
     * read again first.
     */
    public static void appCountActive(boolean fromHome) {
        Context context = MyApp.getAppContext();
        if (!fromHome && context != null) {
            DeviceInfoUtils.initPermissionDeviceInfo(context);
        }
        UserInfo user = UserUtil.getUser();
        ApiService.getInstance()
                .countStart(nonNull(DeviceInfoUtils.DEVICE_ID), user.getUserId(), "",
                        nonNull(DeviceInfoUtils.DEVICE_ANDROID_ID), nonNull(DeviceInfoUtils.DEVICE_IMEI))
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                }, Throwable::printStackTrace);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
