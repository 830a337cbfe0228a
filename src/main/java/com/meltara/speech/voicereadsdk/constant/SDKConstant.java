package com.meltara.speech.voicereadsdk.constant;

import com.meltara.speech.v0.SpUtils;

public final class SDKConstant {

    public static final String SDK_VERSION_NAME = "2.6.0";
    public static final int SDK_VERSION_CODE = 260;
    /** The ad server every SDK request goes to. */
    public static final String BASE_URL = "https://voice-api.meltara.com/";

    /** BASE_URL, unless the SDK setting "key_base_url" names another server. */
    public static String baseUrl() {
        return SpUtils.getPrefs().getString("key_base_url", BASE_URL);
    }

    private SDKConstant() {
    }
}
