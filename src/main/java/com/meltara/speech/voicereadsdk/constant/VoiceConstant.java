package com.meltara.speech.voicereadsdk.constant;

public final class VoiceConstant {

    public static final int NET_ERROR_CODE = 50001;
    public static final String NET_ERROR_MSG = "网络异常，请稍后重试";
    /** The cached ad was already shown or dropped. */
    public static final int AD_OVERDUE = 50007;
    /** The media gave no valid reward for the ad. */
    public static final int REWARD_INFO_ERROR = 50008;
    /** 1 asks the server for plain (not encoded) answers. */
    public static final int needPlaintext = 1;

    private VoiceConstant() {
    }
}
