// Stand-in for Sensors Analytics SDK: keeps the start-up options it is given.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    /**
     * SensorsDataAPI reads only serverUrl and logEnabled; the event type and bulk size change
     * nothing.
     */
    int autoTrackEventType;
    boolean logEnabled;
    int flushBulkSize;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int eventType) {
        this.autoTrackEventType = eventType;
        return this;
    }

    public SAConfigOptions enableLog(boolean enableLog) {
        this.logEnabled = enableLog;
        return this;
    }

    public SAConfigOptions setFlushBulkSize(int flushBulkSize) {
        this.flushBulkSize = flushBulkSize;
        return this;
    }
}
