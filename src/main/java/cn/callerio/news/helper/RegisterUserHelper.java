package cn.callerio.news.helper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import cn.callerio.news.model.SystemInitModel;
import cn.callerio.news.model.UserInfo;
import cn.callerio.news.network.api.ApiService;
import cn.callerio.news.utils.DeviceInfoUtils;
import cn.callerio.news.utils.UserUtil;
import io.reactivex.schedulers.Schedulers;

/**
 * Makes sure this install has a user id: without one (nobody logged in yet) the device is
 * registered with the server, which answers the id of its guest user.
 */
public final class RegisterUserHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Callbacks waiting for the registration under way. */
    private static final List<Runnable> WAITING = new ArrayList<>();
    private static boolean registering;

    private RegisterUserHelper() {
    }

    /**
     * Runs {@code callback} on the main thread once the user id is known: at once when there is
     * one, otherwise after the registration (also when it failed; callers check the id again).
     */
    public static void checkUserIdIsEmpty(Runnable callback) {
        if (!TextUtils.isEmpty(UserUtil.getUser().getUserId())) {
            deliver(callback);
            return;
        }
        synchronized (WAITING) {
            if (callback != null) {
                WAITING.add(callback);
            }
            if (registering) {
                return;
            }
            registering = true;
        }
        String androidId = DeviceInfoUtils.DEVICE_ANDROID_ID == null ? "" : DeviceInfoUtils.DEVICE_ANDROID_ID;
        ApiService.getInstance()
                .init(androidId)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    SystemInitModel model = response == null ? null : response.getItems();
                    if (model != null && !TextUtils.isEmpty(model.uid)
                            && TextUtils.isEmpty(UserUtil.getUser().getUserId())) {
                        UserInfo guest = new UserInfo();
                        guest.uid = model.uid;
                        UserUtil.setUserInfo(guest);
                    }
                    finish();
                }, error -> finish());
    }

    private static void finish() {
        List<Runnable> callbacks;
        synchronized (WAITING) {
            registering = false;
            callbacks = new ArrayList<>(WAITING);
            WAITING.clear();
        }
        for (Runnable callback : callbacks) {
            deliver(callback);
        }
    }

    private static void deliver(Runnable callback) {
        if (callback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.run();
        } else {
            MAIN.post(callback);
        }
    }
}
