// Stand-in for the Meishu (MS) ad SDK: an error of an underlying ad platform (the stand-in never reports one).
package com.meishu.sdk.core.loader;

public class AdPlatformError {
    private final String platform;
    private final Integer code;
    private final String message;

    public AdPlatformError(String platform, Integer code, String message) {
        this.platform = platform;
        this.code = code;
        this.message = message;
    }

    public String getPlatform() { return platform; }
    public Integer getCode() { return code; }
    public String getMessage() { return message; }
}
