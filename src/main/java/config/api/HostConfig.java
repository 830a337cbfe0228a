/*
 * Read-only accessors for app identity, region, network timeouts, retry count and the service
 * hosts a client talks to.
 */
package config.api;

public interface HostConfig {
    String getAppKey();

    String getAppId();

    String getDeviceId();

    String getRegion();

    int getConnectTimeout();

    int getReadTimeout();

    int getWriteTimeout();

    int getRetryCount();

    String getApiHost();

    @Deprecated
    long getExpireTime();

    String getSettingsHost();

    String getVolcApiHost();

    String getSmartStrategyHost();
}
