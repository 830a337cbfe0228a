// Stand-in for the Pangle (CSJ) ad SDK: app compliance details of a download ad (none here).
package com.bytedance.sdk.openadsdk;

public class ComplianceInfo {
    public String getAppName() { return null; }
    public String getDeveloperName() { return null; }
    public String getAppVersion() { return null; }
    public String getPrivacyUrl() { return null; }
    public String getPermissionUrl() { return null; }
    public String getFunctionDescUrl() { return null; }
}
