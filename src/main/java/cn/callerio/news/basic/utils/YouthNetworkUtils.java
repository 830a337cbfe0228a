/*
 * Reads the active connection from ConnectivityManager and keeps a shared listener list.
 * NetworkConnectionHelper calls dispatchConnected or dispatchDisconnected, and each dispatch then
 * runs every registered listener on the main thread. For a connect event, the network type is read
 * once at dispatch time. isConnected uses the older NetworkInfo API, and the capability-based
 * checks fall back to it when capabilities can't be read.
 */
package cn.callerio.news.basic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.callerio.news.basic.application.BaseApplication;

/**
 * Network state, and listeners told when the connection comes and goes (the changes are fed in
 * by NetworkConnectionHelper).
 */
public final class YouthNetworkUtils {

    public enum NetworkType {
        NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_5G, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    public interface OnNetworkStatusChangedListener {
        void onDisconnected();

        void onConnected(NetworkType networkType);
    }

    /**
     * Copy-on-write, so a listener can register or unregister from inside a callback without
     * breaking the loop; that loop keeps going over the list as it was when it began.
     */
    private static final List<OnNetworkStatusChangedListener> LISTENERS = new CopyOnWriteArrayList<>();

    private YouthNetworkUtils() {
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) BaseApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Null when there is no connectivity service, no active network, or no capabilities for it;
     * callers treat null as "ask isConnected instead".
     */
    private static NetworkCapabilities activeCapabilities() {
        ConnectivityManager manager = connectivity();
        if (manager == null) {
            return null;
        }
        Network network = manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    /** Whether there is an active network connection. */
    @SuppressWarnings("deprecation")
    public static boolean isConnected() {
        ConnectivityManager manager = connectivity();
        if (manager == null) {
            return false;
        }
        android.net.NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether the active connection can reach the internet. */
    public static boolean isAvailable() {
        // A network can be connected yet lack the internet capability, so with capabilities known
        // this can be false while isConnected is true.
        NetworkCapabilities capabilities = activeCapabilities();
        if (capabilities != null) {
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        return isConnected();
    }

    @SuppressWarnings("deprecation")
    public static NetworkType getNetworkType() {
        // With no capabilities, a connected device reports NETWORK_UNKNOWN and a disconnected one
        // NETWORK_NO.
        NetworkCapabilities capabilities = activeCapabilities();
        if (capabilities == null) {
            return isConnected() ? NetworkType.NETWORK_UNKNOWN : NetworkType.NETWORK_NO;
        }
        // Ethernet is checked first, then Wi-Fi, then cellular, so a network with several
        // transports reports the first match in that order.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.NETWORK_ETHERNET;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.NETWORK_WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            android.net.NetworkInfo info = connectivity().getActiveNetworkInfo();
            // The cellular generation comes from the deprecated NetworkInfo subtype; a missing
            // info counts as NETWORK_TYPE_UNKNOWN.
            int subtype = info == null ? TelephonyManager.NETWORK_TYPE_UNKNOWN : info.getSubtype();
            switch (subtype) {
                case TelephonyManager.NETWORK_TYPE_NR:
                    return NetworkType.NETWORK_5G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return NetworkType.NETWORK_4G;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return NetworkType.NETWORK_2G;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return NetworkType.NETWORK_UNKNOWN;
                // Any subtype not listed counts as 3G; for example, NETWORK_TYPE_HSPA lands here.
                default:
                    return NetworkType.NETWORK_3G;
            }
        }
        return NetworkType.NETWORK_UNKNOWN;
    }

    public static void registerNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        // Null is ignored, and a listener that is already present is not added again, so it hears
        // each event once.
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void unregisterNetworkStatusChangedListener(OnNetworkStatusChangedListener listener) {
        LISTENERS.remove(listener);
    }

    /** Tells the listeners, on the main thread, that the connection came up. */
    public static void dispatchConnected() {
        // When called on the main thread this runs inline, otherwise it is posted; either way
        // every listener receives the same type.
        RunUtils.runByMainThread(() -> {
            NetworkType type = getNetworkType();
            for (OnNetworkStatusChangedListener listener : LISTENERS) {
                listener.onConnected(type);
            }
        });
    }

    /** Tells the listeners, on the main thread, that the connection went away. */
    public static void dispatchDisconnected() {
        RunUtils.runByMainThread(() -> {
            for (OnNetworkStatusChangedListener listener : LISTENERS) {
                listener.onDisconnected();
            }
        });
    }
}
