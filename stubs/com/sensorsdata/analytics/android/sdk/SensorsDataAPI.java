// Stand-in for Sensors Analytics SDK: keeps settings and super properties, logs tracked events, sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.Iterator;

public class SensorsDataAPI {
    private static final String TAG = "SensorsStandIn";
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SAConfigOptions options;
    private final JSONObject superProperties = new JSONObject();
    private SensorsDataDynamicSuperProperties dynamicSuperProperties;
    /**
     * These flush and cache settings are stored and never read, so no flush timing or cache limit
     * takes effect.
     */
    private int flushNetworkPolicy;
    private int flushBulkSize;
    private long maxCacheSize;
    private int flushInterval;

    private SensorsDataAPI() {
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions saConfigOptions) {
        synchronized (INSTANCE) {
            INSTANCE.options = saConfigOptions;
        }
        INSTANCE.log("startWithConfigOptions " + (saConfigOptions == null ? null : saConfigOptions.serverUrl));
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void flushSync() {
        log("flushSync: nothing is sent");
    }

    public synchronized void registerSuperProperties(JSONObject superProperties) {
        if (superProperties == null) {
            return;
        }
        try {
            Iterator<String> keys = superProperties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                this.superProperties.put(key, superProperties.get(key));
            }
        } catch (Exception e) {
            Log.w(TAG, "registerSuperProperties", e);
        }
    }

    public synchronized void registerDynamicSuperProperties(SensorsDataDynamicSuperProperties dynamicSuperProperties) {
        this.dynamicSuperProperties = dynamicSuperProperties;
    }

    public synchronized void setFlushNetworkPolicy(int networkType) {
        this.flushNetworkPolicy = networkType;
    }

    public synchronized void setFlushBulkSize(int flushBulkSize) {
        this.flushBulkSize = flushBulkSize;
    }

    public synchronized void setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public synchronized void setFlushInterval(int flushInterval) {
        this.flushInterval = flushInterval;
    }

    /**
     * Events are only logged, and only once start options with logging enabled have been given;
     * static and dynamic super properties are never merged into them.
     */
    public void track(String eventName, JSONObject properties) {
        log("track " + eventName + " " + properties);
    }

    private void log(String message) {
        SAConfigOptions current = options;
        if (current != null && current.logEnabled) {
            Log.d(TAG, message);
        }
    }
}
