// Stand-in for the MSA OAID SDK (com.bun.miitmdid): no vendor id service exists on this host.
package com.bun.miitmdid.core;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public final class MdidSdkHelper {

    /** Result codes of {@link #InitSdk}. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    private MdidSdkHelper() {
    }

    /** Installs the app's certificate; an empty one is refused. */
    public static boolean InitCert(Context context, String pem) {
        if (context == null || TextUtils.isEmpty(pem) || !pem.contains("BEGIN CERTIFICATE")) {
            return false;
        }
        return true;
    }

    /**
     * Asks for the device ids. No vendor id provider runs here, so the listener hears "not
     * supported" and the answer is the SDK's "device not supported" code.
     */
    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(new IdSupplier() {
                @Override
                public boolean isSupported() {
                    return false;
                }

                @Override
                public String getOAID() {
                    return "";
                }
            });
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
