package com.meltara.speech.v0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Device identifiers sent with the SDK's requests.
 */
public final class DeviceIdUtils {

    public interface OaidCallback {
        void onOaid(String oaid);
    }

    /** The OAID once known; "" on a device without the OAID service. */
    public static volatile String cachedOaid;

    private DeviceIdUtils() {
    }

    /**
     * Returns the known OAID and tells the callback. No OAID provider is bundled, so the device
     * counts as having none.
     */
    public static String getOaid(Context context, OaidCallback callback) {
        if (cachedOaid == null) {
            cachedOaid = "";
        }
        if (callback != null) {
            callback.onOaid(cachedOaid);
        }
        return cachedOaid;
    }

    /** A random id made once per install and kept in the SDK's settings. */
    public static String getUuid(Context context) {
        String uuid = SpUtils.getPrefs().getString("speech_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtils.getPrefs().edit().putString("speech_uuid", uuid).apply();
        }
        return uuid;
    }

    /** The phone's device id; throws without READ_PHONE_STATE. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceId(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String id = manager == null ? null : manager.getDeviceId();
        return id == null ? "" : id;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
