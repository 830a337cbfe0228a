/*
 * Builds an app's SDK setup through a nested Builder. The Builder constructor takes the five
 * required values: application, appId, appName, versionName and versionCode. Chained setters fill
 * the optional ones. build() copies every builder field into public final fields of a new
 * SdkInitConfig. Later builder changes therefore leave an already-built config alone, although
 * object fields such as privacyConfig still point at the same instances.
 */
package com.bytedance.android.dy.sdk.api;

import android.app.Application;

import com.bytedance.android.dy.sdk.api.ad.AdEventListener;
import com.bytedance.android.dy.sdk.api.auth.IAuthInjection;
import com.bytedance.android.dy.sdk.api.privacy.DYPrivacyConfig;

public class SdkInitConfig {

    public static class Builder {

        private final Application application;
        private final String appId;
        private final String appName;
        private final String versionName;
        private final long versionCode;

        /**
         * Stays "default" unless channel() is called, and calling channel(null) stores null.
         */
        private String channel = "default";//非必填
        private boolean isDebug;//非必填
        /**
         * Each Builder creates its own default privacy config, and privacyConfig(null) replaces it
         * with null.
         */
        private DYPrivacyConfig privacyConfig = new DYPrivacyConfig.Builder().build();

        private InitializeListener initializeListener;//非必填
        private IAuthInjection authInjection;
        private AdEventListener adEventListener;//非必填


        /**
         * The arguments are stored as given, with no null or empty checks.
         */
        public Builder(Application application, String appId, String appName, String versionName, long versionCode) {
            this.application = application;
            this.appId = appId;
            this.appName = appName;
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder isDebug(boolean isDebug) {
            this.isDebug = isDebug;
            return this;
        }

        public Builder initializeListener(InitializeListener initializeListener) {
            this.initializeListener = initializeListener;
            return this;
        }

        public Builder authInjection(IAuthInjection authInjection) {
            this.authInjection = authInjection;
            return this;
        }

        public Builder adEventListener(AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public Builder privacyConfig(DYPrivacyConfig privacyConfig) {
            this.privacyConfig = privacyConfig;
            return this;
        }

        /**
         * Each call returns a new instance, so one Builder can produce several configs, and each
         * one captures the builder's state at that moment.
         */
        public SdkInitConfig build() {
            return new SdkInitConfig(this);
        }
    }

    public final Application application;
    public final String appId;
    public final String appName;
    public final String channel;
    public final String versionName;
    /**
     * A primitive long, unlike the nullable Long in InitBaseInfo.
     */
    public final long versionCode;

    public final boolean isDebug;
    public final DYPrivacyConfig privacyConfig;

    public final InitializeListener initializeListener;
    public final AdEventListener adEventListener;
    public final IAuthInjection authInjection;

    /**
     * Private, so Builder.build() is the only way to create an instance.
     */
    private SdkInitConfig(Builder builder) {
        application = builder.application;
        appId = builder.appId;
        appName = builder.appName;
        versionName = builder.versionName;
        versionCode = builder.versionCode;
        channel = builder.channel;

        authInjection = builder.authInjection;

        privacyConfig = builder.privacyConfig;

        initializeListener = builder.initializeListener;
        adEventListener = builder.adEventListener;

        isDebug = builder.isDebug;
    }

}
