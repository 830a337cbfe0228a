/*
 * Returns fixed service host names and a region string, with the same getter names as HostConfig
 * but without implementing it.
 */
package vod.config;

public class VodHosts {
    public static String getSmartStrategyHost() {
        return "vod-api-smart-strategy-lite.volcvod.com";
    }

    public static String getApiHost() {
        return "vod.bytedanceapi.com";
    }

    public static String getVolcApiHost() {
        return "vod.volcengineapi.com";
    }

    public static String getSettingsHost() {
        return "vod-settings.volcvod.com";
    }

    public static String getRegion() {
        return "china";
    }
}
