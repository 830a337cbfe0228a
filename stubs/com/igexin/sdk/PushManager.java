// Stand-in for Getui push SDK: keeps the switch, alias, tags and registrations it is given and logs; no network, so there is never a client id.
package com.igexin.sdk;

import android.content.Context;
import android.util.Log;

public class PushManager {
    private static final String TAG = "GetuiStandIn";
    private static final PushManager INSTANCE = new PushManager();

    private volatile IUserLoggerInterface debugLogger;
    private volatile boolean initialized;
    private volatile boolean pushTurnedOn = true;
    private volatile String alias;
    private volatile Tag[] tags;
    private volatile Class<?> pushActivity;
    private volatile Class<?> userService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.debugLogger = logger;
    }

    public void initialize(Context context) {
        initialized = true;
        log("initialize");
    }

    public void turnOnPush(Context context) {
        pushTurnedOn = true;
        log("turnOnPush");
    }

    public void turnOffPush(Context context) {
        pushTurnedOn = false;
        log("turnOffPush");
    }

    public boolean isPushTurnedOn(Context context) {
        return pushTurnedOn;
    }

    public String getClientid(Context context) {
        return null;
    }

    /**
     * The stub returns true for any alias and sends nothing. The Getui SDK reports false when it
     * does not accept the bind request.
     */
    public boolean bindAlias(Context context, String alias, String sn) {
        this.alias = alias;
        log("bindAlias " + alias + " sn=" + sn);
        return true;
    }

    /**
     * The stub returns 0 for any tag array and checks neither count nor call frequency. The Getui
     * SDK returns other codes when it rejects a tag request.
     */
    public int setTag(Context context, Tag[] tags, String sn) {
        this.tags = tags;
        log("setTag count=" + (tags == null ? 0 : tags.length) + " sn=" + sn);
        return 0;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        log("sendFeedbackMessage task=" + taskId + " msg=" + messageId + " action=" + actionId);
        return true;
    }

    // Reached only through reflection by the caller.
    private void registerPushActivity(Context context, Class<?> activityClass) {
        this.pushActivity = activityClass;
        log("registerPushActivity " + activityClass);
    }

    // Reached only through reflection by the caller.
    private void registerUserService(Context context, Class<?> serviceClass) {
        this.userService = serviceClass;
        log("registerUserService " + serviceClass);
    }

    private void log(String message) {
        Log.v(TAG, message);
        IUserLoggerInterface logger = debugLogger;
        if (logger != null) {
            logger.log(message);
        }
    }
}
