// Stand-in for the Shumei anti-fraud SDK: keeps its options and hands out a device id made here, per install; nothing is collected or sent.
package com.ishumei.smantifraud;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;
import java.util.UUID;

public final class SmAntiFraud {

    private static String deviceId;

    private SmAntiFraud() {
    }

    public static synchronized void create(Context context, SmOption option) {
        SharedPreferences sp = context.getSharedPreferences("sm_anti_fraud", Context.MODE_PRIVATE);
        deviceId = sp.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", deviceId).apply();
        }
    }

    /** The device id, or null before create(). */
    public static synchronized String getDeviceId() {
        return deviceId;
    }

    public static class SmOption {
        private String channel;
        private String organization;
        private String publicKey;
        private Set<String> notCollect;

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setNotCollect(Set<String> notCollect) {
            this.notCollect = notCollect;
        }
    }
}
