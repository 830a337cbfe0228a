package com.meltara.speech.voicereadsdk.constant;

public final class SDKConstant {

    public static final String SDK_VERSION_NAME = "2.6.0";
    public static final int SDK_VERSION_CODE = 260;
    /** The ad server every SDK request goes to. */
    public static final String BASE_URL = "https://voice-api.meltara.com/";

    private SDKConstant() {
    }
}
