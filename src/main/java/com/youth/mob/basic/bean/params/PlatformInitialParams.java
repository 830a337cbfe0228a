/*
 * Holds the settings the app fills in through setters before starting the SDK, and the getters
 * return them unchanged. Most flags start off. The exception is allowShowNotify, and no
 * auto-download network types are listed at first. Only the auto-download setter rewrites its
 * input; every other value is stored as given, with the strings and the landing page class left
 * null until set.
 */
package com.youth.mob.basic.bean.params;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What the app tells the SDK at start: modes, device and user ids, and how each network should
 * behave. Boolean getters are named getX so Kotlin reads them as plain properties.
 */
public class PlatformInitialParams {

    private boolean testMode = false;
    private boolean debugMode = false;
    private String oaid;
    private String imei;
    private String androidId;
    private String weChartId;
    private String userId;
    private String channel;
    private boolean launchUser = false;
    private Class<? extends Activity> landingPageActivity;
    private boolean allowUseDevicePrivacyParams = false;
    private boolean delayedShowSplashClose = false;
    /**
     * The only boolean here that defaults to true.
     */
    private boolean allowShowNotify = true;
    /**
     * Starts as an empty array, not null, and the setter keeps it that way, so readers can loop
     * over it without a null check.
     */
    private int[] autoDownloadNetworkType = new int[]{};
    /**
     * Kept as a raw string; nothing in this class parses or checks it.
     */
    private String extraParams;
    private String userCharacteristicValue;
    /** told (platform name, started) for each network */
    private Function2<String, Boolean, Unit> platformInitialCallback;

    public boolean getTestMode() { return testMode; }

    public void setTestMode(boolean testMode) { this.testMode = testMode; }

    public boolean getDebugMode() { return debugMode; }

    public void setDebugMode(boolean debugMode) { this.debugMode = debugMode; }

    public String getOaid() { return oaid; }

    public void setOaid(String oaid) { this.oaid = oaid; }

    public String getImei() { return imei; }

    public void setImei(String imei) { this.imei = imei; }

    public String getAndroidId() { return androidId; }

    public void setAndroidId(String androidId) { this.androidId = androidId; }

    public String getWeChartId() { return weChartId; }

    public void setWeChartId(String weChartId) { this.weChartId = weChartId; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }

    public boolean getLaunchUser() { return launchUser; }

    public void setLaunchUser(boolean launchUser) { this.launchUser = launchUser; }

    public Class<? extends Activity> getLandingPageActivity() { return landingPageActivity; }

    public void setLandingPageActivity(Class<? extends Activity> landingPageActivity) { this.landingPageActivity = landingPageActivity; }

    public boolean getAllowUseDevicePrivacyParams() { return allowUseDevicePrivacyParams; }

    public void setAllowUseDevicePrivacyParams(boolean allow) { this.allowUseDevicePrivacyParams = allow; }

    public boolean getDelayedShowSplashClose() { return delayedShowSplashClose; }

    public void setDelayedShowSplashClose(boolean delayedShowSplashClose) { this.delayedShowSplashClose = delayedShowSplashClose; }

    public boolean getAllowShowNotify() { return allowShowNotify; }

    public void setAllowShowNotify(boolean allowShowNotify) { this.allowShowNotify = allowShowNotify; }

    /**
     * Returns the stored array itself, so a caller that edits the returned elements changes these
     * params.
     */
    public int[] getAutoDownloadNetworkType() { return autoDownloadNetworkType; }

    /**
     * A null argument becomes a new empty array, so the getter never answers null. A non-null
     * array is kept by reference, so the caller's later edits to it show through.
     */
    public void setAutoDownloadNetworkType(int[] types) { this.autoDownloadNetworkType = types == null ? new int[]{} : types; }

    public String getExtraParams() { return extraParams; }

    public void setExtraParams(String extraParams) { this.extraParams = extraParams; }

    public String getUserCharacteristicValue() { return userCharacteristicValue; }

    public void setUserCharacteristicValue(String value) { this.userCharacteristicValue = value; }

    public Function2<String, Boolean, Unit> getPlatformInitialCallback() { return platformInitialCallback; }

    /**
     * Stored as given, null included; nothing in this class calls it.
     */
    public void setPlatformInitialCallback(Function2<String, Boolean, Unit> callback) { this.platformInitialCallback = callback; }
}
